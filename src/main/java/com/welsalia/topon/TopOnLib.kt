/*
 * Holds the single app-wide ad listener; null means none listens.
 */
package com.welsalia.topon

object TopOnLib {

    var globalCallBack: TopOnGlobalCallBack? = null
}

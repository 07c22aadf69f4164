/*
 * Supplies app IDs and key, a package hash, debug flag and version code.
 */
package com.welsalia.common

interface IAhzyParamsProvider {

    fun getTopOnAppId(): String

    fun getTopOnAppKey(): String = "YOUR_TOPON_APP_KEY"

    val packetSha: String

    val isDebug: Boolean

    val versionCode: Int
}

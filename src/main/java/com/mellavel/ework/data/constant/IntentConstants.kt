/*
 * Gathers three compile-time string keys in one object so callers share one spelling.
 */
package com.mellavel.ework.data.constant

object IntentConstants {

    const val FILE_ID = "fileId"

    const val TOKEN = "token"

    const val OFFICE_TYPE = "officeType"
}

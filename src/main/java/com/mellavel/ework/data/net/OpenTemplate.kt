/*
 * Reply of the write endpoints: code, integer data and message, each nullable.
 */
package com.mellavel.ework.data.net

data class OpenTemplate(
    val code: Int?,
    val data: Int?,
    val msg: String?
)

/*
 * Carries one feedback message with the app build, the device and an optional phone.
 */
package com.welsalia.common.data.bean

data class Feedback(
    val packetSha: String,
    val umengChannel: String,
    val content: String,
    val deviceId: String,
    val versionCode: Int,
    val phone: String? = null
)

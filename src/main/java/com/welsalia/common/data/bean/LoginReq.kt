package com.welsalia.common.data.bean

/**
 * Login request; field names are the wire names. packet_sha is sent DES-encrypted.
 */
data class LoginReq(
    val access_token: String?,
    val channel: String,
    val device_id: String,
    val openid: String? = null,
    val packet_sha: String,
    val platform: String? = null,
    val unionid: String? = null,
    val version_code: Int,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val phone_code: String? = null,
    val phone_code_token: String? = null,
    val appId: String? = null
)

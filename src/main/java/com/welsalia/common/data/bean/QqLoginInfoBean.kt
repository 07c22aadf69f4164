/*
 * Holds a QQ login result: access token and openid, with optional unionid, nickname, figureurl_qq
 * and appId.
 */
package com.welsalia.common.data.bean

data class QqLoginInfoBean(
    val access_token: String?,
    val openid: String?,
    val unionid: String? = null,
    val nickname: String? = null,
    val figureurl_qq: String? = null,
    val appId: String? = null
)

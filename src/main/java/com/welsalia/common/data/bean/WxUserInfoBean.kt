/*
 * WeChat user profile fields, all optional: openid, nickname, headimgurl and unionid.
 */
package com.welsalia.common.data.bean

data class WxUserInfoBean(
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null
)

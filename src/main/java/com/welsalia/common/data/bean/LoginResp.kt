/*
 * Login answer: a token, which may be null, and a user of any type.
 */
package com.welsalia.common.data.bean

data class LoginResp<T>(val token: String?, val user: T)

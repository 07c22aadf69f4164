/*
 * Declares suspend user operations: automatic, phone-code and one-key phone login, fetching user
 * info, and logout. Each has a default body returning null, so implementers override only what
 * they support and callers must handle null.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User

interface IUserProxy{

    /**
     * 自动登录
     */
    suspend fun login(loginReq: LoginReq): LoginResp<User>? = null

    /**
     * 手机登录
     */
    suspend fun phoneCodeLogin(loginReq: LoginReq): LoginResp<User>? = null
    /**
     * 手机1键登录
     */
    suspend fun phoneOneKeyLogin(
        umAppkey: String,
        verifyId: String,
        loginReq: LoginReq,
    ): LoginResp<User>? = null

    suspend fun getUserInfo(): User? = null

    suspend fun logout(): Any? = null
}

/*
 * Holds app-wide settings for store type, update-dialog resources, status bar styling and an
 * optional login activity proxy, and supplies a default user proxy. That proxy forwards each
 * login, logout and user-info call to AhzyApi, which it looks up through Koin at call time. Koin
 * must therefore have an AhzyApi binding before any proxy method runs. Subclasses may override
 * userProxy because it is open.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

/**
 * Every setting is a var, so callers can change it after construction.
 */
open class AhzyConfig(
    var storeType: StoreType = StoreType.HCJ,
    var updateDialogLayoutId: Int? = null,
    var updateDialogTopDrawableId: Int? = null,
    var updateBtnBgDrawableId: Int? = null,

    var stateBgColor: Int? = null,
    var stateIsDark: Boolean = false, // 状态栏是否是深色

    var loginActivityProxy: ILoginActivityProxy? = null
) {

    // Each access builds a new proxy; every call resolves AhzyApi from Koin
    open val userProxy: IUserProxy
        get() = object : IUserProxy {

            override suspend fun login(loginReq: LoginReq): LoginResp<User> {
                return KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.login(loginReq)
            }

            // Passes umAppkey and verifyId through unchanged, together with the request.
            override suspend fun phoneOneKeyLogin(umAppkey: String, verifyId: String, loginReq: LoginReq): LoginResp<User> {
                return KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.phoneOneKeyLogin(umAppkey, verifyId, loginReq)
            }

            override suspend fun phoneCodeLogin(loginReq: LoginReq): LoginResp<User> {
                return KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.phoneCodeLogin(loginReq)
            }

            // Returns whatever AhzyApi.logout yields, untyped, because its result is declared as
            // Any.
            override suspend fun logout(): Any {
                return KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.logout()
            }

            override suspend fun getUserInfo(): User {
                return KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.getUserInfo()
            }
        }
}

/*
 * Turns the QQ SDK's login result into a server login. A successful SDK result with user info is
 * exchanged for a platform user on a new main-scope coroutine, which then stores the user, sets
 * the authorization header and fires statistics. An SDK failure skips the server call. Either way,
 * the wrapped callback receives a success flag, user, error code and message.
 */
package com.welsalia.common

import android.app.Application

import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.constants.AhzyCommonConstants
import com.welsalia.common.data.constants.AhzyServerConstants
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.util.EncryptUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements the SDK's four-argument function type, so an instance can be passed wherever that
 * callback is expected.
 */
class QqLoginCallback(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val app: Application
) : (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit {
    override fun invoke(
        success: Boolean,
        qqLoginInfoBean: QqLoginInfoBean?,
        errCode: Int?,
        throwable: Throwable?
    ) {
        if (success && qqLoginInfoBean != null) {
            // invoke is not suspending, so the server call runs in a fresh MainScope, which uses
            // the main dispatcher. The wrapped callback therefore runs on the main thread, and the
            // scope is not kept anywhere that could cancel it.
            MainScope().launch {
                try {
                    val userManageProxy = AhzyLib.mAhzyConfig.userProxy
                    // A missing QQ nickname or avatar URL is sent as an empty string, and the QQ
                    // appId is forwarded with the request.
                    val resp = userManageProxy.login(
                        LoginReq(
                            access_token = qqLoginInfoBean.access_token,
                            channel = AhzyLib.getUmengChannel(app),
                            device_id = DevicesIdUtils.getDeviceId(app),
                            openid = qqLoginInfoBean.openid,
                            packet_sha = EncryptUtils.desEncrypt((app as IAhzyParamsProvider).packetSha),
                            platform = AhzyServerConstants.LOGIN_TYPE_QQ,
                            unionid = qqLoginInfoBean.unionid,
                            version_code = app.versionCode,
                            nickname = qqLoginInfoBean.nickname ?: "",
                            headimgurl = qqLoginInfoBean.figureurl_qq ?: "",
                            appId = qqLoginInfoBean.appId,
                        )
                    )

                    if (resp != null) {
                        // The token is copied onto the user before storing, so both the saved user
                        // and the authorization header hold it.
                        resp.user.token = resp.token

                        // 本地存储 user
                        AhzySpHelper.setUser(app, resp.user)
                        // 配置网络头
                        AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = resp.user.token
                        // 判断是否为首次登录，上传广告统计
                        if (AhzySpHelper.isFirstLogin(app)) {
                            // 上传统计
                            AhzyLib.storeAdvertisingUserRegisterUpload(AhzyServerConstants.LOGIN_TYPE_QQ)
                        }
                        // 引力登录接口
                        AhzyLib.gravityEngineUserLogin()
                        callback.invoke(true, resp.user, null, null)
                    } else throw Exception("no user manage proxy")
                } catch (e: Exception) {
                    Timber.d("login fail: ${e.message}")
                    AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_QQ_LOGIN, e)
                    // Server-side failures have no SDK code, so they report ERROR_CODE_UNKNOWN
                    // along with the exception message.
                    callback.invoke(false, null, AhzyLib.ERROR_CODE_UNKNOWN, e.message)
                }
            }
        } else {
            // This branch handles an SDK failure, or a success that arrived without info. The
            // SDK's own error code and throwable are passed through unchanged, and either may be
            // null.
            AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_QQ_LOGIN, throwable)
            callback.invoke(false, null, errCode, throwable?.message)
        }
    }
}

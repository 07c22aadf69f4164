/*
 * Performs a phone-number and SMS-code login through the configured user proxy. On success it
 * stores the returned user, installs its token as the shared authorization header and fires
 * registration and login statistics. It is a suspend function, so the caller supplies the
 * coroutine, and results come back through the callback as a success flag, user and message.
 */
package com.welsalia.common

import android.app.Application

import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.constants.AhzyCommonConstants
import com.welsalia.common.data.constants.AhzyServerConstants
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.util.EncryptUtils

internal suspend fun phoneCodeLoginBody(
    app: Application,
    phone: String,
    code: String,
    phoneCodeToken: String,
    callback: (Boolean, User?, String?) -> Unit
) {
    try {
        val userManageProxy = AhzyLib.mAhzyConfig.userProxy
        // The phone number fills openid, and the code and its token go in the phone-specific
        // fields, while the third-party fields stay null. If the application does not implement
        // IAhzyParamsProvider, the cast throws and ends up in the catch below.
        val resp = userManageProxy.phoneCodeLogin(
            LoginReq(
                access_token = null,
                channel = AhzyLib.getUmengChannel(app),
                device_id = DevicesIdUtils.getDeviceId(app),
                openid = phone,
                packet_sha = EncryptUtils.desEncrypt((app as IAhzyParamsProvider).packetSha),
                platform = AhzyServerConstants.LOGIN_TYPE_PHONE,
                unionid = null,
                version_code = app.versionCode,
                nickname = null,
                headimgurl = null,
                phone_code = code,
                phone_code_token = phoneCodeToken,
            )
        )

        if (resp != null) {
            // The token is copied onto the user before it is stored, so the saved user and the
            // header below both carry it.
            resp.user.token = resp.token

            // 本地存储 user
            AhzySpHelper.setUser(app, resp.user)
            // 配置网络头
            AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = resp.user.token

            // 判断是否为首次登录，上传广告统计
            if (AhzySpHelper.isFirstLogin(app)) {
                // 上传统计
                AhzyLib.storeAdvertisingUserRegisterUpload(AhzyServerConstants.LOGIN_TYPE_PHONE)
            }

            // 引力登录接口
            AhzyLib.gravityEngineUserLogin()
            callback.invoke(true, resp.user, null)
        } else throw Exception("no user manage proxy")
    } catch (e: Exception) {
        AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_PHONE_CODE_LOGIN, e)
        // Any failure is counted under the phone-code action and reported with a null user and the
        // exception message. This covers a null response, a failed cast, or an exception thrown by
        // the success callback itself.
        callback.invoke(false, null, e.message)
    }
}

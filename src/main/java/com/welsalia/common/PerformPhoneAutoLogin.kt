/*
 * Completes a one-key phone login with the verify ID and token, using the plugin's app key and a
 * request holding channel, device ID, encrypted packet hash and version code. It then saves the
 * returned user and sets its token as the shared authorization header for later requests. It
 * triggers a register upload only on first login and reports the login before calling
 * callback(true, user, null, null). Any exception, including a missing plugin, a null verifyId, a
 * null response or an app that is not an IAhzyParamsProvider, is recorded as a failure and
 * reported with ERROR_CODE_UNKNOWN and its message.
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

suspend fun performPhoneAutoLogin(verifyId: String?, token: String?, app: Application, callback: (Boolean, User?, Int?, String?) -> Unit) {
    try {
        val userManage = AhzyLib.mAhzyConfig.userProxy
        AhzyLib.mPhoneAutoLoginPlugin!!.run {
            val loginResp = userManage.phoneOneKeyLogin(
                umengAutoPhoneLoginAppKey,
                verifyId!!,
                LoginReq(
                    token,
                    AhzyLib.getUmengChannel(app),
                    DevicesIdUtils.getDeviceId(app),
                    packet_sha = EncryptUtils.desEncrypt((app as IAhzyParamsProvider).packetSha),
                    version_code = app.versionCode,
                )
            ) ?: throw Exception("no user manage proxy")
            val user = loginResp.user
            // The token arrives beside the user in the response, so it is copied onto the user
            // before saving and before the header is set.
            user.token = loginResp.token

            AhzySpHelper.setUser(app, user)
            AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = user.token

            if (AhzySpHelper.isFirstLogin(app)) {
                AhzyLib.storeAdvertisingUserRegisterUpload(AhzyServerConstants.LOGIN_TYPE_PHONE)
            }

            AhzyLib.gravityEngineUserLogin()

            callback(true, user, null, null)

            return
        }
    } catch (e: Exception) {
        AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_PHONE_AUTO_LOGIN, e)

        callback(false, null, AhzyLib.ERROR_CODE_UNKNOWN, e.message)
    }
}

/*
 * Exchanges WeChat credentials for a platform user session. The token bean supplies the access
 * token, openid and unionid, the user-info bean supplies the nickname and avatar, and the
 * configured user proxy performs the login. A non-null response is stored, its token becomes the
 * shared authorization header, and statistics fire before the callback reports success. Any
 * exception reports failure with ERROR_CODE_UNKNOWN.
 */
package com.welsalia.common

import android.app.Application

import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.data.constants.AhzyCommonConstants
import com.welsalia.common.data.constants.AhzyServerConstants
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.util.EncryptUtils

import timber.log.Timber

internal suspend fun weChatLoginBody(
    app: Application,
    wxAccessTokenInfoBean: WxTokenBean,
    wxUserInfoBean: WxUserInfoBean,
    callback: (Boolean, User?, Int?, String?) -> Unit
) {
    try {
        val userManageProxy = AhzyLib.mAhzyConfig.userProxy
        // A null nickname or avatar URL becomes an empty string, and unlike the QQ path, no appId
        // is sent.
        val resp = userManageProxy.login(
            LoginReq(
                access_token = wxAccessTokenInfoBean.access_token,
                channel = AhzyLib.getUmengChannel(app),
                device_id = DevicesIdUtils.getDeviceId(app),
                openid = wxAccessTokenInfoBean.openid,
                packet_sha = EncryptUtils.desEncrypt((app as IAhzyParamsProvider).packetSha),
                platform = AhzyServerConstants.LOGIN_TYPE_WECHAT,
                unionid = wxAccessTokenInfoBean.unionid,
                version_code = app.versionCode,
                nickname = wxUserInfoBean.nickname ?: "",
                headimgurl = wxUserInfoBean.headimgurl ?: "",
            )
        )

        if (resp != null) {
            // The token is set on the user first, so the stored user and the header below carry
            // the same value.
            resp.user.token = resp.token

            // 本地存储 user
            AhzySpHelper.setUser(app, resp.user)
            // 配置网络头
            AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = resp.user.token

            // 判断是否为首次登录，上传广告统计
            if (AhzySpHelper.isFirstLogin(app)) {
                // 上传统计
                AhzyLib.storeAdvertisingUserRegisterUpload(AhzyServerConstants.LOGIN_TYPE_WECHAT)
            }

            // 引力登录接口
            AhzyLib.gravityEngineUserLogin()
            callback.invoke(true, resp.user, null, null)
        } else throw Exception("no user manage proxy")
    } catch (e: Exception) {
        Timber.d("login fail: ${e.message}")
        AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_WECHAT_LOGIN, e)
        // A null response, a failed IAhzyParamsProvider cast, or a throw from the success callback
        // all arrive here and are counted under the WeChat action.
        callback.invoke(false, null, AhzyLib.ERROR_CODE_UNKNOWN, e.message)
    }
}

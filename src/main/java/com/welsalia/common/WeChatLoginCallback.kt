/*
 * Turns the WeChat plugin's login result into the app's login callback. A full success moves to
 * weChatLoginBody in a main-scope coroutine; anything else records a failed-login statistic and
 * reports false with the error code and throwable message.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.data.constants.AhzyCommonConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WeChatLoginCallback(
    private val callback: (success: Boolean, user: User?, errCode: Int?, msg: String?) -> Unit,
    private val app: Application
) : (Boolean, Pair<WxTokenBean?, WxUserInfoBean?>?, Int?, Throwable?) -> Unit {
    override fun invoke(
        success: Boolean,
        tokenAndUserInfo: Pair<WxTokenBean?, WxUserInfoBean?>?,
        errCode: Int?,
        throwable: Throwable?
    ) {
        val wxTokenBean = tokenAndUserInfo?.first
        val wxUserInfoBean = tokenAndUserInfo?.second
        // Success alone is not enough. A null token or null user info also takes the failure
        // branch, where errCode may be null.
        if (success && wxTokenBean != null && wxUserInfoBean != null) {
            // 登录成功
            MainScope().launch {
                weChatLoginBody(app, wxTokenBean, wxUserInfoBean, callback)
            }
        } else {
            AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_WECHAT_LOGIN, throwable)
            // 登录失败
            callback.invoke(false, null, errCode, throwable?.message)
        }
    }
}

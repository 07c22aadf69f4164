package com.welsalia.common.util

import android.content.Context
import android.content.pm.PackageManager
import com.welsalia.common.data.constants.AhzyCommonConstants
import com.welsalia.common.net.Url

object ChannelUtil {

    private const val META_UMENG_CHANNEL = "UMENG_CHANNEL"

    /**
     * The channel the apk was built for, from the manifest's UMENG_CHANNEL meta-data; "test" without it.
     */
    @JvmStatic
    fun getUmengChannel(context: Context): String = try {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(META_UMENG_CHANNEL)?.toString()
    } catch (e: Exception) {
        null
    } ?: AhzyCommonConstants.CHANNEL_TEST

    /**
     * 隐私政策, served by the app's server for the channel
     */
    @JvmStatic
    fun getPrivacyUrl(context: Context?): String = pageUrl("privacy", context)

    /**
     * 用户协议, served by the app's server for the channel
     */
    @JvmStatic
    fun getUserUrl(context: Context?): String = pageUrl("user", context)

    private fun pageUrl(page: String, context: Context?): String {
        val channel = context?.let { getUmengChannel(it) } ?: AhzyCommonConstants.CHANNEL_TEST
        return "${Url.API_SCHEMA}://${Url.API_DOMAIN}:${Url.API_PORT}/v3/app/page/$page?channel=$channel"
    }
}

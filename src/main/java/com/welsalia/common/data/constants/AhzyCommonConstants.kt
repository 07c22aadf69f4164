/*
 * Groups shared string values: distribution channel names, app-store package names, device brand
 * names, statistics action names, an ad option and a preferences key.
 */
package com.welsalia.common.data.constants

object AhzyCommonConstants {
    const val CHANNEL_TEST = "test"
    const val CHANNEL_HUAWEI = "huawei"
    const val CHANNEL_XIAOMI = "xiaomi"
    const val CHANNEL_OPPO = "oppo"
    const val CHANNEL_BAIDU = "baidu"
    const val CHANNEL_VIVO = "vivo"
    const val CHANNEL_QQ = "qq"

    /**
     * Android package names of app stores, listed in the same order as the channels above; the
     * test channel has no store entry.
     */
    const val PACKAGE_NAME_HUAWEI_STORE = "com.huawei.appmarket"
    const val PACKAGE_NAME_XIAOMI_STORE = "com.xiaomi.market"
    const val PACKAGE_NAME_OPPO_STORE = "com.oppo.market"
    const val PACKAGE_NAME_BAIDU_STORE = "com.baidu.appsearch"
    const val PACKAGE_NAME_VIVO_STORE = "com.bbk.appstore"
    const val PACKAGE_NAME_QQ_STORE = "com.tencent.android.qqdownloader"

    /**
     * Brand values are upper case, and HONOR has no matching channel or store constant here.
     */
    const val BRAND_HUAWEI = "HUAWEI"
    const val BRAND_XIAOMI = "XIAOMI"
    const val BRAND_OPPO = "OPPO"
    const val BRAND_HONOR = "HONOR"
    const val BRAND_VIVO = "VIVO"

    /**
     * Both phone login actions carry the qq_ prefix despite their PHONE names; renaming the value
     * changes the reported statistics key.
     */
    const val STATISTICS_ACTION_PHONE_AUTO_LOGIN = "qq_auto_login"
    const val STATISTICS_ACTION_PHONE_CODE_LOGIN = "qq_code_login"
    const val STATISTICS_ACTION_WECHAT_LOGIN = "wechat_login"
    const val STATISTICS_ACTION_QQ_LOGIN = "qq_login"
    const val STATISTICS_ACTION_ALIPAY = "alipay"
    const val STATISTICS_ACTION_ALIPAY_SIGN = "alipay_sign"
    const val STATISTICS_ACTION_WEPAY = "wepay"

    const val AD_OPTION_UPLOAD_LOG = "upload_log"
    /**
     * Holds a preferences key name, not a count value.
     */
    const val SP_AD_SHOW_COUNT = "sp_ad_show_count"
}

/*
 * String values for login types, goods purchase types, and ad option or app status values.
 */
package com.welsalia.common.data.constants

object AhzyServerConstants {


    // #############  登录

    const val LOGIN_TYPE_PHONE =        "PHONE"         // 手机登录
    const val LOGIN_TYPE_QQ =           "QQ"            // QQ登录
    const val LOGIN_TYPE_WECHAT =       "WECHAT"        // 微信登录
    const val LOGIN_TYPE_DEVICE_NUM =   "DEVICE_NUM"    // 设备号登录

    // #############  会员购买类型

    const val GOOD_TYPE_BUY_COUNT =    "BUY_COUNT"     // 按次买断
    const val GOOD_TYPE_SINGLE_USE =   "SINGLE_USE"    // 次卡使用
    const val GOOD_TYPE_BUY_DURATION = "BUY_DURATION"  // 按时长买断

    // #############  广告参数

    const val AD_OPTION_APP_STATUS_HIDE =      "0"         // 广告隐藏
    /**
     * The show and hide values are the strings "0" and "1", not numbers. They share this group
     * with AUDITING and ONLINE.
     */
    const val AD_OPTION_APP_STATUS_SHOW =      "1"         // 广告显示
    const val AD_OPTION_APP_STATUS_AUDITING =   "AUDITING"  // 审核中
    const val AD_OPTION_APP_STATUS_ONLINE =     "ONLINE"    // 上线中

}

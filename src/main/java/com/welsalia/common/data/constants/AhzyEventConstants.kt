/*
 * Names analytics events for showing and clicking each of the three interactive ad placements,
 * plus a url parameter name.
 */
package com.welsalia.common.data.constants

/**
 * Event names are the placement strings from AhzyAdConstants with _show or _click appended.
 */
object AhzyEventConstants {

    // 互动广告
    /** 悬浮广告展示 */
    const val EVENT_INTERACTIVE_AD_FLOAT_SHOW = "interactive_ad_float_show"
    /** 悬浮广告点击 */
    const val EVENT_INTERACTIVE_AD_FLOAT_CLICK = "interactive_ad_float_click"
    /** banner广告展示 */
    const val EVENT_INTERACTIVE_AD_BANNER_SHOW = "interactive_ad_banner_show"
    /** banner广告点击 */
    const val EVENT_INTERACTIVE_AD_BANNER_CLICK = "interactive_ad_banner_click"
    /** 插屏广告展示 */
    const val EVENT_INTERACTIVE_AD_INTERSTITIAL_SHOW = "interactive_ad_interstitial_show"
    /** 插屏广告点击 */
    const val EVENT_INTERACTIVE_AD_INTERSTITIAL_CLICK = "interactive_ad_interstitial_click"

    // params
    /** 地址 */
    const val PARAMS_URL = "url"
}

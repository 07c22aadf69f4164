/*
 * Holds string keys for ad placements: the splash slot and its background, three interactive
 * placements (float, banner, interstitial), extra keys for each placement's jump URL and image
 * URL, and an ad-count upload threshold key.
 */
package com.welsalia.common.data.constants

/**
 * Each interactive placement has a matching URL key and image key, following the pattern
 * interactive_ad_<placement>_url and _image.
 */
object AhzyAdConstants {

    /** 开屏广告位置 */
    const val OPERATION_SPLASH = "splash_ad"
    /** 开屏广告背景 */
    const val OPERATION_SPLASH_BG = "bg_splash_ad"

    // 互动广告
    /** 悬浮 */
    const val OPERATION_INTERACTIVE_AD_FLOAT = "interactive_ad_float"
    /** banner */
    const val OPERATION_INTERACTIVE_AD_BANNER = "interactive_ad_banner"
    /** 插屏 */
    const val OPERATION_INTERACTIVE_AD_INTERSTITIAL = "interactive_ad_interstitial"

    // extra
    /** 悬浮跳转地址 */
    const val EXTRA_INTERACTIVE_AD_FLOAT_URL = "interactive_ad_float_url"
    /** 悬浮图片地址 */
    const val EXTRA_INTERACTIVE_AD_FLOAT_IMAGE = "interactive_ad_float_image"
    /** banner跳转地址 */
    const val EXTRA_INTERACTIVE_AD_BANNER_URL = "interactive_ad_banner_url"
    /** banner图片地址 */
    const val EXTRA_INTERACTIVE_AD_BANNER_IMAGE = "interactive_ad_banner_image"
    /** 插屏跳转地址 */
    const val EXTRA_INTERACTIVE_AD_INTERSTITIAL_URL = "interactive_ad_interstitial_url"
    /** 插屏图片地址 */
    const val EXTRA_INTERACTIVE_AD_INTERSTITIAL_IMAGE = "interactive_ad_interstitial_image"
    /** 广告次数上报阈值 */
    const val EXTRA_AD_COUNT_UPLOAD_THRESHOLD = "ad_count_upload_threshold"
}

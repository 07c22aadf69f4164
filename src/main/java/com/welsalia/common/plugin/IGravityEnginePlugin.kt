/*
 * Contract for an analytics plugin: init comes first with a context, access token and AES key,
 * then calls report account changes, payments and ad events, the ad events typed by the three
 * nested enums; getGravityEngineSDKInstance hands back the underlying SDK object untyped.
 */
package com.welsalia.common.plugin

import android.content.Context

/**
 * 引力引擎: reports registration, login, payment and ad events
 */
interface IGravityEnginePlugin {

    enum class AdPlatform {
        Csj,
        Gdt,
        Ks,
        Mint,
        Baidu
    }

    enum class AdType {
        Splash,
        Interstitial,
        Reward,
        Banner,
        Native
    }

    enum class AdEvent {
        Show,
        Click,
        Close
    }

    fun init(context: Context, accessToken: String, aesKey: String)

    fun getGravityEngineSDKInstance(): Any?

    fun register()

    fun login()

    fun logout()

    /**
     * payAmount in cents
     */
    fun pay(payAmount: Int, orderId: String, payReason: String, payMethod: String)

    /**
     * ecpm, duration and isPlayOver are nullable, so an event without such a value passes null.
     */
    fun gravityEngineTrackAd(
        adUnionType: String,
        adPlacementId: String,
        adSourceId: String,
        adnType: AdPlatform,
        adType: AdType,
        adEvent: AdEvent,
        ecpm: Float?,
        duration: Int?,
        isPlayOver: Boolean?
    )

    /**
     * Sends the events recorded so far at once.
     */
    fun flush()
}

/*
 * Requests native ads through the AnyThink SDK and, in show, renders each loaded ad into a
 * caller-supplied ATNativeAdView. The listener built in show takes the loaded ad, renders it as an
 * express or self-rendered ad, prepares it, reports its events to TopOnLib.globalCallBack and
 * records it in mNativeAdList. The host should forward its onResume and onPause calls here, and
 * call release when it is finished, which destroys every recorded ad.
 */
package com.welsalia.topon.module.nativee

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import timber.log.Timber

class NativeAdHelper(val mActivity: Activity) {

    /**
     * Ads rendered by show that are still alive; the lifecycle methods below act on exactly these.
     */
    val mNativeAdList: MutableList<NativeAd> = mutableListOf()

    /**
     * Issues a request with no listener attached, so nothing in this method reacts to the result
     * or adds to mNativeAdList.
     */
    fun load(placementId: String, width: Int? = null, height: Int? = null) {
        val atNative = ATNative(
            mActivity,
            placementId,
            null,
        )

        // Ad size hints for the mediated networks; height defaults to half the width
        val finalWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        atNative.setLocalExtra(
            mapOf(
                "key_width" to finalWidth,
                "key_height" to (height ?: (finalWidth / 2)),
                "tt_image_height" to 0,
                "gdtad_height" to -2
            )
        )

        atNative.makeAdRequest()
    }

    fun show(
        placementId: String,
        atNativeAdView: ATNativeAdView,
        width: Int? = null,
        height: Int? = null,
        selfRenderView: View? = null,
        networkListener: ATNativeNetworkListener? = null,
    ) {

        // Declared before the listener so the listener's closure can read it; it is assigned at
        // construction below, before makeAdRequest can trigger a callback.
        var atNative: ATNative? = null

        val networkListenerSm = object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                Timber.d("onNativeAdLoaded")
                networkListener?.onNativeAdLoaded()
                // getNativeAd can yield null, in which case adLoad is still reported but with null
                // info and nothing is rendered or tracked.
                val nativeAd: NativeAd? = atNative?.let(ATNative::getNativeAd)

                TopOnLib.globalCallBack?.adLoad(AdType.NATIVE, nativeAd?.adInfo)

                if (nativeAd != null) {
                    if (nativeAd.isNativeExpress) {//模版Native广告
                        // Closing removes the view from its parent, stops tracking the ad and
                        // destroys it, so release will not destroy it a second time.
                        nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                            override fun onAdCloseButtonClick(
                                nativeAdView: ATNativeAdView?,
                                atAdInfo: ATAdInfo?,
                            ) {
                                (nativeAdView?.parent as? ViewGroup)?.let {
                                    it.removeView(nativeAdView)
                                }
                                // Once closed, the ad is destroyed here and no longer receives
                                // resume, pause or destroy calls from this helper.
                                mNativeAdList.remove(nativeAd)
                                nativeAd.destory()
                            }
                        })
                        nativeAd.renderAdContainer(atNativeAdView, null)
                    } else {//自渲染Native广告
                        // With no selfRenderView the ad is not rendered into the container, but it
                        // is still prepared, listened to and tracked.
                        selfRenderView?.let {
                            nativeAd.renderAdContainer(atNativeAdView, it)
                        }
                    }
                    // Prepare runs after rendering, on the same container view, for both kinds of
                    // ad.
                    nativeAd.prepare(atNativeAdView, ATNativePrepareExInfo())

                    nativeAd.setNativeEventListener(object : ATNativeEventListener {
                        override fun onAdImpressed(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                            TopOnLib.globalCallBack?.adShow(AdType.NATIVE, atAdInfo)
                        }

                        override fun onAdClicked(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                            TopOnLib.globalCallBack?.adClick(AdType.NATIVE, atAdInfo)
                        }

                        override fun onAdVideoStart(atNativeAdView: ATNativeAdView?) {
                            TopOnLib.globalCallBack?.adVideoStart(AdType.NATIVE, nativeAd.adInfo)
                        }

                        override fun onAdVideoEnd(atNativeAdView: ATNativeAdView?) {
                            // Video end is always reported with true.
                            TopOnLib.globalCallBack?.adVideoEnd(AdType.NATIVE, nativeAd.adInfo,true)
                        }

                        override fun onAdVideoProgress(nativeAdView: ATNativeAdView?, progress: Int) {
                        }
                    })

                    // Added only after rendering and listener setup, so resume, pause and release
                    // reach every ad that was shown.
                    mNativeAdList.add(nativeAd)
                }
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                Timber.d("onNativeAdLoadFail, adError: ${adError?.fullErrorInfo}")
                networkListener?.onNativeAdLoadFail(adError)
                TopOnLib.globalCallBack?.adError(AdType.NATIVE, adError)
            }
        }

        atNative = ATNative(mActivity, placementId, networkListenerSm)

        // Same size hints as load; for example, a 1080-pixel-wide screen with no arguments gives a
        // width of 1080 and a height of 540.
        val finalWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        atNative.setLocalExtra(
            mapOf(
                "key_width" to finalWidth,
                "key_height" to (height ?: (finalWidth / 2)),
                "tt_image_height" to 0,
                "gdtad_height" to -2
            )
        )

        atNative.makeAdRequest()
    }

    fun onResume() {
        mNativeAdList.forEach { it.onResume() }
    }

    fun onPause() {
        mNativeAdList.forEach { it.onPause() }
    }

    fun release() {
        // Destroys every tracked ad and then empties the list, so a second call does nothing.
        mNativeAdList.forEach { it.destory() }
        mNativeAdList.clear()
    }

}

/*
 * Shows interstitial ads through the SDK's auto-loading interstitial API, either at once from
 * cache or as soon as a load completes. autoShow registers the placement, initialising the
 * auto-loader on the first one, then either shows a ready ad or raises mNeedShow so the load
 * callback shows the next loaded ad if the page provider reports foreground. Show, click, close
 * and video events pass through one proxy listener to the optional caller listener and to
 * TopOnLib.globalCallBack as INTERSTITIAL. removeAutoShow and release unregister placements this
 * instance added.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import timber.log.Timber

class InterstitialAdHelper(
    val mActivity: Activity,
    val mPageStateProvider: PageStateProvider,
    val mATInterstitialAutoEventListener: SimpleATInterstitialAutoEventListener? = null
) {

    companion object {
        /**
         * Uses a provider fixed at background, so the autoShow call only starts loading and never
         * shows after load; an ad already cached needs no load and is left for a later show.
         */
        fun preLoad(activity: Activity, placementId: String) {
            if (ATInterstitialAutoAd.isAdReady(placementId)) return
            InterstitialAdHelper(activity, object : PageStateProvider {
                override fun getPageState(): PageState = PageState.BACKGROUND
            }).autoShow(placementId)
        }
    }

    /**
     * Raised by autoShow when the placement had no ready ad and cleared by the next successful
     * load, shown or not; it is not tied to a placement, so that load may belong to any registered
     * one. A failed load leaves it raised.
     */
    private var mNeedShow = false
    /**
     * Placements this instance has registered; while empty, the next autoShow calls init instead
     * of addPlacementId.
     */
    private val mAutoLoadInterstitialAdPlacementIdSet = mutableSetOf<String>()
    private val mProxyATInterstitialAutoEventListener = object : ATInterstitialAutoEventListener() {
        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClicked(adInfo)
            TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdShow(adInfo)
            TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClose(adInfo)
            TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoStart(adInfo)
            TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoEnd(adInfo)
            TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo, true)
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoError(adError)
            TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
        }
    }

    fun autoShow(
        placementId: String,
        csjImageWidth: Int? = null,
        mATInterstitialAutoLoadListener: ATInterstitialAutoLoadListener? = null,
    ) {

        // The width extra is stored per placement before it is registered or shown; null leaves
        // any earlier extra untouched.
        csjImageWidth?.let {
            ATInterstitialAutoAd.setLocalExtra(placementId, mapOf("key_width" to csjImageWidth))
        }

        // The load callbacks, including the caller's load listener, are captured from the call
        // that triggers init; later autoShow calls reach their own load listener only through the
        // cached path below.
        if (mAutoLoadInterstitialAdPlacementIdSet.isEmpty()) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {

                    override fun onInterstitialAutoLoaded(loadedPlacementId: String?) {
                        Timber.d("onInterstitialAutoLoaded, loadedPlacementId: $loadedPlacementId")
                        // A background page only lets the ad cache, which is what preLoad relies
                        // on.
                        if (mNeedShow && mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                            // Shows the placement that just loaded.
                            ATInterstitialAutoAd.show(
                                mActivity,
                                loadedPlacementId,
                                mProxyATInterstitialAutoEventListener
                            )
                        }
                        mNeedShow = false
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded(loadedPlacementId)
                        // Load info is read back through checkAdStatus and may be null, which is
                        // passed on as is.
                        TopOnLib.globalCallBack?.adLoad(
                            TopOnGlobalCallBack.AdType.INTERSTITIAL,
                            ATInterstitialAutoAd.checkAdStatus(loadedPlacementId)?.atTopAdInfo
                        )
                    }

                    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                        Timber.d("onInterstitialAutoLoadFail, placementId: $placementId, adError: ${adError?.fullErrorInfo}")
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoadFail(placementId, adError)
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
                    }

                })
        }

        // Skipped right after init because the placement was just added to the set.
        if (!mAutoLoadInterstitialAdPlacementIdSet.contains(placementId)) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }

        // When an ad is ready, the caller's load listener hears "cache" instead of a placement id,
        // then the ad is shown without checking page state.
        mNeedShow = !ATInterstitialAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded("cache")
            ATInterstitialAutoAd.show(
                mActivity, placementId, mProxyATInterstitialAutoEventListener
            )
        }
    }

    /**
     * If this empties the set, the next autoShow reinitialises the auto-loader with its placement.
     */
    fun removeAutoShow(placementId: String) {
        mAutoLoadInterstitialAdPlacementIdSet.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    fun release() {
        mAutoLoadInterstitialAdPlacementIdSet.forEach {
            ATInterstitialAutoAd.removePlacementId(it)
        }
        mAutoLoadInterstitialAdPlacementIdSet.clear()
    }

}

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
     * Set when a show was requested but no ad was ready; cleared on the next load callback whether
     * or not it showed.
     */
    private var mNeedShow = false
    private val mAutoLoadInterstitialAdPlacementIdSet = mutableSetOf<String>()
    /**
     * Forwards every event to the caller's listener first, then to the global callback.
     */
    private val mProxyATInterstitialAutoEventListener = object : ATInterstitialAutoEventListener() {
        override fun onInterstitialAdClicked(p0: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClicked(p0)
            TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdShow(p0: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdShow(p0)
            TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdClose(p0: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClose(p0)
            TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoStart(p0)
            TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoEnd(p0)
            TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0, true)
        }

        override fun onInterstitialAdVideoError(p0: AdError?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoError(p0)
            TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }
    }

    fun autoShow(
        placementId: String,
        csjImageWidth: Int? = null,
        mATInterstitialAutoLoadListener: ATInterstitialAutoLoadListener? = null,
    ) {

        csjImageWidth?.let {
            // Width extra is stored before the placement is registered so the first load can use
            // it.
            ATInterstitialAutoAd.setLocalExtra(placementId, mapOf("key_width" to csjImageWidth))
        }

        // The auto-load listener is registered only once, on the first placement; later placements
        // are added to the same session and reuse this listener.
        if (mAutoLoadInterstitialAdPlacementIdSet.isEmpty()) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {

                    override fun onInterstitialAutoLoaded(p0: String?) {
                        Timber.d("onInterstitialAutoLoaded, p0: $p0")
                        // Shows only when a show is pending and the page is in the foreground, so
                        // an ad that finishes loading in the background stays cached.
                        if (mNeedShow && mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                            // Shows the placement that just loaded, p0.
                            ATInterstitialAutoAd.show(
                                mActivity,
                                p0,
                                mProxyATInterstitialAutoEventListener
                            )
                        }
                        mNeedShow = false
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded(p0)
                        TopOnLib.globalCallBack?.adLoad(
                            TopOnGlobalCallBack.AdType.INTERSTITIAL,
                            ATInterstitialAutoAd.checkAdStatus(p0)?.atTopAdInfo
                        )
                    }

                    override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) {
                        Timber.d("onInterstitialAutoLoadFail, p0: $p0, p1: ${p1?.fullErrorInfo}")
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoadFail(p0, p1)
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, p1)
                    }

                })
        }

        if (!mAutoLoadInterstitialAdPlacementIdSet.contains(placementId)) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }

        // A ready ad is shown at once; otherwise the show waits for the next load callback.
        mNeedShow = !ATInterstitialAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            // The literal "cache" marks a load reported from an already ready ad rather than a
            // fresh load.
            mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded("cache")
            ATInterstitialAutoAd.show(
                mActivity, placementId, mProxyATInterstitialAutoEventListener
            )
        }
    }

    fun removeAutoShow(placementId: String) {
        mAutoLoadInterstitialAdPlacementIdSet.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    /**
     * Stops auto-loading for every placement this helper added; the helper can be reused
     * afterwards, since an empty set triggers init again.
     */
    fun release() {
        mAutoLoadInterstitialAdPlacementIdSet.forEach {
            ATInterstitialAutoAd.removePlacementId(it)
        }
        mAutoLoadInterstitialAdPlacementIdSet.clear()
    }

}

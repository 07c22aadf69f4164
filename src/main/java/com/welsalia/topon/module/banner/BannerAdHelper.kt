/*
 * Creates ad banner views inside caller-supplied containers and later tears them all down. Each
 * show call builds a new ATBannerView, sizes it through local extras, adds it to the container,
 * starts its load and records it in a list. release walks that list to detach and destroy every
 * recorded banner. Banner events are logged and passed to the optional caller listener; fill,
 * failure, click, show and close also go to TopOnLib.globalCallBack as BANNER.
 */
package com.welsalia.topon.module.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import timber.log.Timber

class BannerAdHelper(val mActivity: Activity) {

    /**
     * Every banner created by show, kept until release empties the list.
     */
    private val mBannerViewList = mutableListOf<ATBannerView>()

    /**
     * Each call makes a separate banner, so two calls on one container add two views. Width
     * defaults to the screen width in pixels and height to a fifth of the width: on a
     * 1080-pixel-wide screen with both null, the extras are 1080 and 216.
     */
    fun show(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null,
        simpleATBannerListener: SimpleATBannerListener? = null,
    ) {

        val banner = ATBannerView(mActivity)
        val finalWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        banner.setLocalExtra(
            mapOf(
                "key_width" to finalWidth,
                "key_height" to (height ?: finalWidth / 5)
            )
        )
        banner.placementId = placementId
        // Of the per-source callbacks only a filled load is forwarded, as a global adLoad; bidding
        // and source failures are ignored.
        banner.setAdSourceStatusListener(object : ATAdSourceStatusListener{
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {

            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {

            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {

            }

            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {

            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {

            }

        })
        // Auto-refresh results reach only the log and the caller listener, never the global
        // callback.
        banner.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Timber.d("onBannerLoaded")
                simpleATBannerListener?.onBannerLoaded()
            }

            override fun onBannerFailed(adError: AdError?) {
                Timber.d("onBannerFailed, adError: ${adError?.fullErrorInfo}")
                simpleATBannerListener?.onBannerFailed(adError)
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.BANNER, adError)
            }

            override fun onBannerClicked(adInfo: ATAdInfo?) {
                Timber.d("onBannerClicked, adInfo: $adInfo")
                simpleATBannerListener?.onBannerClicked(adInfo)
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                Timber.d("onBannerShow, adInfo: $adInfo")
                simpleATBannerListener?.onBannerShow(adInfo)
                TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

            override fun onBannerClose(adInfo: ATAdInfo?) {
                Timber.d("onBannerClose, adInfo: $adInfo")
                simpleATBannerListener?.onBannerClose(adInfo)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
                Timber.d("onBannerAutoRefreshed, adInfo: $adInfo")
                simpleATBannerListener?.onBannerAutoRefreshed(adInfo)
            }

            override fun onBannerAutoRefreshFail(adError: AdError?) {
                Timber.d("onBannerAutoRefreshFail, adError: ${adError?.fullErrorInfo}")
                simpleATBannerListener?.onBannerAutoRefreshFail(adError)
            }

        })
        // The banner is attached before loadAd and recorded afterwards, so release can find it
        // through its parent.
        adContainer.addView(banner)
        banner.loadAd()
        mBannerViewList.add(banner)
    }

    fun release() {
        mBannerViewList.forEach {
            // A banner with no parent is still destroyed; any parent is cast to ViewGroup before
            // removal.
            it.parent?.let { viewGroup ->
                viewGroup as ViewGroup
                viewGroup.removeView(it)
            }
            it.destroy()
        }
        mBannerViewList.clear()
    }

}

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

    private val mBannerViewList = mutableListOf<ATBannerView>()

    /**
     * Each call creates and loads a new banner; views accumulate in the list until release is
     * called.
     */
    fun show(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null,
        simpleATBannerListener: SimpleATBannerListener? = null,
    ) {

        val banner = ATBannerView(mActivity)
        // Width defaults to the full screen width in pixels, and height to a fifth of the width,
        // e.g. 1080 wide gives 216 high.
        val finalWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        banner.setLocalExtra(
            mapOf(
                "key_width" to finalWidth,
                "key_height" to (height ?: finalWidth / 5)
            )
        )
        banner.placementId = placementId
        // Only a filled ad source is reported globally as a load; bidding and failure events at
        // source level are ignored.
        banner.setAdSourceStatusListener(object : ATAdSourceStatusListener{
            override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {

            }

            override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {

            }

            override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {

            }

            override fun onAdSourceAttempt(p0: ATAdInfo?) {

            }

            override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
                TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.BANNER, p0)
            }

            override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {

            }

        })
        // Auto-refresh events go only to the caller's listener, not to the global callback.
        banner.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Timber.d("onBannerLoaded")
                simpleATBannerListener?.onBannerLoaded()
            }

            override fun onBannerFailed(p0: AdError?) {
                Timber.d("onBannerFailed, p0: ${p0?.fullErrorInfo}")
                simpleATBannerListener?.onBannerFailed(p0)
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.BANNER, p0)
            }

            override fun onBannerClicked(p0: ATAdInfo?) {
                Timber.d("onBannerClicked, p0: $p0")
                simpleATBannerListener?.onBannerClicked(p0)
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.BANNER, p0)
            }

            override fun onBannerShow(p0: ATAdInfo?) {
                Timber.d("onBannerShow, p0: $p0")
                simpleATBannerListener?.onBannerShow(p0)
                TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.BANNER, p0)
            }

            override fun onBannerClose(p0: ATAdInfo?) {
                Timber.d("onBannerClose, p0: $p0")
                simpleATBannerListener?.onBannerClose(p0)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.BANNER, p0)
            }

            override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
                Timber.d("onBannerAutoRefreshed, p0: $p0")
                simpleATBannerListener?.onBannerAutoRefreshed(p0)
            }

            override fun onBannerAutoRefreshFail(p0: AdError?) {
                Timber.d("onBannerAutoRefreshFail, p0: ${p0?.fullErrorInfo}")
                simpleATBannerListener?.onBannerAutoRefreshFail(p0)
            }

        })
        // The view is attached before loading, so the container is laid out while the ad is still
        // loading.
        adContainer.addView(banner)
        banner.loadAd()
        mBannerViewList.add(banner)
    }

    /**
     * Detaches each banner from whatever parent it has, then destroys it; banners without a parent
     * are only destroyed.
     */
    fun release() {
        mBannerViewList.forEach {
            it.parent?.let { viewGroup ->
                viewGroup as ViewGroup
                viewGroup.removeView(it)
            }
            it.destroy()
        }
        mBannerViewList.clear()
    }

}

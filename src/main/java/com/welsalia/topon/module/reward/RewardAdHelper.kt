/*
 * Wraps the SDK's rewarded-video auto-load API so a page can ask for a rewarded ad and have it
 * shown. The ad shows at once if one is cached, or else when the next load completes while the
 * page is in the foreground. Placements handed to auto-loading are tracked in a set. Every show
 * routes playback events through a proxy that forwards them to an optional caller listener and
 * then to the global callback. release removes all tracked placements from auto-loading.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import timber.log.Timber

class RewardAdHelper(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    private val mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
) {

    companion object {
        /**
         * Starts auto-loading without showing, because the page state is always BACKGROUND, so the
         * load callback never shows the ad. An ad already ready needs no load and is left as is.
         */
        fun preLoad(activity: Activity, placementId: String) {
            if (ATRewardVideoAutoAd.isAdReady(placementId)) return
            RewardAdHelper(activity, object : PageStateProvider {
                override fun getPageState(): PageState = PageState.BACKGROUND
            }).autoShow(placementId)
        }
    }

    /**
     * One flag for all placements: true after autoShow finds no ready ad, cleared by the next load
     * callback whichever placement it reports.
     */
    private var mNeedShow = false

    /**
     * Placements this helper has handed to auto-loading; when empty, init must run before any
     * placement is added.
     */
    private val mAutoLoadRewardAdPlacementIdSet = mutableSetOf<String>()

    /** 代理激励广告的事件监听器 */
    private val mProxyATRewardVideoAutoEventListener = object : ATRewardVideoAutoEventListener() {

        /** 当激励视频广告开始播放时调用 */
        override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
            // Each event goes to the caller's listener first, then to the global callback tagged
            // as a reward ad.
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(entity)

            TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.REWARD, entity)
        }

        /** 当激励视频广告播放完成时调用 */
        override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(entity)

            // Normal completion reports true; a play failure below reports false through the same
            // callback.
            TopOnLib.globalCallBack?.adVideoEnd(
                TopOnGlobalCallBack.AdType.REWARD, entity, true
            )
        }

        /** 当激励视频广告播放失败时调用 */
        override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(error, entity)

            TopOnLib.globalCallBack?.adVideoEnd(
                TopOnGlobalCallBack.AdType.REWARD, entity, false
            )
        }

        /** 当激励视频广告关闭时调用 */
        override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(entity)

            TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.REWARD, entity)
        }

        /** 当激励视频广告播放时发生点击事件时调用 */
        override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(entity)

            TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.REWARD, entity)
        }

        /** 当激励视频广告应该给用户发放奖励时调用 */
        override fun onReward(entity: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onReward(entity)

            TopOnLib.globalCallBack?.adReward(entity)
        }
    }

    /**
     * 自动加载激励广告，已就绪则立即展示，否则在加载完成且页面处于前台时展示
     */
    fun autoShow(
        placementId: String,
        mATRewardVideoAutoLoadListener: ATRewardVideoAutoLoadListener? = null
    ) {
        // Only the first placement, or the first after release or removal of every placement, goes
        // through init; its listener and the load listener given in that call stay in use for
        // later loads.
        if (mAutoLoadRewardAdPlacementIdSet.isEmpty()) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.init(mActivity, arrayOf(placementId), object :
                ATRewardVideoAutoLoadListener() {
                override fun onRewardVideoAutoLoaded(loadedPlacementId: String?) {
                    Timber.d("onRewardVideoAutoLoaded, loadedPlacementId: $loadedPlacementId")
                    // Example: autoShow found no ready ad, so mNeedShow is true, but the page is
                    // BACKGROUND; nothing shows and the flag is still cleared.
                    if (mNeedShow &&
                        mPageStateProvider.getPageState() == PageState.FOREGROUND
                    ) {
                        // Shows the placement that just loaded.
                        ATRewardVideoAutoAd.show(
                            mActivity,
                            loadedPlacementId,
                            mProxyATRewardVideoAutoEventListener
                        )
                    }
                    // Cleared in every case so later load callbacks show nothing unless autoShow
                    // sets the flag again.
                    mNeedShow = false
                    mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoaded(loadedPlacementId)
                    // checkAdStatus may yield null, in which case the global callback gets null ad
                    // info.
                    TopOnLib.globalCallBack?.adLoad(
                        TopOnGlobalCallBack.AdType.REWARD,
                        ATRewardVideoAutoAd.checkAdStatus(loadedPlacementId)?.atTopAdInfo
                    )
                }

                override fun onRewardVideoAutoLoadFail(placementId: String?, error: AdError?) {
                    Timber.d(
                        "onRewardVideoAutoLoadFail, placementId: $placementId" +
                                ", error: ${error?.fullErrorInfo}"
                    )
                    mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoadFail(placementId, error)
                    TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.REWARD, error)
                }
            })
        }
        // Later placements join the running auto-load instead of calling init again; duplicates
        // are skipped.
        if (placementId !in mAutoLoadRewardAdPlacementIdSet) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }
        // Ready ad: the flag is false, the listener is told of a load with the literal text cache,
        // and the ad shows now; not ready: the flag is true and the show waits for
        // onRewardVideoAutoLoaded.
        mNeedShow = !ATRewardVideoAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoaded("cache")
            ATRewardVideoAutoAd.show(mActivity, placementId, mProxyATRewardVideoAutoEventListener)
        }
    }

    /**
     * Stops auto-loading one placement; a pending mNeedShow is left as is.
     */
    fun removeAutoShow(placementId: String) {
        mAutoLoadRewardAdPlacementIdSet.remove(placementId)
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    /**
     * Removes every tracked placement from the SDK, then empties the set so the next autoShow runs
     * init again.
     */
    fun release() {
        mAutoLoadRewardAdPlacementIdSet.forEach {
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        mAutoLoadRewardAdPlacementIdSet.clear()
    }
}

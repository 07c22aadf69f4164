package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.welsalia.base.EmptyActivityLifecycleCallbacks
import com.welsalia.common.data.constants.AhzyAdConstants
import com.welsalia.common.data.constants.AhzyIntentConstants
import com.welsalia.common.util.AdOptionUtil

/**
 * The Application of an app built on this library. When the app comes back from the background it
 * opens the launcher screen again as a hot launch (the background splash ad), if the ad options
 * show bg_splash_ad and no screen of the library has paused it, e.g. while paying in another app.
 */
open class AhzyApplication : Application() {

    private var mStartedActivityCount = 0
    private var mIsInBackground = false
    private var mIsBgSplashAdPaused = false

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : EmptyActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                mStartedActivityCount++
                if (mStartedActivityCount == 1 && mIsInBackground) {
                    mIsInBackground = false
                    showBgSplashAd(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                mStartedActivityCount--
                if (mStartedActivityCount == 0 && !activity.isChangingConfigurations) {
                    mIsInBackground = true
                }
            }
        })
    }

    open fun pauseBgSplashAd() {
        mIsBgSplashAdPaused = true
    }

    open fun resumeBgSplashAd() {
        mIsBgSplashAdPaused = false
    }

    private fun showBgSplashAd(activity: Activity) {
        if (mIsBgSplashAdPaused || !AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_SPLASH_BG)) {
            return
        }
        val launcher = packageManager.getLaunchIntentForPackage(packageName)?.component ?: return
        if (activity.componentName == launcher) {
            return
        }
        activity.startActivity(
            Intent().setComponent(launcher).putExtra(AhzyIntentConstants.INTENT_HOT_LAUNCH, true)
        )
    }
}

/*
 * Runs the launch sequence for a subclass that supplies the layout, the ad placement and the
 * action to take afterwards. Loading waits on the stored agreement. Login and ad loading run one
 * after the other inside the lifecycle scope, and mClosed is the one piece of state shared by
 * every way the ad can end.
 */
package com.welsalia.common.module

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.welsalia.common.AhzyLib
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.constants.AhzyIntentConstants
import com.welsalia.common.module.policy.PrivacyPolicyDialog
import com.welsalia.topon.module.splash.SimpleATSplashAdListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The launcher's base: shows [getLayoutId], asks for the privacy policy until it is agreed, logs a
 * stored user in again on a cold start, shows the splash ad of [getPlacementId], then calls
 * [onSplashClosed].
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    abstract fun getPlacementId(): String

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onSplashClosed()

    /**
     * The first close sets this flag. Load timeout, no ad, dismissal and a load flagged as timed
     * out can each call close, and every later call returns early.
     */
    private var mClosed = false

    /** True when a running app came back to the foreground through this screen. */
    fun isHotLaunch() = intent.getBooleanExtra(AhzyIntentConstants.INTENT_HOT_LAUNCH, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (AhzySpHelper.isAgreement(this)) {
            loadSplash()
        } else {
            PrivacyPolicyDialog(this) {
                // The agreement is stored before loading, so the next launch skips the dialog.
                AhzySpHelper.setAgreement(this)
                loadSplash()
            }.show()
        }
    }

    private fun loadSplash() {
        lifecycleScope.launch {
            if (!isHotLaunch()) {
                // A failure is only logged, so a failed login still lets the ad load.
                runCatching { AhzyLib.autoLogin() }.onFailure { Timber.w(it, "autoLogin") }
            }
            // The ad is placed in the activity's content frame, over the layout set in onCreate.
            val container = findViewById<ViewGroup>(android.R.id.content)
            // lateinit lets the listener refer to the ad it is being passed to; it is used only in
            // callbacks after loadAd.
            lateinit var splashAd: ATSplashAd
            splashAd = ATSplashAd(this@AhzySplashActivity, getPlacementId(), object : SimpleATSplashAdListener {
                override fun onAdLoaded(isTimeout: Boolean) {
                    // A load flagged as timed out closes instead of showing the ad late.
                    if (isTimeout) close() else splashAd.show(this@AhzySplashActivity, container)
                }

                override fun onAdDismiss(entity: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) = close()

                override fun onAdLoadTimeout() = close()

                override fun onNoAdError(error: AdError?) = close()
            })
            splashAd.loadAd()
        }
    }

    private fun close() {
        if (mClosed) return
        mClosed = true
        onSplashClosed()
    }
}

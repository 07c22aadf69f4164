/*
 * Splash screen on AhzySplashActivity: it supplies a placement id and layout, makes the status bar
 * translucent with dark icons, and when the splash closes opens the home tabs, then finishes.
 */
package com.mellavel.ework.module.splash

import android.os.Bundle
import com.mellavel.ework.R
import com.mellavel.ework.module.home.HomeTabFragment
import com.welsalia.common.module.AhzySplashActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class SplashActivity : AhzySplashActivity() {

    override fun getPlacementId(): String {
        return "YOUR_PLACEMENT_ID"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onSplashClosed() {
        // Only a launch that is not hot starts HomeTabFragment; either way the splash then
        // finishes.
        if (isHotLaunch().not()) {
            HomeTabFragment.start(this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏透明
        QMUIStatusBarHelper.translucent(this)

        // 状态栏字体、icon暗色
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
}

package com.welsalia.topon.module.common

/**
 * Consulted when an interstitial finishes loading to decide whether it may be shown right then.
 */
interface PageStateProvider {
    /**
     * 如果广告展示和视频播放的对应页面
     * 生命周期：
     * 1、在页面 onResume 时，正常取 [PageState.FOREGROUND]
     * 2、在 onPause 时，正常取 [PageState.BACKGROUND]
     */
    fun getPageState(): PageState
}

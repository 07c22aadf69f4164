package com.welsalia.topon.module.common

/**
 * Whether the page is on screen, as [PageStateProvider] reports it.
 */
enum class PageState {
    FOREGROUND,
    BACKGROUND
}

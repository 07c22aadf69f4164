/*
 * String keys for Intent extras: a page title, a URL, a close color, flags for the status bar,
 * close button and toolbar, a login-channel list, and a hot-launch flag.
 */
package com.welsalia.common.data.constants

object AhzyIntentConstants {

    const val INTENT_TITLE = "title"
    const val INTENT_URL = "url"
    const val INTENT_CLOSE_COLOR = "close_color"
    const val INTENT_NEED_STATUS_BAR = "need_status_bar"
    const val INTENT_NEED_CLOSE = "need_close"
    const val INTENT_NEED_TOOLBAR = "need_toolbar"
    const val INTENT_LOGIN_CHANNEL_LIST = "login_channel_list"
    const val INTENT_HOT_LAUNCH = "hot_launch"
}

/*
 * Contract for sharing music, video, web pages and images to WeChat and QQ targets; init takes
 * both platforms' ids and secrets, and release takes an Activity. Each share call also takes an
 * optional title, and the music, video and web-page calls a description; the image call takes only
 * a title. Every share call takes an optional thumbnail, a showPanel flag that defaults to true,
 * an optional fixed SharePlatform and an optional ShareListener for events.
 */
package com.welsalia.common.plugin

import android.app.Activity
import android.content.Context

interface ISharePlugin {

    fun init(
        context: Context,
        wechatAppId: String,
        wechatAppSecret: String,
        qqAppId: String,
        qqAppSecret: String
    )

    fun release(activity: Activity)

    fun shareMusic(
        activity: Activity,
        musicUrl: String,
        musicJumpUrl: String,
        title: String? = null,
        desc: String? = null,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    fun shareVideo(
        activity: Activity,
        videoUrl: String,
        title: String? = null,
        desc: String? = null,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    fun shareH5(
        activity: Activity,
        url: String,
        title: String,
        desc: String,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    fun shareImage(
        activity: Activity,
        image: Any,
        title: String? = null,
        thumbImage: Any? = null,
        showPanel: Boolean = true,
        sharePlatform: SharePlatform? = null,
        shareListener: ShareListener? = null
    )

    /**
     * Callbacks for one share attempt: each event names the SharePlatform it concerns, and onError
     * also carries the Throwable.
     */
    interface ShareListener {

        fun onStart(sharePlatform: SharePlatform)

        fun onResult(sharePlatform: SharePlatform)

        fun onError(sharePlatform: SharePlatform, throwable: Throwable)

        fun onCancel(sharePlatform: SharePlatform)
    }

    /**
     * The four targets a share call can name and a ShareListener reports.
     */
    enum class SharePlatform {
        WeChat,
        WeChatCircle,
        Qq,
        QZone
    }
}

/*
 * Wraps the social share SDK behind the ISharePlugin interface, so callers can share web pages,
 * images, music and video to WeChat, WeChat Moments, QQ and QZone. init must run first, because it
 * registers the app credentials and file provider authorities that later share calls depend on.
 * Each share method validates its arguments, builds a media object with a thumbnail, and then
 * either opens the platform panel through showSharePanel or shares straight to one platform. SDK
 * callbacks are adapted back to the plugin's own listener, with SHARE_MEDIA values translated to
 * SharePlatform.
 */
package com.welsalia.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.plugin.ISharePlugin.ShareListener
import com.welsalia.common.plugin.ISharePlugin.SharePlatform
import com.tencent.tauth.Tencent
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import java.io.File
import timber.log.Timber

class SharePlugin : ISharePlugin {

    override fun init(
        context: Context,
        wechatAppId: String,
        wechatAppSecret: String,
        qqAppId: String,
        qqAppSecret: String
    ) {
        // The file provider authority is derived from the host app's package name. For a package
        // "com.example.app", both WeChat and QQ get "com.example.app.fileprovider", so the
        // manifest must declare a provider with that authority.
        val packageName = context.packageName

        // QQ
        Tencent.setIsPermissionGranted(true)

        // 微信
        PlatformConfig.setWeixin(wechatAppId, wechatAppSecret)
        PlatformConfig.setWXFileProvider("$packageName.fileprovider")

        // QQ
        PlatformConfig.setQQZone(qqAppId, qqAppSecret)
        PlatformConfig.setQQFileProvider("$packageName.fileprovider")

        UMShareAPI.setSmartEnable(true)
    }

    /**
     * This is the shared panel path for every share method with showPanel set. It offers the four
     * supported platforms in a fixed order, and the user's choice then flows to umShareListener.
     */
    fun showSharePanel(activity: Activity, media: BaseMediaObject, text: String?, umShareListener: UMShareListener?) {
        ShareAction(activity).apply {
            // A null text leaves the share without body text, so the media is shared on its own.
            if(text != null) {
                withText(text)
            }
            // The media is placed directly on the action's content rather than added through
            // withMedia, so it is the only media the panel shares.
            shareContent.mMedia = media
            // Only these four platforms appear. getSharePlatformByShareMedia can map callbacks for
            // exactly these four without throwing.
            setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QZONE
            )
            setCallback(umShareListener)
        }.open()
    }

    /**
     * This when has no else branch, so it compiles only because it covers every SharePlatform
     * value. Adding a platform therefore forces a new branch here.
     */
    fun getShareMediaBySharePlatform(sharePlatform: SharePlatform) = when(sharePlatform) {
        SharePlatform.WeChat -> SHARE_MEDIA.WEIXIN
        SharePlatform.WeChatCircle -> SHARE_MEDIA.WEIXIN_CIRCLE
        SharePlatform.Qq -> SHARE_MEDIA.QQ
        SharePlatform.QZone -> SHARE_MEDIA.QZONE
    }

    /**
     * This reverses getShareMediaBySharePlatform. Any SHARE_MEDIA outside the four supported ones
     * throws, naming the media, for example "SINA not support".
     */
    fun getSharePlatformByShareMedia(shareMedia: SHARE_MEDIA) = when(shareMedia) {
        SHARE_MEDIA.WEIXIN -> SharePlatform.WeChat
        SHARE_MEDIA.WEIXIN_CIRCLE -> SharePlatform.WeChatCircle
        SHARE_MEDIA.QQ -> SharePlatform.Qq
        SHARE_MEDIA.QZONE -> SharePlatform.QZone
        else -> throw Throwable("${shareMedia.name} not support")
    }

    /**
     * This builds a fresh adapter on each call. Every callback is logged even when shareListener
     * is null. When a listener exists, the SDK's media is mapped to a SharePlatform before it is
     * forwarded, so an unsupported media would throw inside the SDK callback.
     */
    fun getUmShareListenerByShareListener(shareListener: ShareListener?): UMShareListener {
        return object : UMShareListener {
            override fun onStart(shareMedia: SHARE_MEDIA) {
                Timber.d("onStart, shareMedia: $shareMedia")
                // The apply block runs only for a non-null listener, so a null listener still gets
                // logging but nothing is forwarded.
                shareListener?.apply {
                    onStart(getSharePlatformByShareMedia(shareMedia))
                }
            }

            override fun onResult(shareMedia: SHARE_MEDIA) {
                Timber.d("onResult, shareMedia: $shareMedia")
                shareListener?.apply {
                    onResult(getSharePlatformByShareMedia(shareMedia))
                }
            }

            override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                Timber.d("onError, shareMedia: $shareMedia, throwable: $throwable")
                shareListener?.apply {
                    onError(getSharePlatformByShareMedia(shareMedia), throwable)
                }
            }

            override fun onCancel(shareMedia: SHARE_MEDIA) {
                Timber.d("onCancel, shareMedia: $shareMedia")
                shareListener?.apply {
                    onCancel(getSharePlatformByShareMedia(shareMedia))
                }
            }
        }
    }

    override fun shareH5(
        activity: Activity, url: String, title: String, desc: String, thumbImage: Any?,
        showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?
    ) {
        if(!url.startsWith("http")) {
            throw Throwable("url must start with http")
        }
        // Direct sharing needs a target. This check is what makes the later sharePlatform!! safe.
        // When showPanel is true, sharePlatform is ignored.
        if(!showPanel && sharePlatform == null) {
            throw Throwable("sharePlatform must not null when showPanel is false")
        }

        val umWeb = UMWeb(url).apply {
            setTitle(title)
            setDescription(desc)

            // A null thumbnail falls back to the app's launcher icon resource id. The when has no
            // else branch, so an unsupported type (for example a Drawable) silently leaves the web
            // page without a thumbnail instead of failing.
            when(thumbImage) {
                null -> {
                    setThumb(UMImage(activity, activity.applicationInfo.icon))
                }
                is File -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Int -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is String -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is ByteArray -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Bitmap -> {
                    setThumb(UMImage(activity, thumbImage))
                }
            }
        }

        // The panel path passes title as the share text. The direct path below adds no text for
        // web pages, only the UMWeb with its title and description.
        if(showPanel) {
            showSharePanel(activity, umWeb, title, getUmShareListenerByShareListener(shareListener))
        } else {
            ShareAction(activity).withMedia(umWeb).apply {
                setPlatform(getShareMediaBySharePlatform(sharePlatform!!))
                setCallback(getUmShareListenerByShareListener(shareListener))
            }.share()
        }
    }

    override fun shareImage(
        activity: Activity, image: Any, title: String?, thumbImage: Any?,
        showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?
    ) {
        // This is the same guard as in shareH5, but without any URL check, because image may be a
        // local file, a resource, bytes or a bitmap.
        if(!showPanel && sharePlatform == null) {
            throw Throwable("shareMedia must not null when showPanel is false")
        }

        // Unlike thumbImage, the main image is required to be one of five types (File, Int
        // resource id, String, ByteArray, Bitmap). Any other type throws before anything is
        // shared.
        val umImage = when(image) {
            is File -> {
                UMImage(activity, image)
            }
            is Int -> {
                UMImage(activity, image)
            }
            is String -> {
                UMImage(activity, image)
            }
            is ByteArray -> {
                UMImage(activity, image)
            }
            is Bitmap -> {
                UMImage(activity, image)
            }
            else -> {
                throw Throwable("image class not support")
            }
        }.apply {

            // Thumbnail handling matches the other share methods. A null thumbnail uses the app
            // icon, and an unmatched type leaves the thumbnail unset.
            when(thumbImage) {
                null -> {
                    setThumb(UMImage(activity, activity.applicationInfo.icon))
                }
                is File -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Int -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is String -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is ByteArray -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Bitmap -> {
                    setThumb(UMImage(activity, thumbImage))
                }
            }
        }

        if(showPanel) {
            showSharePanel(activity, umImage, title, getUmShareListenerByShareListener(shareListener))
        } else {
            // On the direct path, text is attached only when title is non-null. The image is then
            // attached and sent to the single platform chosen by sharePlatform.
            ShareAction(activity).apply {
                if(title != null) {
                    withText(title)
                }
            }.withMedia(umImage).apply {
                setPlatform(getShareMediaBySharePlatform(sharePlatform!!))
                setCallback(getUmShareListenerByShareListener(shareListener))
            }.share()
        }
    }

    override fun shareMusic(
        activity: Activity, musicUrl: String, musicJumpUrl: String, title: String?, desc: String?,
        thumbImage: Any?, showPanel: Boolean, sharePlatform: SharePlatform?,
        shareListener: ShareListener?
    ) {
        if(!showPanel && sharePlatform == null) {
            throw Throwable("shareMedia must not null when showPanel is false")
        }

        // musicUrl is the audio source, while musicJumpUrl becomes the target URL attached to the
        // shared music card. title and desc may be null and are passed through as they are.
        val umMusic = UMusic(musicUrl).apply {
            setTitle(title)
            setDescription(desc)
            setmTargetUrl(musicJumpUrl)

            when(thumbImage) {
                null -> {
                    setThumb(UMImage(activity, activity.applicationInfo.icon))
                }
                is File -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Int -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is String -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is ByteArray -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Bitmap -> {
                    setThumb(UMImage(activity, thumbImage))
                }
            }
        }

        if(showPanel) {
            showSharePanel(activity, umMusic, title, getUmShareListenerByShareListener(shareListener))
        } else {
            ShareAction(activity).apply {
                if(title != null) {
                    withText(title)
                }
            }.withMedia(umMusic).apply {
                setPlatform(getShareMediaBySharePlatform(sharePlatform!!))
                setCallback(getUmShareListenerByShareListener(shareListener))
            }.share()
        }
    }

    override fun shareVideo(
        activity: Activity, videoUrl: String, title: String?, desc: String?, thumbImage: Any?,
        showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?
    ) {
        // The message names shareMedia, but the value checked is sharePlatform, as in shareImage
        // and shareMusic.
        if(!showPanel && sharePlatform == null) {
            throw Throwable("shareMedia must not null when showPanel is false")
        }

        // videoUrl is handed to UMVideo as given, with no scheme check. This differs from shareH5,
        // which rejects any URL that does not start with "http".
        val umVideo = UMVideo(videoUrl).apply {
            setTitle(title)
            setDescription(desc)

            when(thumbImage) {
                null -> {
                    setThumb(UMImage(activity, activity.applicationInfo.icon))
                }
                is File -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Int -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is String -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is ByteArray -> {
                    setThumb(UMImage(activity, thumbImage))
                }
                is Bitmap -> {
                    setThumb(UMImage(activity, thumbImage))
                }
            }
        }

        if(showPanel) {
            showSharePanel(activity, umVideo, title, getUmShareListenerByShareListener(shareListener))
        } else {
            ShareAction(activity).apply {
                if(title != null) {
                    withText(title)
                }
            }.withMedia(umVideo).apply {
                setPlatform(getShareMediaBySharePlatform(sharePlatform!!))
                setCallback(getUmShareListenerByShareListener(shareListener))
            }.share()
        }
    }

    /**
     * This releases the SDK instance obtained for this activity, and is meant to pair with the
     * activity's end of life after shares started from it.
     */
    override fun release(activity: Activity) {
        UMShareAPI.get(activity).release()
    }
}

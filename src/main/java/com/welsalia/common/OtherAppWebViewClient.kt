/*
 * Lets a WebView open non-web links in other apps. Null, http and https URLs stay in the WebView,
 * while any other scheme is handed to an ACTION_VIEW intent in a new task. On success, the shared
 * WebView is destroyed and removed from rootView before successCallback runs. Any throw goes to
 * failCallback, and the load is still reported as handled.
 */
package com.welsalia.common

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.ContentFrameLayout

import kotlin.jvm.internal.Ref

class OtherAppWebViewClient(
    private val webView: Ref.ObjectRef<WebView?>,
    private val rootView: ContentFrameLayout,
    private val successCallback: () -> Unit,
    private val failCallback: (Throwable) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()

        // Returning false lets the WebView load the page itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view!!.context.startActivity(intent)
            webView.element?.destroy()
            rootView.removeView(webView.element)
            successCallback()
        } catch (e: Throwable) {
            failCallback(e)
        }

        return true
    }
}

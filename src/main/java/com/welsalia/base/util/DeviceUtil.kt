/*
 * Device helpers: one copies text to the system clipboard as a plain-text clip with no label, the
 * other returns the id from DevicesIdUtils.
 */
package com.welsalia.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object DeviceUtil {

    fun copyToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun getDeviceId(context: Context): String = DevicesIdUtils.getDeviceId(context)
}

package com.mellavel.ework.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileChooseUtil {

    /**
     * The name of the picked document (e.g. "report.docx"), which callers take as a path under
     * their own folder; empty when there is no uri or no name.
     */
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(0)?.let { return it }
                    }
                }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: ""
    }
}

/*
 * Opens a search web page when the search_ad_platform ad option is on: getUrl fetches the
 * configured URL from AdOptionUtil, appendSearch puts the query text where the {searchTxt} marker
 * is, and gotoSearchWeb starts WebPageFragment with the result and a title.
 */
package com.welsalia.common.util

import android.net.Uri
import android.text.TextUtils
import com.welsalia.common.module.web.WebPageFragment
import timber.log.Timber

class SearchUtil {
    companion object {
        const val SEARCH_AD_PLATFORM = "search_ad_platform"
        const val SEARCH_TXT = "{searchTxt}"
    }

    fun gotoSearchWeb(any: Any, info: String, title:String = "搜索") {
        val url = getUrl()
        // Returns quietly when the option is off or no extra URL is set.
        if (url.isNullOrEmpty()) {
            return
        }

        /**
         * url 不为空，进行搜索
         */
        val appendUrl = appendSearch(url, info)
        Timber.i("append url:$appendUrl")
        if (TextUtils.isEmpty(appendUrl)) {
            return
        }
        // A failed launch is logged and not thrown.
        try {
            WebPageFragment.start(any, appendUrl, title)
        }catch (e:Throwable){
            Timber.e("start failed:$e")
        }
    }

    fun appendSearch(
        url: String,
        info: String,
    ): String {
        // A URL without the marker is returned as is, so the query text is dropped.
        if (!url.contains(SEARCH_TXT)) {
            return url
        }
        // Text is inserted URL-encoded: "a?q={searchTxt}" with "cat & dog" gives
        // "a?q=cat%20%26%20dog".
        return url.replace(SEARCH_TXT, Uri.encode(info))
    }

    /**
     * @return
     * null广告未开启
     * url 广告链接
     */
    fun getUrl(): String? {
        val enable = AdOptionUtil.adIsShow(SEARCH_AD_PLATFORM)
        if (!enable) {
            return null
        }
        return AdOptionUtil.extraValue(SEARCH_AD_PLATFORM)
    }

}

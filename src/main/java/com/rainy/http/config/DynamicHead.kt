/*
 * Defines constant header key names, each made by putting a shared prefix before a qualified
 * string; the comments tie them to a base URL and three timeouts.
 */
package com.rainy.http.config

object DynamicHead {

    /**
     * 请求头键名的公共前缀
     */
    const val BASIC_PREFIX = "Android_Rainy_Head"

    /**
     * 动态baseurl
     */
    val DYNAMIC_BASE_URL = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.baseurl"

    /**
     * 动态时间，网络链接超时
     */
    val DYNAMIC_TIME_CONNECT = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.connectTime"

    /**
     * 动态时间，读取超时
     */
    val DYNAMIC_TIME_READ = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.readTime"

    /**
     * 动态时间，写入超时
     */
    val DYNAMIC_TIME_WRITE = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.writeTime"
}

/*
 * Holds a fixed splash ad position string and a read-only map from key strings to protocol URLs.
 */
package com.mellavel.ework.data.constant

object AdConstants {

    /**
     * As a const val, this string is copied into each caller at compile time.
     */
    const val AD_POSITION_SPLASH = "YOUR_SPLASH_PLACEMENT_ID"

    /**
     * All seven keys map to the same URL, so the lookup result does not depend on the key; get
     * with any other key returns null.
     */
    val SERVICE_PROTOCOL = mapOf(
        "test" to "http://policy.example:8080/#/news/members_agreement/vivo/1139",
        "xiaomi" to "http://policy.example:8080/#/news/members_agreement/vivo/1139",
        "huawei" to "http://policy.example:8080/#/news/members_agreement/vivo/1139",
        "vivo" to "http://policy.example:8080/#/news/members_agreement/vivo/1139",
        "oppo" to "http://policy.example:8080/#/news/members_agreement/vivo/1139",
        "qq" to "http://policy.example:8080/#/news/members_agreement/vivo/1139",
        "baidu" to "http://policy.example:8080/#/news/members_agreement/vivo/1139"
    )

}

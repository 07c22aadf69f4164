/*
 * Process-wide mutable header map, empty until something assigns it.
 */
package com.mellavel.ework.data.net

object NetConfig {
    var COMMON_HEADERS: Map<String, Any> = emptyMap()
}

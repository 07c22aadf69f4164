/*
 * Holds mutable HTTP client settings: a base URL, three timeouts, default headers and a debug
 * flag.
 */
package com.rainy.http.config

data class Config(
    var baseUrl: String = "",
    var connectTime: TimeConfig = TimeConfig(),
    var writeTime: TimeConfig = TimeConfig(),
    var readTime: TimeConfig = TimeConfig(),
    var head: HashMap<String, String> = HashMap(),
    var debug: Boolean = true
)

package com.welsalia.common.net

/**
 * Where the server is, read from the system properties ework.api.schema, ework.api.domain and
 * ework.api.port; unset, it is http://localhost:8787.
 */
object Url {
    val API_SCHEMA: String = System.getProperty("ework.api.schema") ?: "http"
    val API_DOMAIN: String = System.getProperty("ework.api.domain") ?: "localhost"
    val API_PORT: Int = System.getProperty("ework.api.port")?.toIntOrNull() ?: 8787
}

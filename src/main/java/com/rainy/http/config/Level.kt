/*
 * Maps integer logging levels, marked with the Level annotation, onto the HttpLoggingInterceptor
 * levels from OkHttp.
 */
package com.rainy.http.config

import okhttp3.logging.HttpLoggingInterceptor

@Retention(AnnotationRetention.RUNTIME)
annotation class Level {
    companion object {
        const val NONE = 1
        const val BASIC = 2
        const val HEADERS = 3
        const val BODY = 4

        /**
         * Values outside one to four fall back to NONE, so 0 or 7 turns logging off just as 1
         * does.
         */
        fun convert(@Level level: Int) = when (level) {
            NONE -> HttpLoggingInterceptor.Level.NONE
            BASIC -> HttpLoggingInterceptor.Level.BASIC
            HEADERS -> HttpLoggingInterceptor.Level.HEADERS
            BODY -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.NONE
        }
    }
}

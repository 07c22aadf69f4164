/*
 * Pairs a timeout amount with its unit; the defaults give ten seconds.
 */
package com.rainy.http.config

import java.util.concurrent.TimeUnit

data class TimeConfig(var timeUnit: TimeUnit = TimeUnit.SECONDS, var time: Long = 10L)

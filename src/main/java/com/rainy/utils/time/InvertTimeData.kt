/*
 * Holds a countdown's remaining time as zero-padded hour, minute, second and millisecond text.
 */
package com.rainy.utils.time

/**
 * The constructor is internal, so only code in this module can create instances, as
 * InvertTime.invertTime does.
 */
data class InvertTimeData internal constructor(
    var hour: String,
    var minutes: String,
    var seconds: String,
    var millisecond: String,
)

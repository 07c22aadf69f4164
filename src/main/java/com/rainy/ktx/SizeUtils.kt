/*
 * Converts between dp, sp and pixels from the system-wide display metrics, so results follow the
 * device default rather than any per-context configuration.
 */
package com.rainy.ktx

import android.content.res.Resources

/**
 * DP转PX，正负数都会执行 + 0.5f操作，近似值进1.
 */
fun Float.dp2px(): Float = (this * Resources.getSystem().displayMetrics.density + 0.5f)

/**
 * With density 2.0, 3.dp2px() gives 6.5, cut to 6; toInt rounds toward zero, so -3 gives -5.5, cut
 * to -5.
 */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
/**
 * The Float variants keep the 0.5 offset without truncating, so 4f.px2dp() at density 2.0 returns
 * 2.5f.
 */
fun Float.px2dp(): Float = (this / Resources.getSystem().displayMetrics.density + 0.5f)
fun Int.px2dp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * SP转PX，正负数都会执行 + 0.5f操作，近似值进1.
 */
fun Float.sp2px(): Float = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f)

/**
 * scaledDensity includes the user's font scale, so the same value can map to more pixels here than
 * through dp2px.
 */
fun Int.sp2px(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
fun Float.px2sp(): Float = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f)
fun Int.px2sp(): Int = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

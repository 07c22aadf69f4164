/*
 * Converts dp to pixels using the system density, rounding to the nearest pixel: 10 at a density
 * of 2.75 gives 28.
 */
package com.rainy.ui.view

import android.content.res.Resources

fun Int.dp2px(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/*
 * Registers a data-binding adapter so a bound android:src drawable resource id is applied through
 * setImageResource.
 */
package com.rainy.ui.view.ktx

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ImageKTX {
    /**
     * Description: ImageView 显示资源文件通过 databinding
     */
    @JvmStatic
    @BindingAdapter("android:src")
    internal fun ImageView.setSrc(@DrawableRes resId: Int) {
        setImageResource(resId)
    }
}

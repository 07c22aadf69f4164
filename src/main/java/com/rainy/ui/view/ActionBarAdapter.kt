/*
 * Data binding adapters that map layout attributes on ActionBar onto its inner binding's fields
 * and views. Each adapter writes straight to binding, so attributes that touch the same field,
 * such as isDark and title_color or icon, leave whichever ran last in place.
 */
package com.rainy.ui.view

import android.graphics.Color
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.rainy.ui_view.R
import kotlin.jvm.JvmStatic

object ActionBarAdapter {

    @BindingAdapter("title")
    @JvmStatic
    fun ActionBar.setTitle(title: String){
        binding.title = title
    }
    @BindingAdapter("title_color")
    @JvmStatic
    fun ActionBar.setTitleColor(color: Any){
        if (color is Int){
            binding.titleColor = color
        }else if (color is String){
            binding.titleColor = Color.parseColor(color)
        }
    }
    @BindingAdapter("title")
    @JvmStatic
    fun ActionBar.setTitle(@StringRes res: Int) {
        binding.title = resources.getString(res)
    }

    @BindingAdapter("icon")
    @JvmStatic
    fun ActionBar.setIcon(icon: Int) {
        binding.icon = icon
    }

    @BindingAdapter("isDark")
    @JvmStatic
    fun ActionBar.isDark(isDark: Boolean) {
        if (isDark) {
            binding.titleColor = Color.WHITE
            binding.icon = R.mipmap.view_action_white
        } else {
            binding.titleColor = Color.parseColor("#333333")
            binding.icon = R.mipmap.view_action_back
        }
    }


    @BindingAdapter("back")
    @JvmStatic
    fun ActionBar.setBack(action: () -> Unit) {
        binding.viewActionBarImgBack.setOnClickListener {
            action()
        }
    }
    @BindingAdapter("height")
    @JvmStatic
    fun ActionBar.setHeight(height: Int) {
        val layoutParams = binding.cl.layoutParams
        layoutParams.height = height.dp2px()
    }
}

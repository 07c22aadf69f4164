/*
 * Data binding adapters for SettingItem that copy layout attribute values into its binding's
 * fields or onto its root container cl. The String and @StringRes overloads share one attribute
 * name, so data binding picks the one that matches the expression's type. The Int form looks up
 * the text from resources at bind time.
 */
package com.rainy.ui.view

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

/**
 * SettingItem 的 dataBinding 自定义扩展方法
 */
object SettingItemAdapter {

    @BindingAdapter("detail")
    @JvmStatic
    fun SettingItem.setDetail(detail: String) {
        binding.detail = detail
    }

    @BindingAdapter("detail")
    @JvmStatic
    fun SettingItem.setDetail(@StringRes res: Int) {
        binding.detail = resources.getString(res)
    }

    @BindingAdapter("icon")
    @JvmStatic
    fun SettingItem.setIcon(icon: Int) {
        binding.icon = icon
    }

    @BindingAdapter("title")
    @JvmStatic
    fun SettingItem.setTitle(title: String) {
        binding.title = title
    }

    @BindingAdapter("title")
    @JvmStatic
    fun SettingItem.setTitle(@StringRes res: Int) {
        binding.title = resources.getString(res)
    }

    @BindingAdapter("gone_line")
    @JvmStatic
    fun SettingItem.setGoneLine(isGone: Boolean) {
        binding.isGone = isGone
    }
    @BindingAdapter("gone_image")
    @JvmStatic
    fun SettingItem.setGoneImage(isGone: Boolean) {
        binding.goneImage = isGone
    }
    @BindingAdapter("gone_right")
    @JvmStatic
    fun SettingItem.setGoneRight(isGone: Boolean) {
        binding.goneRight = isGone
    }

    @BindingAdapter("title_color")
    @JvmStatic
    fun SettingItem.setTitleColor(@ColorInt color: Int){
        binding.titleColor = color
    }
    @BindingAdapter("desc_color")
    @JvmStatic
    fun SettingItem.setDescColor(@ColorInt color: Int){
        binding.descColor = color
    }
    @BindingAdapter("line_color")
    @JvmStatic
    fun SettingItem.setLineColor(@ColorInt color: Int){
        binding.lineColor = color
    }

    @BindingAdapter("background_color")
    @JvmStatic
    fun SettingItem.setBgColor(color: Any){
        if (color is String){
            binding.cl.setBackgroundColor(Color.parseColor(color))
        }else if (color is Int){
            binding.cl.setBackgroundColor(color)
        }
    }
    @BindingAdapter("background_res")
    @JvmStatic
    fun SettingItem.setBgRes(res: Int){
        // Both background_res and background_color set the background of cl, so when both are
        // given, the one applied later wins.
        binding.cl.setBackgroundResource(res)
    }
    @BindingAdapter("height")
    @JvmStatic
    fun SettingItem.setHeight(height: Int) {
        // The height attribute is in dp and is converted to pixels before it is stored in cl's
        // existing layout params.
        val layoutParams = binding.cl.layoutParams
        layoutParams.height = height.dp2px()
    }
}

/*
 * Data binding adapters for SettingSwitch that push attribute values into its binding and style
 * the inner switch widget. The text, icon, line and checked attributes are plain field writes. The
 * onChange adapter, the two tint adapters and height work on the switch view or the root cl
 * directly. Each tint adapter runs only when both of its attributes are set.
 */
package com.rainy.ui.view

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object SettingSwitchAdapter {

    @BindingAdapter("title")
    @JvmStatic
    fun SettingSwitch.setTitle(title: String) {
        binding.title = title
    }

    @BindingAdapter("title")
    @JvmStatic
    fun SettingSwitch.setTitle(@StringRes res: Int) {
        binding.title = resources.getString(res)
    }

    @BindingAdapter("icon")
    @JvmStatic
    fun SettingSwitch.setIcon(icon: Int) {
        binding.icon = icon
    }

    @BindingAdapter("gone_image")
    @JvmStatic
    fun SettingSwitch.setGoneImage(isGone: Boolean) {
        binding.goneImage = isGone
    }

    @BindingAdapter("gone_line")
    @JvmStatic
    fun SettingSwitch.setGoneLine(isGone: Boolean) {
        binding.isGone = isGone
    }

    @BindingAdapter("title_color")
    @JvmStatic
    fun SettingSwitch.setTitleColor(@ColorInt color: Int) {
        binding.titleColor = color
    }

    @BindingAdapter("line_color")
    @JvmStatic
    fun SettingSwitch.setLineColor(@ColorInt color: Int) {
        binding.lineColor = color
    }

    @BindingAdapter("checked")
    @JvmStatic
    fun SettingSwitch.setChecked(checked: Boolean) {
        binding.checked = checked
    }

    @BindingAdapter("background_color")
    @JvmStatic
    fun SettingSwitch.setBgColor(@ColorInt color: Int) {
        binding.cl.setBackgroundColor(color)
    }

    @BindingAdapter("background_res")
    @JvmStatic
    fun SettingSwitch.setBgRes(res: Int) {
        binding.cl.setBackgroundResource(res)
    }

    /**
     *  开关状态监听，仅在用户按下开关时回调
     */
    @BindingAdapter("onChange")
    @JvmStatic
    fun SettingSwitch.setChange(action: (Boolean) -> Unit) {
        binding.settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            action(isChecked)
        }
    }


    /**
     * 设置圆点（thumb）颜色
     * thumbColor: 选中时颜色
     * trackColor: 未选中时颜色
     */
    @BindingAdapter("thumb_color","track_color",requireAll = true)
    @JvmStatic
    fun SettingSwitch.setThumbColor(
            @ColorInt thumbColor: Int = Color.parseColor("#FFFF6633"),
            @ColorInt trackColor: Int = Color.parseColor("#FFf1f1f1")
    ) {
        // ColorStateList takes the first state set that matches, so the checked set must come
        // before the empty set, which matches every state. A checked switch gets thumbColor, and
        // any other state gets trackColor.
        val checkedState = intArrayOf(android.R.attr.state_checked)
        // The default arguments only serve direct Kotlin calls. Because requireAll is set, data
        // binding always supplies both colors, and their order must line up with the state sets.
        val colors = intArrayOf(thumbColor, trackColor)
        DrawableCompat.setTintList(
                binding.settingSwitch.thumbDrawable, ColorStateList(
                arrayOf(
                        checkedState,
                        intArrayOf()
                ), colors
        )
        )
    }

    /**
     * 设置轨道（track）颜色
     * thumbColor: 选中时颜色
     * trackColor: 未选中时颜色
     */
    @BindingAdapter("thumb_bg_color","track_bg_color",requireAll = true)
    @JvmStatic
    fun SettingSwitch.setTrackColor(
            @ColorInt thumbColor: Int = Color.parseColor("#4DFF6633"),
            @ColorInt trackColor: Int = Color.parseColor("#4d2f2f2f")
    ) {
        val colors = intArrayOf(thumbColor, trackColor)
        val checkedState = intArrayOf(android.R.attr.state_checked)
        // Uses the same checked-first tint mapping as setThumbColor, applied to the track drawable
        // instead of the thumb.
        DrawableCompat.setTintList(
                binding.settingSwitch.trackDrawable, ColorStateList(
                arrayOf(
                        checkedState,
                        intArrayOf()
                ), colors
        )
        )
    }

    @BindingAdapter("height")
    @JvmStatic
    fun SettingSwitch.setHeight(height: Int) {
        val layoutParams = binding.cl.layoutParams
        layoutParams.height = height.dp2px()
        // Assigning the params back through setLayoutParams requests a new layout, so the changed
        // height takes effect.
        binding.cl.layoutParams = layoutParams
    }
}

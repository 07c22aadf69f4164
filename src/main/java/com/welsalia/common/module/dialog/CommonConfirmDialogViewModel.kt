/*
 * Holds optional text and colours for a two-button confirm dialog; view-taking click handlers
 * forward to open hooks that subclasses override per button.
 */
package com.welsalia.common.module.dialog

import android.view.View

open class CommonConfirmDialogViewModel(
    val title: String? = null, // 弹窗标题
    val message: String? = null, // 弹窗内容
    val negativeLabel: String? = null, // 左边按钮内容
    val positiveLabel: String? = null, // 右边按钮内容
    val negativeColor: Int? = null, // 左边按钮相应色值
    val positiveColor: Int? = null, // 右边按钮相应色值
) {
    open fun onClickNegative() { // 左边点击方法

    }

    open fun onClickPositive() { // 右边点击方法

    }

    /**
     * The view is ignored; this overload only suits listeners that pass the clicked view.
     */
    fun onClickNegative(view: View) {
        onClickNegative()
    }

    fun onClickPositive(view: View) {
        onClickPositive()
    }
}

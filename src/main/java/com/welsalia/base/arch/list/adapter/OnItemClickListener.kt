/*
 * Callback for a tap on a list item, given the clicked view, the item and its position.
 */
package com.welsalia.base.arch.list.adapter

import android.view.View

/**
 * item 点击事件
 *
 */
interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}

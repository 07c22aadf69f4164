/*
 * Callback for a long press on a list item, given the view, the item and its position, and
 * returning a Boolean to the caller.
 */
package com.welsalia.base.arch.list.adapter

import android.view.View

/**
 *  item 点击长事件
 *
 *
 */
interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, item: T, position: Int): Boolean
}

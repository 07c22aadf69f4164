/*
 * Gives list adapters a DiffUtil callback that treats equal items as the same item, so an edited
 * item is diffed as a removal and an insertion.
 */
package com.mellavel.ework.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

object ListHelper {

    /**
     * Items and contents are both compared with equals.
     */
    fun <T : Any> getSimpleItemCallback(): DiffUtil.ItemCallback<T> {
        return object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }
    }
}

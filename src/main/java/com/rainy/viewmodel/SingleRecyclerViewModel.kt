/*
 * Builds a single-layout item binder from the subclass's variableId and layoutId, and forwards
 * each item and SparseArray it reports to bind, which does nothing unless overridden.
 */
package com.rainy.viewmodel

import android.util.SparseArray

import androidx.annotation.LayoutRes

import com.rainy.databinding.recyclerview.item.ItemBinder
import com.rainy.databinding.recyclerview.item.ItemBinderBase

abstract class SingleRecyclerViewModel<T : Any> : RecyclerAndroidViewModel<T>() {

    override fun createItemBinder(): ItemBinder<T> {
        return ItemBinderBase(variableId(), layoutId()) { item, array ->
            this.bind(item, array)
        }
    }

    open fun bind(item: T, array: SparseArray<Any>) {
    }

    abstract fun variableId(): Int
    @LayoutRes
    abstract fun layoutId(): Int

}

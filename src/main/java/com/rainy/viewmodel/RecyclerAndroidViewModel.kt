/*
 * Holds a recycler list in LiveData and exposes the subclass hooks for diffing, clicks and binding
 * as function-typed properties, so they can be passed on as lambdas. Each diff* edit copies the
 * current list, changes the copy and sends it through diffUpdateData, which subclasses may
 * override. While data holds no list, every edit is silently skipped.
 */
package com.rainy.viewmodel

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.rainy.base.BaseViewModel
import com.rainy.databinding.recyclerview.item.ItemBinder

abstract class RecyclerAndroidViewModel<T : Any> : BaseViewModel() {

    var data = MutableLiveData<List<T>>()

    abstract fun createItemBinder(): ItemBinder<T>

    abstract fun diffContentHolder(oldItem: T, newItem: T): Boolean

    abstract fun diffItemHolder(oldItem: T, newItem: T): Boolean

    open fun itemClick(pos: Int, item: T) {

    }

    open fun itemLongClick(pos: Int, item: T) {

    }

    open fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
    }

    open fun itemChangePayload(bundle: Bundle, oldItem: T, newItem: T) {
    }

    open fun itemChangeBindViewHolder(dataBinding: ViewDataBinding, bundle: Bundle, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
    }

    var intervalTime = 500

    fun itemBinder() = createItemBinder()

    /**
     * Inside each lambda the call resolves to the same-named member method, not to the property,
     * so subclass overrides are reached.
     */
    val diffContentHolder: (T, T) -> Boolean = { old, new -> diffContentHolder(old, new) }
    val diffItemHolder: (T, T) -> Boolean = { old, new -> diffItemHolder(old, new) }
    val itemClick: (Int, T) -> Unit = { pos, item -> itemClick(pos, item) }
    val itemLongClick: (Int, T) -> Unit = { pos, item -> itemLongClick(pos, item) }
    val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit = { dataBinding, pos, item, viewHolder ->
        itemBindViewHolder(dataBinding, pos, item, viewHolder)
    }
    val itemChangePayload: (Bundle, T, T) -> Unit = { bundle, old, new ->
        itemChangePayload(bundle, old, new)
    }
    val itemChangeBindViewHolder: (ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder) -> Unit = { dataBinding, bundle, pos, item, viewHolder ->
        itemChangeBindViewHolder(dataBinding, bundle, pos, item, viewHolder)
    }

    /**
     * All edit helpers end here; LiveData requires that value is set on the main thread.
     */
    open fun diffUpdateData(data: List<T>) {
        this.data.value = data
    }

    fun diffUpdateItem(pos: Int, item: T) {
        val list = this.data.value ?: return
        // Editing a copy leaves the previously posted list object untouched.
        val newList = ArrayList(list)
        // pos must be in 0 until size, or set throws IndexOutOfBoundsException.
        newList[pos] = item
        diffUpdateData(newList)
    }

    fun diffAddItem(pos: Int, item: T) {
        val list = this.data.value ?: return
        val newList = ArrayList(list)
        // pos may also equal size; for a list of 3, positions 0 to 3 are accepted, and 3 appends.
        newList.add(pos, item)
        diffUpdateData(newList)
    }
    fun diffAddItem(item: T) {
        val list = this.data.value ?: return
        val newList = ArrayList(list)
        newList.add(item)
        diffUpdateData(newList)
    }

    fun diffRemoveItem(pos: Int) {
        val list = this.data.value ?: return
        val newList = ArrayList(list)
        // Same range as set: for a list of 3, only positions 0 to 2 are accepted.
        newList.removeAt(pos)
        diffUpdateData(newList)
    }


}

/*
 * Supports several item types in one recycler list: createItemBinder builds a MultipleItemBinder
 * whose callback stores the given binder list and passes it to multipleItem. On each bind, the
 * base hook runs first and then every stored binder runs.
 */
package com.rainy.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rainy.databinding.recyclerview.item.ItemBinder
import com.rainy.databinding.recyclerview.item.ItemTypeBinderBase
import com.rainy.databinding.recyclerview.item.MultipleItemBinder

abstract class MultipleRecyclerViewModel<T : Any> : RecyclerAndroidViewModel<T>() {

    // Item type binders, set once the item binder has been created
    lateinit var list: List<ItemTypeBinderBase<T>>

    override fun createItemBinder(): ItemBinder<T> {
        return MultipleItemBinder { this.list = it;multipleItem(it) }
    }

    abstract fun multipleItem(list: List<ItemTypeBinderBase<T>>)

    override fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
        super.itemBindViewHolder(dataBinding, pos, item, viewHolder)
        // This reads the lateinit list, so binding throws if the MultipleItemBinder callback has
        // not yet run.
        list.forEach {
            it.onBindViewHolder(dataBinding, pos, item, viewHolder)
        }
    }
}

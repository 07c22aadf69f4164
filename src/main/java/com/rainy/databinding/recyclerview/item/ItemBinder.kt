/*
 * Chooses the layout id for each item and binds its data; the default bind sets nothing and
 * returns false.
 */
package com.rainy.databinding.recyclerview.item

import androidx.databinding.ViewDataBinding

/**
 * binder item view
 */
interface ItemBinder<T> {

    fun getLayoutId(position: Int, data: T): Int

    fun bind(viewDataBinding: ViewDataBinding, position: Int, data: T) = false

}

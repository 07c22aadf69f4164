/*
 * Binds every item with the same layout, setting the item under variableId and, when an action is
 * given, extra binding variables that action fills in for each item.
 */
package com.rainy.databinding.recyclerview.item

import android.util.Log
import android.util.SparseArray

import androidx.annotation.LayoutRes
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding

/**
 * binder base
 */
open class ItemBinderBase<T>(val variableId: Int,
                             @LayoutRes val layoutId: Int,
                             val action: ((data: T, extra: SparseArray<Any>) -> Unit)? = null
) : ItemBinder<T> {

    override fun getLayoutId(position: Int, data: T): Int = layoutId

    /**
     * The action fills a fresh SparseArray per call, keyed by binding variable id; the first entry
     * the layout rejects is logged and ends the bind with false, so the item variable is then
     * never set. Otherwise the result is whether the layout accepted variableId.
     */
    override fun bind(viewDataBinding: ViewDataBinding, position: Int, data: T): Boolean {
        action?.let {
            val sparseArray = SparseArray<Any>()
            it.invoke(data, sparseArray)
            sparseArray.forEach { key, value ->
                if (!viewDataBinding.setVariable(key, value)) {
                    Log.e(TAG, "bind failed key is $key value is $value")
                    return false
                }
            }
        }
        return viewDataBinding.setVariable(variableId, data)
    }

    companion object {
        const val TAG = "ItemBaseHandler"
    }

}

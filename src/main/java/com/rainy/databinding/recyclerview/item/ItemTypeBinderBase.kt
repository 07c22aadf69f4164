/*
 * Base for one item type inside MultipleItemBinder: canBinder decides whether this type claims an
 * item at a position, and bind sets the fixed extras from bindExtra before ItemBinderBase sets the
 * item variable. It is built without an action, so the parent's per-item extras step is skipped;
 * onBindViewHolder is left for subclasses to define.
 */
package com.rainy.databinding.recyclerview.item

import android.util.Log
import android.util.SparseArray

import androidx.annotation.LayoutRes
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * multi binder base
 */
abstract class ItemTypeBinderBase<T>(variableId: Int, @LayoutRes layoutId: Int) : ItemBinderBase<T>(variableId, layoutId) {

    abstract fun canBinder(position: Int, data: T): Boolean

    abstract fun onBindViewHolder(viewDataBinding: ViewDataBinding,
                                  position: Int,
                                  data: T,
                                  viewHolder: RecyclerView.ViewHolder)

    open fun bindExtra() :SparseArray<Any>? = null

    override fun bind(viewDataBinding: ViewDataBinding, position: Int, data: T): Boolean {
        // bindExtra is called on every bind; an extra the layout rejects is only logged and
        // binding continues, unlike the parent's action extras, which stop it.
        bindExtra()?.forEach { key, value ->
            if (!viewDataBinding.setVariable(key,value)) {
                Log.e(TAG, "bind failed key is $key value is $value")
            }
        }
        return super.bind(viewDataBinding, position, data)
    }
    
    companion object {
        const val TAG = "ItemTypeBinderBase"
    }
}

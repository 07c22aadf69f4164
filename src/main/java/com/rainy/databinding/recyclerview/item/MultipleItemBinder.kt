/*
 * Combines several item-type binders behind one ItemBinder: the constructor's action fills list
 * once, and both layout lookup and binding go to the first binder whose canBinder accepts the
 * item, so the order of list sets priority when types overlap.
 */
package com.rainy.databinding.recyclerview.item

import android.util.Log

import androidx.databinding.ViewDataBinding

class MultipleItemBinder<T>(action: (list: MutableList<ItemTypeBinderBase<T>>) -> Unit) : ItemBinder<T> {

    val list: MutableList<ItemTypeBinderBase<T>> = ArrayList()

    init {
        action.invoke(list)
    }

    override fun getLayoutId(position: Int, data: T): Int {
        list.forEach {
            if (it.canBinder(position, data)) return it.getLayoutId(position, data)
        }
        Log.e(TAG, "no found canBinder layout from getLayoutId")
        // When no binder claims the item, -1 is returned in place of a layout id.
        return FAILED_VALUE
    }

    override fun bind(viewDataBinding: ViewDataBinding, position: Int, data: T): Boolean {
        list.forEach {
            if (it.canBinder(position, data)) return it.bind(viewDataBinding, position, data)
        }
        Log.e(TAG, "no found canBinder layout from bind")
        // No matching binder means nothing is bound, and false is returned.
        return false
    }

    companion object {
        const val TAG = "MultipleItemBinder"
        /**
         * failed flag
         */
        const val FAILED_VALUE = -1
    }

}

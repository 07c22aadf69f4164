/*
 * Binding adapters for RecyclerView that attach a DiffAdapter built from layout attributes and
 * hand it the items LiveData, plus setters for a linear or grid layout manager and a Kotlin-only
 * spacing decoration helper. The first binding on a view creates the adapter with the binder and
 * callbacks set at that moment; later bindings find that adapter, keep it, and only pass items to
 * it again.
 */
package com.rainy.databinding.recyclerview.adapter

import android.os.Bundle

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rainy.databinding.recyclerview.item.ItemBinder

import kotlin.jvm.JvmStatic

object RecyclerViewBindAdapter {

    const val TAG = "RecyclerViewBindAdapter"

    @JvmStatic
    @BindingAdapter(value = [
        "items",
        "itemBinder",
        "diffItemHolder",
        "diffContentHolder",
        "itemClickHandler",
        "itemLongClickHandler",
        "itemClickInterval",
        "itemBindViewHolder",
        "itemChangePayload",
        "itemChangeBindViewHolder"
    ],
            requireAll = false)
    /**
     * With requireAll = false any subset of these attributes may be set; the callbacks are read
     * only when no adapter is attached yet.
     */
    fun <T> RecyclerView.setItemDiffHandler(items: MutableLiveData<List<T>>,
                                            itemBinder: ItemBinder<T>,
                                            diffItemHolder: (T, T) -> Boolean,
                                            diffContentHolder: (T, T) -> Boolean,
                                            itemClickHandler: ((Int, T) -> Unit)? = null,
                                            itemLongClickHandler: ((Int, T) -> Unit)? = null,
                                            itemClickInterval: Int? = null,
                                            itemBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)? = null,
                                            itemChangePayload: ((Bundle, T, T) -> Unit)? = null,
                                            itemChangeBindViewHolder: ((ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder) -> Unit)? = null
    ) {

        // A negative interval is raised to 0 (for example -50 becomes 0); a missing interval stays
        // null and is passed on as null.
        val interval = itemClickInterval?.coerceAtLeast(0)
        // An adapter already on the view is reused, so binder and callbacks from later bindings
        // are ignored; with no adapter a new one is built and assigned through also.
        val adapter: DiffAdapter<T> = (this.adapter as DiffAdapter<T>?) ?: DiffAdapter<T>(
                itemBinder,
                itemClickHandler,
                itemLongClickHandler,
                interval,
                diffItemHolder,
                diffContentHolder,
                itemBindViewHolder,
                itemChangePayload,
                itemChangeBindViewHolder
        ).also { this.adapter = it }

        // Each binding, the first included, passes the items LiveData to the adapter.
        adapter.update(items)
    }

    /**
     * Not marked as a binding adapter or JvmStatic, so it is only usable from Kotlin code;
     * spanCount defaults to 3, and each call adds one more decoration.
     */
    fun RecyclerView.addSpaceItemDecoration(space: Int, spanCount: Int = 3) {
        addItemDecoration(MainSpaceDecoration(space, spanCount))
    }

    @JvmStatic
    @BindingAdapter(value = ["horizontal_manager"], requireAll = false)
    fun RecyclerView.setHorizontalManager(isHorizontal: Boolean) {
        // Each binding replaces the layout manager with a new one; reverseLayout is always false.
        layoutManager = LinearLayoutManager(context, if (isHorizontal) {
            RecyclerView.HORIZONTAL
        } else {
            RecyclerView.VERTICAL
        }, false)
    }

    @JvmStatic
    @BindingAdapter(value = ["gridLayout_manager"], requireAll = false)
    fun RecyclerView.setGridLayoutManager(spanCount: Int) {
        // Replaces any layout manager set before with a grid of spanCount columns.
        layoutManager = GridLayoutManager(context, spanCount)
    }

}

package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener

/**
 * An adapter of one item layout [layoutId] whose item is bound to [brId] and whose clicks, on the
 * item view and on views bound to [listenerBrId], go to this listener.
 */
fun <T : Any> OnItemClickListener<T>.createPageAdapter(
    brId: Int,
    layoutId: Int,
    listenerBrId: Int
): CommonAdapter<T> = object : CommonAdapter<T>(
    EqualsItemCallback(),
    brId,
    listenerBrId,
    this@createPageAdapter
) {
    override fun getLayoutId(viewType: Int): Int = layoutId
}

private class EqualsItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds each item to its layout's data-binding variable [brId]. With an [onItemClickListener],
 * clicks on the item view, and on views bound to the variable [listenerBrId] (a
 * View.OnClickListener), reach onItemClick with the clicked view, the item and its position.
 */
abstract class CommonAdapter<T>(
    itemCallback: DiffUtil.ItemCallback<T>,
    private val brId: Int,
    private val listenerBrId: Int? = null,
    private val onItemClickListener: OnItemClickListener<T>? = null
) : ListAdapter<T, CommonAdapter.BindingViewHolder>(itemCallback) {

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(brId, item)
        onItemClickListener?.let { listener ->
            val clickListener = View.OnClickListener { view ->
                listener.onItemClick(view, item, holder.bindingAdapterPosition)
            }
            listenerBrId?.let { holder.binding.setVariable(it, clickListener) }
            holder.itemView.setOnClickListener(clickListener)
        }
        holder.binding.executePendingBindings()
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

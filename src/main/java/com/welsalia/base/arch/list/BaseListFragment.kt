package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.arch.stateview.StateView

/**
 * A list page: its layout holds a RecyclerView R.id.recyclerView (given [mAdapter], linear unless
 * the page sets another layout manager), optionally a SwipeRefreshLayout R.id.refreshLayoutView
 * (pull calls onRefresh) and a container R.id.appPageStateContainer where the loading, empty and
 * error states show. The page itself starts the first load with mViewModel.onFetchData().
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMFragment<VB, VM>(), OnItemClickListener<T> {

    abstract val mAdapter: CommonAdapter<T>

    /**
     * The state views of this page; retry on the error state fetches the list again.
     */
    open fun getStateViewBuilder(): StateView.Builder {
        return StateView.Builder(
            component = this,
            onRetryClickListener = View.OnClickListener { mViewModel.onFetchData() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.let { recyclerView ->
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
            recyclerView.adapter = mAdapter
        }
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
        refreshLayout?.setOnRefreshListener { mViewModel.onRefresh() }

        val stateView = getStateViewBuilder().build()
        mViewModel.oList.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        mViewModel.oIsRefreshing.observe(viewLifecycleOwner) { refreshLayout?.isRefreshing = it }
        mViewModel.oPageState.observe(viewLifecycleOwner) { stateView.handlePageState(it) }
    }
}

package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * A list loaded whole through [loadList]; the items go to [oList], the page state to oPageState
 * (EMPTY for an empty list) and the pull-to-refresh spinner follows [oIsRefreshing].
 * Loads are started from the main thread.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    val oList = MutableLiveData<List<T>>()

    val oIsRefreshing = MutableLiveData(false)

    abstract suspend fun loadList(): List<T>

    open fun onLoadMore() {
    }

    /**
     * First load: the loading state covers the page until the list arrives.
     */
    open fun onFetchData() {
        load(LoadType.FETCH)
    }

    /**
     * Reload with the refresh spinner instead of the loading state.
     */
    open fun onRefresh() {
        load(LoadType.REFRESH)
    }

    private fun load(loadType: LoadType) {
        if (loadType == LoadType.REFRESH) {
            oIsRefreshing.value = true
        } else {
            oPageState.value = PageState(PageStateType.LOADING, loadType = loadType)
        }
        execute { loadList() }
            .onSuccess { list ->
                oIsRefreshing.value = false
                oList.value = list ?: emptyList()
                val type = if (list.isNullOrEmpty()) PageStateType.EMPTY else PageStateType.NORMAL
                oPageState.value = PageState(type, loadType = loadType)
            }
            .onError { e ->
                oIsRefreshing.value = false
                oPageState.value = PageState(PageStateType.ERROR, throwable = e, loadType = loadType)
            }
    }
}

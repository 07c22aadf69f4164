package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsalia.base.coroutine.Coroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseViewModel(val app: Application) : ViewModel(), CoroutineScope by MainScope() {

    /**
     * The page state a list page shows over its content (loading, empty, error or none).
     */
    val oPageState = MutableLiveData<PageState>()

    /**
     * Runs [block] on [context] (IO by default) in this view model's scope; the returned
     * [Coroutine] takes onSuccess / onError callbacks, which run on the main thread.
     */
    fun <T> execute(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine(this, context, block)

    /**
     * Like [execute], and also posts LOADING before the block, then NORMAL or ERROR after it.
     */
    fun <T> executeWithPageState(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        oPageState.postValue(PageState(PageStateType.LOADING))
        return execute(context) {
            try {
                block(this).also { oPageState.postValue(PageState(PageStateType.NORMAL)) }
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    oPageState.postValue(PageState(PageStateType.ERROR, throwable = e))
                }
                throw e
            }
        }
    }

    fun setStateEmpty() {
        oPageState.postValue(PageState(PageStateType.EMPTY))
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}

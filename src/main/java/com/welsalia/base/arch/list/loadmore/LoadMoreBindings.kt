/*
 * Data binding adapters that turn a LoadMoreState into a load-more footer. The progress bar is
 * visible only in STATE_LOADING. The text shows a string resource for every state except
 * STATE_NONE, which clears it.
 */
package com.welsalia.base.arch.list.loadmore

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.welsalia.base.R

@BindingAdapter("loadMoreProgress")
fun bindingLoadMoreProgress(progressBar: ProgressBar, state: LoadMoreState) {
    progressBar.visibility =
        when (state) {
            LoadMoreState.STATE_LOADING -> View.VISIBLE
            LoadMoreState.STATE_FINISHED -> View.GONE
            LoadMoreState.STATE_ERROR -> View.GONE
            LoadMoreState.STATE_NONE -> View.GONE
            LoadMoreState.STATE_END -> View.GONE
        }
}

@BindingAdapter("loadMoreText")
fun bindingLoadMoreText(textView: TextView, state: LoadMoreState) {
    // The else branch catches only STATE_NONE, because the other four states are listed. Its empty
    // string clears any earlier text.
    textView.text = when (state) {
        LoadMoreState.STATE_LOADING -> textView.resources.getString(R.string.list_loading)
        LoadMoreState.STATE_FINISHED -> textView.resources.getString(R.string.list_load_finish)
        LoadMoreState.STATE_ERROR -> textView.resources.getString(R.string.list_load_error)
        LoadMoreState.STATE_END -> textView.resources.getString(R.string.list_no_more)
        else -> ""
    }
}

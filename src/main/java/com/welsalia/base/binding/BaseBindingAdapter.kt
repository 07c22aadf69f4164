package com.welsalia.base.binding

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Shows or hides [view]; a hidden view is GONE unless [isInvisible] is true. An animation given
 * for the change runs only when the visibility really changes.
 */
fun isShow(view: View, isShow: Boolean, isInvisible: Boolean?, showAnimation: Animation?, hideAnimation: Animation?) {
    val visibility = when {
        isShow -> View.VISIBLE
        isInvisible == true -> View.INVISIBLE
        else -> View.GONE
    }
    if (view.visibility == visibility) return
    val animation = if (isShow) showAnimation else hideAnimation
    view.visibility = visibility
    animation?.let { view.startAnimation(it) }
}

/**
 * @param color a colour string Color.parseColor reads, e.g. "#FF000000"; null or empty leaves the
 * colour as it is
 */
fun bindTextColor(view: TextView, color: String?) {
    if (!color.isNullOrEmpty()) {
        view.setTextColor(Color.parseColor(color))
    }
}

/**
 * Loads a file path, a content or file uri, or a web url into [view]; null clears it.
 */
fun bindFilePathOrUriToImage(view: ImageView, pathOrUri: String?) {
    Glide.with(view).load(pathOrUri).into(view)
}

fun ImageView.bindSrcToImage(url: String?, @DrawableRes placeholder: Int?, @DrawableRes error: Int?) {
    val options = RequestOptions()
    placeholder?.let { options.placeholder(it) }
    error?.let { options.error(it) }
    Glide.with(this).load(url).apply(options).into(this)
}

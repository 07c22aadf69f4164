/*
 * Shows a loading, error or empty layout on top of an activity's or fragment's content, and
 * removes it when the page returns to normal. handlePageState first asks findView for a host
 * container and context. It then drops any view with the state_view id from that host, inflates or
 * reuses the layout chosen from the Builder's ids, and passes it to addSetupStateContent. That
 * method attaches the view, fills in the message and sets up the retry and touch handling.
 * Inflated views are cached per layout id, so repeated state changes reuse the same view objects.
 */
package com.welsalia.base.arch.stateview

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

import timber.log.Timber

/**
 * @param component 可用 fragment 或 activity，宿主容器依次查找 appPageStateContainer、appContent，
 * activity 最后使用 android.R.id.content，fragment 最后使用根布局（须为 FrameLayout）
 * @param background 自定义背景资源（可为空）
 * @param onRetryClickListener 重试 监听器
 * @param interruptTouchEvent 是否拦截触摸事件
 *
 */
class StateView(val builder: Builder) {

    /**
     * Inflated state layouts keyed by layout resource id. States that share an id share one view,
     * and a cached view keeps the text and listeners that earlier calls gave it.
     */
    val cache = SparseArray<View>(3)


    /**
     * 处理页面状态视图显示
     */
    fun handlePageState(pageState: PageState) {
        val findHostPair = findView()
        // Without a usable host or context, the state change is only logged and otherwise ignored.
        if (findHostPair == null) {
            Timber.d("Can't find host")
            return
        }
        val (host, context) = findHostPair
        when (pageState.pageStateType) {
            PageStateType.NORMAL -> {
                // 返回正常状态应移除 StateContent
                removeExistView(host)
            }

            else -> {
                // The earlier state view is removed first, so switching from loading to error
                // replaces the view rather than stacking a second one.
                removeExistView(host)

                // Every state other than LOADING and ERROR, EMPTY included, uses the empty layout.
                // The ids are read from the Builder on each call, so a changed id inflates and
                // caches a new view.
                val layoutId = when (pageState.pageStateType) {

                    PageStateType.LOADING -> builder.layoutLoadingId

                    PageStateType.ERROR -> builder.layoutErrorId
                    PageStateType.EMPTY -> builder.layoutEmptyId
                    else -> {
                        //未定义的状态都以空视为默认值
                        builder.layoutEmptyId
                    }
                }

                var stateContent = cache.get(layoutId)
                if (stateContent == null) {
                    // The host is passed only for layout params, because attachToRoot is false.
                    // The fixed state_view id is what removeExistView later searches for.
                    stateContent =
                        LayoutInflater.from(context).inflate(layoutId, host, false)
                            .apply {
                                id = R.id.state_view
                            }
                    cache.put(layoutId, stateContent)
                }
                addSetupStateContent(
                    pageStateContent = stateContent,
                    host =host,
                    pageState = pageState
                )
            }
        }
    }

    /**
     * 移除已存在的 PageState 视图
     */
    fun removeExistView(host: ViewGroup) {
        host.findViewById<View>(R.id.state_view).let {
            host.removeView(it)
        }
    }

    /**
     * 设置页面状态视图内容并将其添加到宿主容器中
     */
    fun addSetupStateContent(
        pageStateContent: View,
        host: ViewGroup,
        pageState: PageState,
    ) {
        // A cached view still in an earlier host, such as a fragment's destroyed view, leaves it
        // first. The view is added last, so it draws above the host's other children.
        (pageStateContent.parent as? ViewGroup)?.removeView(pageStateContent)
        host.addView(pageStateContent)
        builder.background?.let {
            pageStateContent.setBackgroundResource(it)
        }
        val msgView = pageStateContent.findViewById<TextView>(R.id.state_view_msg)
        // An explicit msg takes priority over the throwable's message. When both are null the text
        // view is left unchanged, so a cached view can still show an earlier message.
        val msg = pageState.msg ?: pageState.throwable?.message
        msg?.let {
            msgView?.text = it
        }
        // Only the ERROR state wires the retry button, and only if the layout contains
        // state_view_bt_retry.
        if (pageState.pageStateType == PageStateType.ERROR) {
            pageStateContent.findViewById<View>(R.id.state_view_bt_retry)
                ?.setOnClickListener(builder.onRetryClickListener)
        }

        if (builder.interruptTouchEvent) {
            // An empty click listener makes the view clickable, so it consumes taps instead of
            // passing them to the views beneath it.
            pageStateContent.setOnClickListener {
                // 空点击事件，拦截触摸不传递给下层视图
            }
        }
    }


    /**
     * 查找合适的父容器布局和上下文环境
     */
    fun findView(): Pair<ViewGroup, Context>? {
        //查询 R.id.appPageStateContainer、R.id.appContent 或 android.R.id.content 作为 输出；
        var host: ViewGroup? = null
        var context: Context? = null
        // Any component other than a BaseActivity or Fragment leaves context null, so the lookup
        // returns null.
        when (val component = builder.component) {
            is BaseActivity -> {
                context = component
                var inputView =
                    component.findViewById<ViewGroup?>(R.id.appPageStateContainer)
                if (inputView == null) {
                    inputView =
                        component.findViewById<ViewGroup?>(R.id.appContent)
                }
                host =
                    inputView
                        ?: component.findViewById(
                            android.R.id.content
                        )

            }
            is Fragment -> {
                val fragmentView = component.view
                // A fragment without a created view yields no host and no context.
                if (fragmentView != null) {
                    context = component.requireActivity()
                    var inputView =
                        fragmentView.findViewById<ViewGroup?>(R.id.appPageStateContainer)
                    if (inputView == null) {
                        inputView =
                            fragmentView.findViewById<ViewGroup?>(R.id.appContent)
                    }
                    // When neither container is found, the fragment's root is used only if it is a
                    // FrameLayout. Otherwise host stays null.
                    if(inputView!=null) host=inputView
                    else if(fragmentView is FrameLayout) host = fragmentView

                }
            }
        }
        if (context == null) {
            Timber.d("Content is null")
            return null
        }
        // A null host fails every type check, so this check also returns null for the fragment
        // with no host, before host!! below is reached.
        if ((host is FrameLayout || host is ConstraintLayout || host is RelativeLayout).not()) {
            Timber.d("Host layout must be FrameLayout or ConstraintLayout")
            return null
        }
        return host!! to context
    }

    /**
     * Holds the settings that StateView reads on each call. The component must be a BaseActivity
     * or a Fragment for findView to find a host.
     */
    class Builder(
        val component: Any,
        @DrawableRes
        val background: Int? = null,
        val interruptTouchEvent: Boolean = true,
        val onRetryClickListener: View.OnClickListener,
        @LayoutRes
        var layoutLoadingId: Int = R.layout.base_layout_loading,
        @LayoutRes
        var layoutEmptyId: Int = R.layout.base_layout_empty,
        @LayoutRes
        var layoutErrorId: Int = R.layout.base_layout_error,
    ) {
        fun build(): StateView {
            return StateView(this)
        }
    }
}

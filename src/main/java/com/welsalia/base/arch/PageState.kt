/*
 * Mutable page status: a type plus optional message, error and load type, with infix setters that
 * return the same instance for chaining and a shallow clone.
 */
package com.welsalia.base.arch

import com.welsalia.base.toShowMsg

data class PageState(
    val pageStateType: PageStateType,
    var msg: String? = null,
    var throwable: Throwable? = null,
    var loadType: LoadType = LoadType.FETCH
) :
    Cloneable {

    public override fun clone(): Any = super.clone()

    /**
     * 设置加载信息
     */
    infix fun msg(newMsg: String?) = apply { msg = newMsg }

    /**
     * 设置错误
     */
    infix fun error(throwable: Throwable?) = apply { this.throwable = throwable }

    infix fun loadType(loadType: LoadType) = apply { this.loadType = loadType }


    fun getShowMsg(): String? {
        // Falls back from msg to the throwable's text to a fixed unknown-error message.
        return msg ?: throwable?.toShowMsg() ?: "客户端未知错误"
    }

}

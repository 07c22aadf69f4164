/*
 * States a page shows: content, loading, empty or error.
 */
package com.welsalia.base.arch

enum class PageStateType {
    NORMAL,
    LOADING,
    EMPTY,
    ERROR
}

/*
 * Ways a list load starts: first fetch, refresh or next page.
 */
package com.welsalia.base.arch

enum class LoadType {
    FETCH,
    REFRESH,
    LOAD_MORE
}

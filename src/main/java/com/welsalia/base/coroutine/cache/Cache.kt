/*
 * Defines a key-value cache with a size, store and lookup, plus removal and clearing that may
 * throw IOException.
 */
package com.welsalia.base.coroutine.cache

import java.io.IOException

interface Cache {

    /**
     * 设置最大可用大小
     */
    var size: Int

    /**
     * 添加一个记录
     */
    fun set(key: Any, value: Any)

    /**
     * 获取一个记录
     */
    fun get(key: Any): Any?


    /**
     * 延伸的
     */
    @Throws(IOException::class)
    fun remove(key: Any): Any

    @Throws(IOException::class)
    fun clear()
}

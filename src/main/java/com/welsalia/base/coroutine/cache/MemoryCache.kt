/*
 * Passes every Cache operation to an in-memory LruCache limited by the optional maxSize, which is
 * forwarded even when it is null.
 */
package com.welsalia.base.coroutine.cache

class MemoryCache constructor(maxSize: Long? = null) : Cache {

    private val lruCache: LruCache = LruCache(maxSize)


    override fun set(key: Any, value: Any) {
        lruCache.set(key, value)
    }


    override var size: Int
        get() = lruCache.size
        set(value) {
            lruCache.size = value
        }


    override fun get(key: Any): Any? {
        return lruCache.get(key)
    }

    override fun remove(key: Any): Any {
        return lruCache.remove(key)
    }

    override fun clear() {
        lruCache.clear()
    }
}

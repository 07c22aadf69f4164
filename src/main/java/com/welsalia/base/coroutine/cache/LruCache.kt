package com.welsalia.base.coroutine.cache

/**
 * In-memory least-recently-used map; a String value weighs its length, any other value weighs 1.
 * [size] is the limit: entries are dropped, oldest use first, while the total weight exceeds it.
 */
class LruCache(maxSize: Long? = null) {

    private val map = LinkedHashMap<Any, Any>(0, 0.75f, true)

    private var maxSize: Long = maxSize ?: DEFAULT_MAX_SIZE

    private var currentSize = 0L

    var size: Int
        @Synchronized get() = maxSize.toInt()
        @Synchronized set(value) {
            maxSize = value.toLong()
            trimToSize()
        }

    @Synchronized
    fun set(key: Any, value: Any) {
        map.put(key, value)?.let { currentSize -= weightOf(it) }
        currentSize += weightOf(value)
        trimToSize()
    }

    @Synchronized
    fun get(key: Any): Any? = map[key]

    @Synchronized
    fun remove(key: Any): Any {
        val removed = map.remove(key) ?: return false
        currentSize -= weightOf(removed)
        return true
    }

    @Synchronized
    fun clear() {
        map.clear()
        currentSize = 0L
    }

    private fun trimToSize() {
        val iterator = map.entries.iterator()
        while (currentSize > maxSize && iterator.hasNext()) {
            currentSize -= weightOf(iterator.next().value)
            iterator.remove()
        }
    }

    private fun weightOf(value: Any): Long = if (value is String) value.length.toLong() else 1L

    companion object {
        private const val DEFAULT_MAX_SIZE = 5L * 1024 * 1024
    }
}

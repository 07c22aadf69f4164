/*
 * Caches request results as Moshi JSON in two tiers: each save writes to both memory and disk, and
 * each get checks memory first and then disk. The shared INSTANCE holds size and version settings
 * that the lazy caches read only once, so cacheConfig affects them only if it runs before the
 * first save or get. Disk keys are the URL-encoded form of the original key.
 */
package com.welsalia.base.coroutine.cache

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.net.URLEncoder
import org.koin.java.KoinJavaComponent

class RequestCacheManager {

    var mMemoryCacheMaxSize = 5  * 1024 * 1024
    var mDiskCacheMaxSize = 10L * 1024 * 1024
    var mCacheVersion = 1
    var mValueCount = 1


    companion object {
        val INSTANCE by lazy { RequestCacheManager() }
    }

    fun cacheConfig(
        memoryCacheMaxSize: Int,
        diskCacheMaxSize: Long,
        cacheVersion: Int = 1,
        valueCount: Int = 1,
    ) {
        mMemoryCacheMaxSize = memoryCacheMaxSize
        mDiskCacheMaxSize = diskCacheMaxSize
        mCacheVersion = cacheVersion
        mValueCount = valueCount
    }

    val diskCache by lazy {
        DiskCache(
            mCacheVersion,
            mDiskCacheMaxSize,
            mValueCount
        )
    }

    val memoryCache by lazy {
        MemoryCache(mMemoryCacheMaxSize.toLong())
    }

    fun <T> save(key: String, value: T?, type: Type) {
        if (key == "" || value == null) return

        val toJson = KoinJavaComponent.inject(Moshi::class.java).value.adapter<T>(type)
            .toJson(value)

        memoryCache.set(key, toJson)
        diskCache.set(URLEncoder.encode(key, "utf-8"), toJson)
    }

    fun <T> get(key: String, type: Type): T? {
        /*
        先去内存缓存查, 内存中没有再去磁盘缓存中查
         */
        var value = memoryCache.get(key)

        if (value == null) {
            // Disk is read only after a memory miss, and a disk hit is not copied back into
            // memory.
            value = diskCache.get(URLEncoder.encode(key, "utf-8"))

            if (value == null) {
                return null
            }
        }

        return KoinJavaComponent.inject(Moshi::class.java).value.adapter<T>(type)
            .fromJson(value.toString())
    }
}

/*
 * Defines interchangeable strategies that combine a suspend network request with
 * RequestCacheManager reads and writes under a string key and a reflective Type. Each object
 * decides whether the cache is read, whether the request runs, whether a fresh result is saved,
 * and which callbacks receive a value. Cache work runs inside withContext(Dispatchers.IO), and the
 * strategies differ in which exceptions are logged through Timber and which reach the caller.
 */
package com.welsalia.base.coroutine.cache

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

sealed class RequestCacheStrategy {

    /**
     * The same key and type are used for both get and save, so a reader and a writer must agree on
     * both. Either callback may be null, and then that result is dropped silently.
     */
    abstract suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?)

    /**
     * 只要缓存
     */
    object RequestCacheOnly : RequestCacheStrategy() {
        // Never runs request or netCallback. A failed lookup, or an exception thrown by
        // cacheCallback, is only logged, so the caller cannot tell a miss from an error.
        override suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?) {
            withContext(Dispatchers.IO) {
                try {
                    val cache: T? = RequestCacheManager.INSTANCE.get(key, type)
                    if (cache != null) {
                        cacheCallback?.invoke(cache)
                    }
                } catch (e: Exception) {
                    Timber.d("cache executeFail: ${e.message}, key: $key, type: $type")
                }
            }
        }
    }

    /**
     * 网络请求成功后保存缓存
     */
    object RequestNetAndSaveCache : RequestCacheStrategy() {
        override suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?) {
            // A request failure propagates before anything is saved, and an exception from
            // netCallback also skips the save.
            val result = request()
            netCallback?.invoke(result)
            withContext(Dispatchers.IO) {
                try {
                    RequestCacheManager.INSTANCE.save(key, result, type)
                } catch (e: Exception) {
                    Timber.d("cache executeFail: ${e.message}, key: $key, type: $type")
                }
            }
        }
    }

    /**
     * 网络请求成功后保存缓存
     */
    object RequestNetAndIfFailCache : RequestCacheStrategy() {
        override suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?) {
            try {
                // The catch below covers both request() and netCallback. If netCallback throws
                // after a successful request, the cached value is also delivered through
                // cacheCallback.
                val value: T = request()
                netCallback?.invoke(value)

                withContext(Dispatchers.IO) {
                    try {
                        RequestCacheManager.INSTANCE.save(key, value, type)
                    } catch (e: Exception) {
                        Timber.d("cache executeFail: ${e.message}, key: $key, type: $type")
                    }
                }

            } catch (e: Exception) {
                Timber.d("net executeFail: ${e.message}, key: $key, type: $type")
                // Runs on the caller's context rather than IO and is not guarded, so an exception
                // from get or cacheCallback here propagates to the caller.
                val cache: T? = RequestCacheManager.INSTANCE.get(key, type)
                if (cache != null) {
                    cacheCallback?.invoke(cache)
                }
            }
        }
    }

    /**
     * 先取缓存，再请求网络并保存；有缓存时不回调网络结果
     */
    object RequestCacheAndSaveCache : RequestCacheStrategy() {
        override suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?) {
            // Kept outside withContext so later steps can see whether a cached value was
            // delivered. The captured var cannot be smart-cast, which is why !! is used below.
            var cache: T? = null
            withContext(Dispatchers.IO) {
                try {
                    cache = RequestCacheManager.INSTANCE.get(key, type)
                    if (cache != null) {
                        cacheCallback?.invoke(cache!!)
                    }
                } catch (e: Exception) {
                    Timber.d("cache executeFail, key: $key, type: $type, request: $request, cacheCallback: $cacheCallback, netCallback: $netCallback")
                }
            }
            try {
                val value: T = request()

                // The fresh value is saved even when a cached value was already shown, so the next
                // call sees newer data.
                withContext(Dispatchers.IO) {
                    try {
                        RequestCacheManager.INSTANCE.save(key, value, type)
                    } catch (e: Exception) {
                        Timber.d("save cache executeFail: ${e.message}, key: $key, type: $type")
                    }
                }
                // Example: cache hit plus request success gives cacheCallback only. A miss plus
                // success gives netCallback only. A hit plus failure gives cacheCallback and the
                // error is swallowed. A miss plus failure rethrows.
                if (cache == null) {
                    netCallback?.invoke(value)
                }
            } catch (e: Exception) {
                Timber.d("net executeFail: ${e.message}, key: $key, type: $type")
                if (cache == null) {
                    throw e
                }
            }
        }
    }

    /**
     * 要么取缓存，要么取网络
     */
    object RequestCacheOrNet : RequestCacheStrategy() {
        override suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?) {
            // Every step, callbacks included, runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                var cache: T? = null
                try {
                    cache = RequestCacheManager.INSTANCE.get(key, type)
                    if (cache != null) {
                        cacheCallback?.invoke(cache)
                    }
                } catch (e: Exception) {
                    Timber.d("cache executeFail: ${e.message}, key: $key, type: $type")
                }
                if (cache != null) {
                    // A hit ends the call before the request, so stale data is never refreshed
                    // here.
                    return@withContext
                }

                // Unlike the lookup, request and save are not wrapped, so their failures reach the
                // caller. A failed save also prevents netCallback.
                val value: T = request()
                RequestCacheManager.INSTANCE.save(key, value, type)
                netCallback?.invoke(value)
            }
        }
    }

    /**
     * 先取缓存，再从网络获取数据
     */
    object RequestCacheAndNet : RequestCacheStrategy() {
        override suspend fun <T> execute(key: String, type: Type, request: suspend () -> T, cacheCallback: (suspend (T) -> Unit)?, netCallback: (suspend (T) -> Unit)?) {
            withContext(Dispatchers.IO) {
                try {
                    val cache: T? = RequestCacheManager.INSTANCE.get(key, type)
                    if (cache != null) {
                        cacheCallback?.invoke(cache)
                    }
                } catch (e: Exception) {
                    Timber.d("cache executeFail: ${e.message}, key: $key, type: $type")
                }

                // The request always runs after the cache step, so a hit plus success fires both
                // callbacks in that order.
                val value: T = request()
                RequestCacheManager.INSTANCE.save(key, value, type)
                netCallback?.invoke(value)
            }
        }

    }

}

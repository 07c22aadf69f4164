/*
 * Stores values as text in a DiskLruCache that is opened lazily in a network folder under the
 * app's external cache directory, or its internal one when there is no external directory, using
 * the Application from Koin. Each key becomes a string through toString, and each entry uses only
 * stream 0. set writes through an editor and then commits and flushes, get reads a snapshot back
 * into a string, and remove and clear pass straight to the disk cache.
 */
package com.welsalia.base.coroutine.cache

import android.app.Application
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import org.koin.java.KoinJavaComponent

class DiskCache constructor(
    private val cacheVersion: Int = 1,
    private val maxSize: Long = 10L * 1024L * 1024L,
    private val valueCount: Int = 1
) : Cache {

    /**
     * Opened on first use, so Koin must already provide the Application before any cache call.
     */
    val diskLruCache: DiskLruCache by lazy {
        val application: Application = KoinJavaComponent.inject(Application::class.java).value
        var cacheDir = application.externalCacheDir ?: application.cacheDir
        // 保存到network文件夹下
        cacheDir = File(cacheDir, "network")
        DiskLruCache.open(cacheDir, cacheVersion, valueCount, maxSize)
    }


    /**
     * Reading returns the disk cache's current byte count as an Int; assigned values do not change
     * what the getter returns.
     */
    override var size: Int = 0
        get() = diskLruCache.size().toInt()
        set(value) {
            field = value
        }

    override fun set(key: Any, value: Any) {

        diskLruCache ?: return

        var editor: DiskLruCache.Editor? = null
        var writer: BufferedWriter? = null

        try {
            // A null editor ends set without writing, and an IOException aborts the edit instead
            // of committing it.
            editor = diskLruCache.edit(key.toString()) ?: return //其它编辑操作正在执行
            val outputStream = editor.newOutputStream(0)
            writer = BufferedWriter(OutputStreamWriter(outputStream))
            writer.write(value.toString())
            writer.flush()

            editor.commit()
            diskLruCache.flush()
        } catch (e: IOException) {
            try {
                editor?.abort()
            } catch (ignored: IOException) {
            }
        } finally {
            try {
                writer?.close()
            } catch (ignored: IOException) {
            }
        }
    }


    override fun get(key: Any): Any? {
        var inputStream: InputStream? = null
        var snapShot: DiskLruCache.Snapshot? = null

        var value: Any? = null
        try {
            snapShot = diskLruCache[key.toString()] ?: return null
            inputStream = snapShot.getInputStream(0) ?: return null
            // Decodes the whole entry with the default charset, which matches the default charset
            // OutputStreamWriter uses in set.
            value = String(inputStream.readBytes(), Charset.defaultCharset())

        } catch (e: IOException) {
            // After a read failure, value is still null, so get returns null.
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        } finally {
            snapShot?.close()
        }
        return value
    }

    @Throws(IOException::class)
    override fun remove(key: Any): Any {
        return diskLruCache.remove(key.toString())
    }

    @Throws(IOException::class)
    override fun clear() {
        // Deletes every entry; the cache directory stays for later saves.
        diskLruCache.delete()
    }
}

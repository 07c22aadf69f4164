/*
 * Keeps a map from each key to the total size of its files, in access order, and rebuilds that map
 * from the directory's files on open. open compares a version file with the app version and value
 * count and clears the directory on a mismatch. Writers get an Editor that writes temporary files;
 * commit swaps them in, updates the total and trims the oldest keys. Readers get a Snapshot with
 * one open stream per index, which they close. The public methods are synchronized on the cache.
 */
package com.welsalia.base.coroutine.cache

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Disk cache of [valueCount] files per key under [directory], least recently used dropped first
 * once the total size passes [maxSize]. A value file is named "key.index"; an edit writes
 * "key.index.tmp" and commit renames it. Opening with another app version clears the directory.
 */
class DiskLruCache private constructor(
    private val directory: File,
    private val valueCount: Int,
    private val maxSize: Long
) {

    /**
     * Access-ordered (third argument true), so a read moves a key to the end and the first key is
     * the least recently used. Each value is the summed byte length of the key's files.
     */
    private val lruEntries = LinkedHashMap<String, Long>(0, 0.75f, true)

    /**
     * Keys with an open Editor.
     */
    private val editing = HashSet<String>()

    /**
     * The sum of all values in lruEntries, kept in step by readEntries, remove and completeEdit.
     */
    private var currentSize = 0L

    companion object {
        private const val VERSION_FILE = "version"
        private const val TMP_SUFFIX = ".tmp"

        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File, appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache {
            require(maxSize > 0) { "maxSize <= 0" }
            require(valueCount > 0) { "valueCount <= 0" }
            val versionFile = File(directory, VERSION_FILE)
            val storedVersion = if (versionFile.exists()) versionFile.readText().trim() else null
            // The stored line joins the app version and the value count; for example, 3 and 2 give
            // "3:2". Changing either empties the cache.
            if (storedVersion != "$appVersion:$valueCount") {
                directory.deleteRecursively()
            }
            if (!directory.exists() && !directory.mkdirs()) {
                throw IOException("Can't create cache dir: $directory")
            }
            // Written after any clearing, so the next open with the same settings keeps the files.
            versionFile.writeText("$appVersion:$valueCount")
            return DiskLruCache(directory, valueCount, maxSize).apply { readEntries() }
        }
    }

    private fun readEntries() {
        val files = directory.listFiles() ?: return
        // Temporary files belong to edits that never committed, so they are dropped.
        files.filter { it.name.endsWith(TMP_SUFFIX) }.forEach { it.delete() }
        // Sorting by modification time before grouping lets each key's oldest file set its place,
        // so older keys come first in the map and are trimmed first. The key is the name before
        // the last dot; for example, "a.b.1" gives "a.b".
        files.filter { it.isFile && it.name != VERSION_FILE && !it.name.endsWith(TMP_SUFFIX) }
            .sortedBy { it.lastModified() }
            .groupBy { it.name.substringBeforeLast('.') }
            .forEach { (key, keyFiles) ->
                if (keyFiles.size == valueCount) {
                    val length = keyFiles.sumOf { it.length() }
                    lruEntries[key] = length
                    currentSize += length
                } else {
                    keyFiles.forEach { it.delete() }
                }
            }
    }

    private fun cleanFile(key: String, index: Int) = File(directory, "$key.$index")

    private fun tmpFile(key: String, index: Int) = File(directory, "$key.$index$TMP_SUFFIX")

    @Synchronized
    fun size(): Long = currentSize

    @Synchronized
    @Throws(IOException::class)
    operator fun get(key: String): Snapshot? {
        // This lookup also marks the key as most recently used.
        if (lruEntries[key] == null) return null
        val streams = ArrayList<InputStream>(valueCount)
        try {
            for (i in 0 until valueCount) {
                streams.add(FileInputStream(cleanFile(key, i)))
            }
        } catch (e: FileNotFoundException) {
            // If any index file is gone, the streams already opened are closed and the read counts
            // as a miss.
            streams.forEach { runCatching { it.close() } }
            return null
        }
        return Snapshot(streams)
    }

    @Synchronized
    @Throws(IOException::class)
    fun edit(key: String): Editor? {
        // add returns false when the key is already being edited, so a key has at most one Editor
        // at a time.
        if (!editing.add(key)) return null
        return Editor(key)
    }

    @Synchronized
    @Throws(IOException::class)
    fun remove(key: String): Boolean {
        val length = lruEntries.remove(key) ?: return false
        for (i in 0 until valueCount) {
            val file = cleanFile(key, i)
            // A file that is already gone is fine; one that exists but cannot be deleted is an
            // error.
            if (file.exists() && !file.delete()) throw IOException("failed to delete $file")
        }
        currentSize -= length
        return true
    }

    @Synchronized
    fun flush() {
        trimToSize()
    }

    @Synchronized
    @Throws(IOException::class)
    fun delete() {
        lruEntries.clear()
        currentSize = 0L
        // The version file is kept, so the directory still matches this version and value count.
        if (directory.listFiles()?.all { it.name == VERSION_FILE || it.deleteRecursively() } == false) {
            throw IOException("failed to delete $directory")
        }
    }

    private fun trimToSize() {
        // Drops the least recently used keys one at a time until the total fits; an empty map ends
        // the loop.
        while (currentSize > maxSize) {
            val eldest = lruEntries.keys.firstOrNull() ?: return
            remove(eldest)
        }
    }

    @Synchronized
    private fun completeEdit(key: String, success: Boolean) {
        try {
            // An abort skips straight to the finally block.
            if (!success) return
            val existing = lruEntries.containsKey(key)
            for (i in 0 until valueCount) {
                // Each index needs a new temporary file or, for a key already present, its old
                // file, so a new key must write every index.
                if (!tmpFile(key, i).exists() && !(existing && cleanFile(key, i).exists())) {
                    throw IllegalStateException("Newly created entry didn't create value for index $i")
                }
            }
            var length = 0L
            for (i in 0 until valueCount) {
                val tmp = tmpFile(key, i)
                val clean = cleanFile(key, i)
                if (tmp.exists()) {
                    clean.delete()
                    if (!tmp.renameTo(clean)) throw IOException("failed to rename $tmp")
                }
                // An index that was not rewritten keeps its old file, and that file's length still
                // counts.
                length += clean.length()
            }
            // Adds the difference from the old value; for example, an entry growing from 300 to
            // 500 bytes adds 200.
            currentSize += length - (lruEntries.put(key, length) ?: 0L)
            trimToSize()
        } finally {
            // Runs on commit, abort and failure alike, so no temporary files are left behind and
            // the key can be edited again.
            for (i in 0 until valueCount) {
                tmpFile(key, i).delete()
            }
            editing.remove(key)
        }
    }

    inner class Editor internal constructor(private val key: String) {

        @Throws(IOException::class)
        fun newOutputStream(index: Int): OutputStream = FileOutputStream(tmpFile(key, index))

        @Throws(IOException::class)
        fun commit() = completeEdit(key, true)

        @Throws(IOException::class)
        fun abort() = completeEdit(key, false)
    }

    class Snapshot internal constructor(private val streams: List<InputStream>) : java.io.Closeable {

        fun getInputStream(index: Int): InputStream = streams[index]

        override fun close() {
            // Close errors are ignored so that every stream gets closed.
            streams.forEach { runCatching { it.close() } }
        }
    }
}

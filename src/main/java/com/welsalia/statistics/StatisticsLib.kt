/*
 * Stores statistics entries in a local database and uploads them in batches through the configured
 * statisticsHelper, deleting rows only after a successful upload or when failures are ignored.
 * init must run first, since it sets the application and config that the other methods read, and
 * it installs a crash callback that saves each stack trace as an "exception" entry. addStatistics
 * stamps each entry and keeps the store bounded, while startGapUpload, uploadAll and upload drain
 * it, adding device info to each entry's extra JSON just before sending.
 */
package com.welsalia.statistics

import android.app.Application
import android.os.Build
import android.util.Log
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import com.welsalia.statistics.exception.ExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

object StatisticsLib {

    /**
     * Set only by init; reading either field earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Application

    lateinit var mStatisticsConfig: StatisticsConfig

    fun init(
        context: Application,
        statisticsConfig: StatisticsConfig,
    ) {
        mContext = context
        mStatisticsConfig = statisticsConfig

        if (mStatisticsConfig.isNeedCloseActivityWhenCrash) {
            ActivityManager.register(context)
        }

        ExceptionHandler().init { ex ->
            Log.e("StatisticsLib", "add exception")
            // runBlocking holds the crash callback until the entry is written, so it is stored
            // before closeAll runs.
            runBlocking {
                addStatistics(StatisticsEntity().apply {
                    name = "exception"
                    extra = JSONObject().put("stackTrace", ex.stackTraceToString()).toString()
                })
            }
            Log.e("StatisticsLib", "add exception success")

            if (statisticsConfig.isNeedCloseActivityWhenCrash) {
                ActivityManager.closeAll()
            }
        }
    }

    /**
     * Each call starts one more endless GlobalScope loop; nothing here stops or deduplicates
     * loops.
     */
    fun startGapUpload() {
        GlobalScope.launch {
            val db = StatisticsDatabase.getDatabase(mContext)
            while (true) {
                // The delay comes first, so the first upload happens one full gap after the call.
                delay(mStatisticsConfig.gapMillSeconds)
                try {
                    val uploadList = db.getMaxCountStatistics(mStatisticsConfig.maxCountOfUpload)
                    if (uploadList.isNotEmpty()) {
                        val statisticsHelper = mStatisticsConfig.statisticsHelper

                        if (mStatisticsConfig.isNeedDeviceInfo) {
                            uploadList.withDeviceInfo()
                        }

                        // On a false result the rows stay in the database and the same oldest
                        // batch is retried next interval.
                        if (statisticsHelper.upload(uploadList)) {
                            uploadList.forEach {
                                db.deleteStatistics(it.id!!)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // errors are ignored, the next interval tries again
                }
            }
        }
    }

    /**
     * With ignoreFailure = true every batch is deleted even when upload fails, so the count drops
     * each round: 250 rows with maxCountOfUpload 100 take three rounds (100, 100, 50).
     */
    suspend fun uploadAll() {
        val db = StatisticsDatabase.getDatabase(mContext)
        try {
            while (db.getStatisticsCount() > 0) {
                upload(ignoreFailure = true)
            }
        } catch (e: Exception) {
            Log.d("StatisticsLib", "uploadAll error: ${e.stackTraceToString()}")
        }
    }

    /**
     * Sends all "exception" rows in one call, not capped by maxCountOfUpload, and deletes them
     * only on success.
     */
    suspend fun uploadAllException() {
        val db = StatisticsDatabase.getDatabase(mContext)
        try {
            val allExceptionList = db.getStatisticsByName("exception")

            if (allExceptionList.isNotEmpty()) {
                upload(allExceptionList)
            }
        } catch (e: Exception) {
            Log.d("StatisticsLib", "uploadAllException error: ${e.stackTraceToString()}")
        }
    }

    /**
     * A null list means the next batch of up to maxCountOfUpload rows is read from the database.
     */
    suspend fun upload(statisticsEntityList: List<StatisticsEntity>? = null, ignoreFailure: Boolean = false) {
        val db = StatisticsDatabase.getDatabase(mContext)
        val uploadList = statisticsEntityList ?: db.getMaxCountStatistics(mStatisticsConfig.maxCountOfUpload)

        if (uploadList.isEmpty()) {
            return
        }

        val statisticsHelper = mStatisticsConfig.statisticsHelper

        if (mStatisticsConfig.isNeedDeviceInfo) {
            uploadList.withDeviceInfo()
        }

        val isSuccess = statisticsHelper.upload(uploadList)

        // Without ignoreFailure, a failed upload returns before any delete, keeping the rows for a
        // later attempt.
        if (!ignoreFailure && !isSuccess) {
            return
        }

        uploadList.forEach {
            db.deleteStatistics(it.id!!)
        }
    }

    suspend fun addStatistics(statisticsEntity: StatisticsEntity, ignoreCount: Boolean = false) {
        try {
            val db = StatisticsDatabase.getDatabase(mContext)
            val statisticsCount = db.getStatisticsCount()

            // Without ignoreCount, reaching maxCountOfUpload first flushes one batch; then a full
            // store (count >= maxCountOfLive) loses its oldest row before inserting.
            if (!ignoreCount && statisticsCount >= mStatisticsConfig.maxCountOfUpload) {
                upload()
            }
            // The count is read again because the upload above may already have removed rows.
            if (db.getStatisticsCount() >= mStatisticsConfig.maxCountOfLive) {
                db.deleteOldestStatistics()
            }

            // Overwrites any user, time or versionCode the caller set, right before the insert.
            statisticsEntity.withStatisticsHelper()

            db.insertStatistics(statisticsEntity)
        } catch (e: Exception) {
            Log.e("StatisticsLib", "addStatistics fail: ${e.message}")
            // A failing retry is not retried again.
            if (ignoreCount) return
            // Retries the entity and the failure, kept as an "exception" entry, with ignoreCount =
            // true so the store is trimmed by dropping the oldest row instead of uploading again.
            addStatistics(statisticsEntity, true)
            addStatistics(
                StatisticsEntity().apply {
                    name = "exception"
                    extra = JSONObject().put("stackTrace", e.stackTraceToString()).toString()
                },
                true
            )
        }
    }

    fun StatisticsEntity.withStatisticsHelper() {
        user = mStatisticsConfig.statisticsHelper.getUser()
        // timeInMillis is epoch milliseconds, which the locale passed to Calendar does not change.
        time = Calendar.getInstance(Locale.CHINA).timeInMillis
        versionCode = mStatisticsConfig.statisticsHelper.versionCode
    }

    fun StatisticsEntity.withDeviceInfo() {
        // A non-JSON extra makes the JSONObject constructor throw; device keys replace same-named
        // keys already in extra, so repeated calls only rewrite them.
        val extraObj = extra?.let { JSONObject(it) } ?: JSONObject()
        extraObj.put("model", Build.MODEL)
        extraObj.put("board", Build.BOARD)
        extraObj.put("brand", Build.BRAND)
        extraObj.put("systemVersion", Build.VERSION.RELEASE)
        extraObj.put("androidVersion", Build.VERSION.SDK_INT)

        extra = extraObj.toString()
    }

    fun List<StatisticsEntity>.withDeviceInfo() {
        forEach {
            it.withDeviceInfo()
        }
    }
}

/*
 * Room database for the event table, reached through one process-wide instance; each suspend
 * wrapper forwards to the DAO, so callers need not fetch it.
 */
package com.welsalia.statistics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsalia.statistics.db.dao.StatisticsDao
import com.welsalia.statistics.db.entity.StatisticsEntity

@Database(entities = [StatisticsEntity::class], version = 1, exportSchema = false)
abstract class StatisticsDatabase : RoomDatabase() {

    abstract fun statisticsDao(): StatisticsDao

    suspend fun insertStatistics(statisticsEntity: StatisticsEntity) = statisticsDao().insert(statisticsEntity)

    suspend fun deleteStatistics(id: Long) = statisticsDao().delete(id)

    suspend fun getStatisticsCount() = statisticsDao().count()

    suspend fun getMaxCountStatistics(count: Int) = statisticsDao().queryAll(count)

    suspend fun getStatisticsByName(name: String) = statisticsDao().queryByName(name)

    suspend fun deleteOldestStatistics() = statisticsDao().deleteOldest()

    companion object {
        @Volatile
        private var INSTANCE: StatisticsDatabase? = null

        // Double-checked locking: the volatile read skips the lock once the database exists, and
        // the second check inside synchronized stops two threads from building two;
        // applicationContext keeps no activity alive in the singleton.
        fun getDatabase(context: Context): StatisticsDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                StatisticsDatabase::class.java,
                "statistics.db"
            ).build().also { INSTANCE = it }
        }
    }
}

/*
 * Room access to table t_statistics: insert one record, update a list by primary key, and delete
 * by id, the oldest row or every row. Counts and reads cover only rows with status 1.
 */
package com.welsalia.statistics.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {
    @Insert
    suspend fun insert(statisticsEntity: StatisticsEntity): Long

    /**
     * Returns how many rows matched by primary key were updated; the method writes whatever status
     * the entities already carry.
     */
    @Update
    suspend fun lockAll(statisticsEntityList: List<StatisticsEntity>): Int

    @Query("delete from t_statistics where id = :id")
    suspend fun delete(id: Long)

    @Query("select count(*) from t_statistics where status = 1")
    suspend fun count(): Int

    /**
     * With no order by clause, which matching rows fill the limit is left to SQLite.
     */
    @Query("select * from t_statistics where status = 1 limit :count")
    suspend fun queryAll(count: Int): List<StatisticsEntity>

    @Query("select * from t_statistics where status = 1 and name = :name")
    suspend fun queryByName(name: String): List<StatisticsEntity>

    /**
     * Oldest means smallest id, whatever its status; an empty table deletes nothing.
     */
    @Query("delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)")
    suspend fun deleteOldest()

    @Query("delete from t_statistics")
    suspend fun deleteAll()
}

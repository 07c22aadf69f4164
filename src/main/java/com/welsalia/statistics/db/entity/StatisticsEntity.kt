package com.welsalia.statistics.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One recorded event. status 1 marks a row waiting for upload; the dao reads only those.
 */
@Entity(tableName = "t_statistics")
data class StatisticsEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String? = null,
    var action: String? = null,
    var obj: String? = null,
    var extra: String? = null,
    var user: String? = null,
    var time: Long? = null,
    var versionCode: Int? = null,
    var status: Int = 1
)

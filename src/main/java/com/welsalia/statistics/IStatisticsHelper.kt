/*
 * Host-supplied callbacks: a suspending batch upload returning a Boolean, the current user, and
 * the app's version code.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

interface IStatisticsHelper {
    /**
     * 上报数据
     */
    suspend fun upload(statisticsEntityList: List<StatisticsEntity>): Boolean

    /**
     * 获取用户
     */
    fun getUser(): String

    /**
     * 应用内代码版本
     */
    val versionCode: Int
}

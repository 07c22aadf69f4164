/*
 * Builds a StatisticsEntity from the arguments and hands it to StatisticsLib, logging the action
 * first.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.json.JSONObject
import timber.log.Timber

/**
 * Stores a statistics entry; name, action and obj are cut to at most 50 characters.
 */
suspend fun addStatisticsCoroutine(action: String?, name: String, obj: String?, extra: JSONObject?) {
    Timber.d("addStatistics, action: $action")
    StatisticsLib.addStatistics(StatisticsEntity().apply {
        this.name = name.let { if (it.length > 50) it.substring(0, 50) else it }
        // A null action or obj stays null, and a null extra likewise leaves extra null rather than
        // stored text.
        this.action = action.let { if (it != null && it.length > 50) it.substring(0, 50) else it }
        this.obj = obj.let { if (it != null && it.length > 50) it.substring(0, 50) else it }
        this.extra = extra?.toString()
    })
}

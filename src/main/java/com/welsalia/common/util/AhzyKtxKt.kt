/*
 * Timber extensions that log a message and also send it to AhzyLib statistics as a "log" event,
 * with a level name and the message in a JSON "msg" field.
 */
package com.welsalia.common.util

import com.welsalia.common.AhzyLib
import org.json.JSONObject
import timber.log.Timber

fun addLogStatistics(level:String, msg: String){
    AhzyLib.addStatistics("log",level, extra = JSONObject().apply {
        put("msg", msg)
    })
}

//debug
fun Timber.Forest.ds(msg: String) {
    d(msg)
    addLogStatistics("debug", msg)
}

//verbose
fun Timber.Forest.vs(msg: String) {
    v(msg)
    addLogStatistics("verbose", msg)
}

//info
fun Timber.Forest.iss(msg: String) {
    i(msg)
    addLogStatistics("info", msg)
}

//warn
fun Timber.Forest.ws(msg: String) {
    w(msg)
    addLogStatistics("warn", msg)
}

//error
fun Timber.Forest.es(msg: String) {
    e(msg)
    addLogStatistics("error", msg)
}

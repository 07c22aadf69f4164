/*
 * Holds a request's mode and path plus mutable maps for headers, parameters and file bodies,
 * filled in before sending.
 */
package com.rainy.http.request

import okhttp3.RequestBody

open class Request(@RequestMode val type:Int,open val path:String) {
    companion object{
        internal const val TAG = "Request"
    }
    val head = HashMap<String,String>()
    val params = HashMap<String,Any>()
    val files = HashMap<String,RequestBody>()
}

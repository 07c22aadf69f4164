package com.welsalia.common.plugin

import android.content.Context

/**
 * 应用商店推广: reports activation, registration, payment and ad actions to the store
 */
interface IStoreAdvertisingPlugin {

    fun init(context: Context, url: String)

    suspend fun storeAdvertisingUserActionUpload(action: String, extra: Map<String, Any>?)
}

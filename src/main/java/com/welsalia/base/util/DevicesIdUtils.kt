package com.welsalia.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DevicesIdUtils {

    private const val PREFS_NAME = "base_device_id"
    private const val KEY_DEVICE_ID = "device_id"

    /**
     * Value that many devices of one broken Android 2.2 series share, so it names no device.
     */
    private const val SHARED_ANDROID_ID = "9774d56d682e549c"

    @Volatile
    private var sDeviceId: String? = null

    /**
     * The ANDROID_ID of the device; where there is none, a random id kept in the app's preferences,
     * so the same id comes back on every call.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        sDeviceId?.let { return it }
        synchronized(this) {
            sDeviceId?.let { return it }
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceId = if (!androidId.isNullOrEmpty() && androidId != SHARED_ANDROID_ID) {
                androidId
            } else {
                val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
                    prefs.edit().putString(KEY_DEVICE_ID, it).apply()
                }
            }
            sDeviceId = deviceId
            return deviceId
        }
    }
}

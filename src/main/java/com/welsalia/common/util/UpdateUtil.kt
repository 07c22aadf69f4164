package com.welsalia.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.welsalia.base.util.AppUtils
import com.welsalia.common.data.constants.AhzyCommonConstants
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object UpdateUtil {

    private val BRAND_STORES = mapOf(
        AhzyCommonConstants.BRAND_HUAWEI to AhzyCommonConstants.PACKAGE_NAME_HUAWEI_STORE,
        AhzyCommonConstants.BRAND_HONOR to AhzyCommonConstants.PACKAGE_NAME_HUAWEI_STORE,
        AhzyCommonConstants.BRAND_XIAOMI to AhzyCommonConstants.PACKAGE_NAME_XIAOMI_STORE,
        AhzyCommonConstants.BRAND_OPPO to AhzyCommonConstants.PACKAGE_NAME_OPPO_STORE,
        AhzyCommonConstants.BRAND_VIVO to AhzyCommonConstants.PACKAGE_NAME_VIVO_STORE
    )

    private val CHANNEL_STORES = mapOf(
        AhzyCommonConstants.CHANNEL_HUAWEI to AhzyCommonConstants.PACKAGE_NAME_HUAWEI_STORE,
        AhzyCommonConstants.CHANNEL_XIAOMI to AhzyCommonConstants.PACKAGE_NAME_XIAOMI_STORE,
        AhzyCommonConstants.CHANNEL_OPPO to AhzyCommonConstants.PACKAGE_NAME_OPPO_STORE,
        AhzyCommonConstants.CHANNEL_BAIDU to AhzyCommonConstants.PACKAGE_NAME_BAIDU_STORE,
        AhzyCommonConstants.CHANNEL_VIVO to AhzyCommonConstants.PACKAGE_NAME_VIVO_STORE,
        AhzyCommonConstants.CHANNEL_QQ to AhzyCommonConstants.PACKAGE_NAME_QQ_STORE
    )

    /**
     * Opens this app's page in the store of the phone's brand, when that store is installed.
     */
    fun gotoPhoneBrandStore(context: Context): Boolean {
        val storePackage = BRAND_STORES[Build.BRAND.uppercase()] ?: return false
        return openStore(context, storePackage)
    }

    /**
     * Opens this app's page in the store of the apk's channel; with [gotoOtherAppStore], in any
     * store that answers market links.
     */
    fun gotoAppStore(context: Context, gotoOtherAppStore: Boolean = false): Boolean {
        val storePackage = CHANNEL_STORES[ChannelUtil.getUmengChannel(context)]
        if (storePackage != null && openStore(context, storePackage)) {
            return true
        }
        return gotoOtherAppStore && openStore(context, null)
    }

    /**
     * 应用宝's web page of this app, in the browser
     */
    fun openYingYongBaoH5(context: Context) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=${context.packageName}")))
    }

    /**
     * Writes the apk to [filePath], telling [progress] on the main thread how many bytes are
     * written, then asks to install it. A broken download leaves no file behind.
     */
    suspend fun saveFile(context: Context, body: ResponseBody, filePath: String, progress: (total: Long, current: Long) -> Unit) {
        val tempFile = File("$filePath.tmp")
        val total = body.contentLength()
        var current = 0L
        var percent = 0L
        try {
            body.byteStream().use { input ->
                tempFile.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        current += read
                        // Told once per percent, and only while the size is known.
                        if (total > 0 && current < total && current * 100 / total > percent) {
                            percent = current * 100 / total
                            val written = current
                            withContext(Dispatchers.Main) { progress(total, written) }
                        }
                        read = input.read(buffer)
                    }
                }
            }
            tempFile.renameTo(File(filePath))
        } finally {
            tempFile.delete()
        }
        val written = current
        withContext(Dispatchers.Main) {
            progress(written, written)
            AppUtils.installApp(context, filePath)
        }
    }

    private fun openStore(context: Context, storePackage: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        storePackage?.let { intent.setPackage(it) }
        return start(context, intent)
    }

    private fun start(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: Exception) {
        false
    }
}

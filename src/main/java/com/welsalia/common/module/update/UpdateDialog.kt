/*
 * Shows a non-cancelable update prompt whose layout, top image and confirm-button background can
 * be replaced through AhzyLib.ahzyConfig. Confirm downloads the APK from downloadUrl when
 * useDownloadUrl is set and a URL is present. Otherwise it tries the phone-brand store, then a
 * general app store, then a direct download, and finally a web page. Downloads go to a cache file
 * named after versionCode, and the confirm button shows the percentage until the file is complete
 * and the dialog closes. If the download request fails, the URL is cleared and the store chain
 * runs again on the main thread.
 */
package com.welsalia.common.module.update

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.welsalia.base.util.AppUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.UpdateUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

class UpdateDialog(
    context: Context,
    content: String?,
    private val versionCode: Int,
    private val forceUpdate: Boolean = false,
    private var useDownloadUrl: Boolean = false,
    private var downloadUrl: String? = null
) :
    Dialog(context, R.style.mydialog), View.OnClickListener {
    /**
     * Both buttons are assigned in init before any click can arrive, so they are never read unset.
     */
    private var mUpdateLaterBtn: TextView
    private var mUpdateNowBtn: TextView

    init {
        val ahzyLibConfig = AhzyLib.ahzyConfig
        setContentView(
            ahzyLibConfig.updateDialogLayoutId ?: R.layout.dialog_update
        )
        ahzyLibConfig.updateDialogTopDrawableId?.let {
            findViewById<ImageView>(R.id.topImage).setImageResource(it)
        }

        findViewById<TextView>(R.id.updateContent).text = content
        mUpdateLaterBtn = findViewById(R.id.updateCancel)
        mUpdateNowBtn = findViewById(R.id.updateConfirm)
        ahzyLibConfig.updateBtnBgDrawableId?.let {
            mUpdateNowBtn.background = AppCompatResources.getDrawable(context, it)
        }
        mUpdateLaterBtn.setOnClickListener(this)
        mUpdateNowBtn.setOnClickListener(this)

        // With the later button hidden and cancel disabled below, a forced update leaves only the
        // confirm button to act on.
        if (forceUpdate) {
            mUpdateLaterBtn.visibility = View.GONE
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.updateCancel -> {
                dismiss()
            }
            R.id.updateConfirm -> {
                // 下载安装包
                if (useDownloadUrl && !downloadUrl.isNullOrEmpty()) {
                    // The buttons are disabled only when a new download starts; when a cached APK
                    // is installed instead, they stay usable.
                    if (downloadInstallApk()) {
                        mUpdateLaterBtn.isEnabled = false
                        mUpdateNowBtn.isEnabled = false
                    }
                } else {
                    gotoAppStore()
                }
            }
        }
    }

    /**
     * Each step runs only if the one before returns false. A direct download is tried here even
     * when useDownloadUrl is false, as long as a URL remains.
     */
    fun gotoAppStore() {
        if (!UpdateUtil.gotoPhoneBrandStore(context)) {
            if (!UpdateUtil.gotoAppStore(context)) {
                if (!downloadUrl.isNullOrEmpty()) {
                    if (downloadInstallApk()) {
                        mUpdateLaterBtn.isEnabled = false
                        mUpdateNowBtn.isEnabled = false
                    }
                } else {
                    UpdateUtil.openYingYongBaoH5(context)
                }
            }
        }
    }

    fun downloadInstallApk(): Boolean {
        // For example, versionCode 120 gives "<externalCacheDir>/120.apk", or the internal cache
        // path when external storage is unavailable.
        val apkFileName = "${context.externalCacheDir?.path ?: context.cacheDir.path}/${versionCode}.apk"
        val outFile = File(apkFileName)
        // A file already present for this versionCode is handed to the installer directly, and no
        // request is made.
        if (outFile.exists()) {
            AppUtils.installApp(context, apkFileName)
            return false
        }
        // The network request and file write run on Dispatchers.IO, and the method returns before
        // they finish.
        MainScope().launch(Dispatchers.IO) {
            val body = try {
                KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.download(downloadUrl!!)
            } catch (e: Exception) {
                // Clearing downloadUrl makes the gotoAppStore call below skip its download branch,
                // so a failing URL is not retried again and again.
                useDownloadUrl = false
                downloadUrl = null
                withContext(Dispatchers.Main) {
                    gotoAppStore()
                }
                return@launch
            }
            UpdateUtil.saveFile(context, body, apkFileName) { total, current ->
                mUpdateNowBtn.text = "下载中（${(current * 100f / total).toInt()}%）"
                if (total == current) {
                    dismiss()
                }
            }
        }
        // true means a background download was started, not that it succeeded.
        return true
    }
}

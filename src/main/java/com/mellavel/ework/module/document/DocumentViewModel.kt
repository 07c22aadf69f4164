/*
 * Backs the document list screen. loadList fetches the documents for the template type held in
 * oTemplateType, wraps each one, caches the unsorted wraps and returns them newest first. The
 * delete, rename, blank-creation and upload calls each run through execute and report to a
 * callback, which gets -1 on error. The companion holds data-binding adapters that format
 * timestamps and sizes on TextViews, plus a plain size formatter.
 */
package com.mellavel.ework.module.document

import android.app.Application
import android.text.format.Formatter
import android.util.Log
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.mellavel.ework.data.bean.DocumentInfoWrap
import com.mellavel.ework.data.bean.RenameFileBean
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseListViewModel
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DocumentViewModel(application: Application, private val mainApi: MainApi) :
    MYBaseListViewModel<DocumentInfoWrap>(application) {

    var mDocumentInfoWrap: DocumentInfoWrap? = null
    /**
     * loadList sends this value as the type filter, so set it before loading; a null value would
     * be sent as the text "null".
     */
    val oTemplateType = MutableLiveData("")
    var mDocumentInfoWrapList: List<DocumentInfoWrap>? = emptyList()
    override suspend fun loadList(): List<DocumentInfoWrap> {
        val documentInfoRespond = mainApi.getDocumentList(oTemplateType.value.toString())
        // Both the response and each item are asserted non-null, so a null response or null
        // element throws inside loadList.
        mDocumentInfoWrapList = documentInfoRespond!!.data.toList().map {
            DocumentInfoWrap(it!!)
        }
        // Newest first
        return mDocumentInfoWrapList!!.sortedBy {
            it.document.modifyTime
        }.reversed()
    }

    override fun onLoadMore() {

    }

    fun deleteFile(id: Int, callback: (code: Int) -> Unit) {
        execute { mainApi.removeFile(id) }.onSuccess {
            // The server's status code goes to the callback; a null response fails the !!
            // assertion instead of yielding -1.
            callback(it?.code!!)
        }.onError {
            callback(-1)
        }
    }

    fun renameFile(id: Int, name: String, callback: (code: Int) -> Unit) {
        execute {
            mainApi.renameFile(RenameFileBean(id, name))
        }.onSuccess {
            callback(it?.code!!)
        }.onError {
            Log.e("TAG", "renameFile: " + it)
            callback(-1)
        }
    }

    fun postBlank(type: String, callback: (code: Int) -> Unit) {
        execute {
            mainApi.postBlank(mapOf("type" to type))
        }.onSuccess {
            Log.e("TAG", "postBlank: ${it?.data}")
            // Here the callback receives the response data, not a status code, despite the
            // parameter name.
            callback(it!!.data!!)
        }.onError {
            Log.e("TAG", "postBlank: " + it)
            callback(-1)
        }
    }
    fun postUpload(file: File, type: String, callback: (code: Int) -> Unit) {
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, file)
        // The whole file goes as form field "file" under its own name, with type as a second form
        // field.
        execute { mainApi.postUpload(MultipartBody.Part.createFormData("file",file.name,requestBody),MultipartBody.Part.createFormData("type",type)) }.onSuccess {
            callback(it?.data!!)
        }.onError {
            callback(-1)
        }
    }

    companion object {
        @BindingAdapter("setFileTimestamp")
        @JvmStatic
        fun TextView.setFileTimestamp(timestamp: Long) {
            // timestamp is in seconds
            text = SimpleDateFormat("yyyy/MM/dd HH:mm").format(Date(timestamp * 1000))
        }

        @BindingAdapter("setFileSize")
        @JvmStatic
        fun TextView.setFileSize(size: Long) {
            text = Formatter.formatFileSize(context, size)
        }

        fun readableFileSize(size: Long): String? {
            // Zero or negative sizes give "0" with no unit.
            if (size <= 0) return "0"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // This is the floor of log base 1024 of size; e.g. 1536 gives 1, so 1536/1024 formats
            // as "1.5 KB".
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            return DecimalFormat("#,###.##").format(
                size / Math.pow(
                    1024.0,
                    digitGroups.toDouble()
                )
            ) + " " + units[digitGroups]
        }
    }
}

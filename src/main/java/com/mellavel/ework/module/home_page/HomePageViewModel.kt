/*
 * Drives the home page: loadList fetches templates of the type held in oTemplateType, and three
 * request methods send an id, a type, or a file with a type. Each runs its call through the base
 * class's execute and hands the response's Int data to the caller's callback, or -1 from onError.
 * A binding adapter picks an icon per type code.
 */
package com.mellavel.ework.module.home_page

import android.app.Application
import android.util.Log
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.mellavel.ework.R
import com.mellavel.ework.data.bean.Template
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseListViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class HomePageViewModel(app: Application, private val mainApi: MainApi) : MYBaseListViewModel<Template>(app) {
    val oTemplateType = MutableLiveData("w")
    /**
     * The current type value is sent as the query, the data is copied into a list, and a null
     * response throws.
     */
    override suspend fun loadList() = mainApi.getTemplateList(oTemplateType.value.toString())!!.data.toList()
    override fun onLoadMore() {}


    fun getOpenId(id: String, callback: (Int) -> Unit) {
        execute { mainApi.postOpen(mapOf("id" to id)) }.onSuccess {
            callback.invoke(it!!.data!!)
        }.onError {
            callback.invoke(-1)
        }
    }

    fun postBlank(type: String, callback: (Int) -> Unit) {
        execute { mainApi.postBlank(mapOf("type" to type)) }
            .onSuccess {
                Log.e("TAG", "postBlank: ${it?.data}")
                callback.invoke(it!!.data!!)
            }.onError {
                Log.e("TAG", "postBlank: $it")
                callback.invoke(-1)
            }
    }


    companion object {
        @JvmStatic
        @BindingAdapter("setFileIc")
        fun ImageView.setFileIc(type: String) {
            // Only the four codes shown set an icon; "s" uses document_ic_x, and any other code
            // leaves the image as it was.
            when (type) {
                "w" -> setImageResource(R.drawable.document_ic_w)
                "f" -> setImageResource(R.drawable.document_ic_f)
                "s" -> setImageResource(R.drawable.document_ic_x)
                "p" -> setImageResource(R.drawable.document_ic_p)
            }
        }
    }

    fun postUpload(file: File, type: String,callback: (Int) -> Unit) {
        // The file body is built before execute; inside, it is sent as the "file" part under
        // file.name, alongside a plain "type" part.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        execute {
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val typePart = MultipartBody.Part.createFormData("type", type)
            mainApi.postUpload(filePart,typePart)
        }.onSuccess {
            callback.invoke(it?.data!!)
        }.onError {
            callback.invoke(-1)
        }
    }

}

/*
 * Uploads one local file with a type label as a multipart request through mainApi.postUpload
 * inside the base class's execute. It then reports the outcome through the callback: the
 * response's data field on success, or -1 on error, which is also logged.
 */
package com.mellavel.ework.module.home_page.load_data

import android.app.Application
import android.util.Log
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class LoadDataViewModel(app: Application, private val mainApi: MainApi) :
    MYBaseViewModel(app) {


    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }


    interface ViewModelAction {
    }


    /**
     * 上传文件，成功回调返回的数据，失败回调 -1
     */
    fun postUpload(file: File, type: String, callback: ((Int) -> Unit)) {

        // The body is built before execute runs; OkHttp reads the file's content only when it
        // writes the request.
        val requestFile: RequestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            file
        )

        execute {

            val filePart =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile)

            val typePart = MultipartBody.Part.createFormData("type", type)

            mainApi.postUpload(filePart, typePart)
        }
            .onSuccess(onFinish = {
                callback.invoke(it?.data!!)
            })
            .onError {
                // Callers must treat -1 as the failure value, because it arrives through the same
                // callback as a successful result.
                callback.invoke(-1)
                Log.e("TAG", "postUpload: " + it)
            }

    }


}

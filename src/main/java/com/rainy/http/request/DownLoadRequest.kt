/*
 * Starts a download as a one-time WorkManager job and reports its outcome through callbacks on the
 * returned DownLoadResponse. doDownLoad puts the url, destination and file name into the job's
 * input data, enqueues the job, then observes its WorkInfo LiveData. Each change is routed by
 * state to the success, progress, failure or cancel callback.
 */
package com.rainy.http.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.rainy.http.HttpManager
import com.rainy.http.interceptor.LogInterceptor
import com.rainy.http.response.DownLoadResponse
import com.rainy.http.response.ErrorResult
import com.rainy.http.response.ProgressResult
import com.rainy.http.response.SuccessResult
import com.rainy.http.utils.DownRequest

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Returns at once, before any work runs; callbacks set on the returned response fire later, on
 * LiveData updates, and the response carries the work request's id.
 */
fun <T:ListenableWorker> DownLoadRequest.doDownLoad(owner:LifecycleOwner?=null,dest:String,name:String,tag:String?=null,
                                                 bufferSize: Long = 1024, clazz: Class<T>):DownLoadResponse {
    LogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
    val request = createRequest(
            DownRequest(url = this.path, destPath = dest,
                    bufferSize = bufferSize, name = name, tag = tag), clazz)
    val downLoadResponse = DownLoadResponse(request.id)
    with(HttpManager) {
        WorkManager.getInstance(context).enqueue(request)
        // The observer is attached after enqueue; LiveData hands over the latest value on attach,
        // but quick state changes can be merged, so not every progress step is seen.
        val workLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
        // With no owner the observer removes itself once the work has finished.
        if (owner==null)
            workLiveData.observeForever(object : Observer<WorkInfo> {
                override fun onChanged(value: WorkInfo) {
                    observerLiveData(value,downLoadResponse,dest,name)
                    if (value.state.isFinished) workLiveData.removeObserver(this)
                }
            })else workLiveData.observe(owner){
                observerLiveData(it,downLoadResponse,dest,name)
            }
    }
    return downLoadResponse
}
/**
 * ENQUEUED and BLOCKED states are ignored; RUNNING can fire many times as the progress data
 * changes.
 */
private fun observerLiveData(workInfo:WorkInfo, downLoadResponse: DownLoadResponse,dest: String,name: String){
    when(workInfo.state){
        WorkInfo.State.SUCCEEDED->{
            success(downLoadResponse,dest,name)
        }
        WorkInfo.State.RUNNING->{
            progress(workInfo,downLoadResponse)
        }
        WorkInfo.State.FAILED->{
            failed(workInfo,downLoadResponse)
        }
        WorkInfo.State.CANCELLED->{
            cancel(workInfo,downLoadResponse)
        }
        else->{}
    }
}
private fun failed(workInfo:WorkInfo, downLoadResponse: DownLoadResponse){
    downLoadResponse.actionFailed?.invoke(ErrorResult(downLoadResponse.id, Throwable("work manager failed")))
}
private fun cancel(workInfo:WorkInfo, downLoadResponse: DownLoadResponse){
    downLoadResponse.actionCancel?.invoke(workInfo.id.toString())
}
private fun  progress(workInfo:WorkInfo, downLoadResponse: DownLoadResponse){
    // Missing keys read as 0, so a job that has not yet published progress reports 0 of 0.
    val percent = workInfo.progress.getInt("com.rainy.http.rxjava.download.progress",0)
    val current = workInfo.progress.getLong("com.rainy.http.rxjava.download.currentSize",0)
    val total = workInfo.progress.getLong("com.rainy.http.rxjava.download.totalSize",0)
    downLoadResponse.actionProgress?.invoke(ProgressResult(downLoadResponse.id, progress = percent, max = total, current = current))
}

private fun success(downLoadResponse:DownLoadResponse,dest: String,name: String){
    // The path is joined with a single slash, e.g. dest "/data/dl" and name "a.apk" give
    // "/data/dl/a.apk".
    downLoadResponse.actionSuccess?.invoke(SuccessResult(downLoadResponse.id, "$dest/$name"))
}

private fun <T:ListenableWorker> createRequest(request: DownRequest, clazz: Class<T>): WorkRequest {
    val builder = OneTimeWorkRequest.Builder(clazz)
    // Adding the tag lets the job be looked up or cancelled by tag through WorkManager.
    request.tag?.let { builder.addTag(it) }
    return builder.setInputData(createInputData(request)).build()
}

private fun createInputData(request: DownRequest): Data {
    return Data.Builder()
            .putString("com.rainy.http.rxjava.download.url", request.url)//download url
            .putString("com.rainy.http.rxjava.download.dest", request.destPath)//dest path
            .putString("com.rainy.http.rxjava.download.name", request.name)//file name
            .build()
}

/*
 * Registers one activity-result contract at construction and, for each launch, stores the latest
 * output callback, which the registered result handler then invokes.
 */
package com.rainy.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * 结果处理类,自定义输入单个输入参数类型和输出结果类型
 */
open class BaseActivityResultLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>) {
    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) {
        actionOut?.invoke(it)
    }

    private var actionOut: ((output: O) -> Unit)? = null

    fun launch(input: I, actionOut: (output: O) -> Unit) {
        // Only one callback is kept, so a second launch before the first result arrives replaces
        // it.
        this.actionOut = actionOut
        launcher.launch(input)
    }
}

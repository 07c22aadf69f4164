/*
 * Toast helpers in short and long durations, where each Fragment overload hands off to the host
 * activity's Context extension and shows nothing while the fragment has no activity.
 */
package com.welsalia.base.ktx

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The safe call returns null before the !! is reached when the fragment is detached.
 */
fun Fragment.toast(@StringRes messageId: Int) = activity?.toast(activity!!.getString(messageId))

fun Fragment.longToast(@StringRes messageId: Int) = activity?.longToast(activity!!.getString(messageId))

fun Fragment.toast(message: CharSequence) = activity?.toast(message)

fun Fragment.longToast(message: CharSequence) = activity?.longToast(message)


fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.longToast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Toast from an Activity, Fragment or Context; a fragment no longer attached shows nothing.
 */
fun toast(any: Any, message: CharSequence) {
    // An Activity matches the Context branch; any other type is ignored without a toast or an
    // error.
    when (any) {
        is Context -> any.toast(message)
        is Fragment -> any.context?.toast(message)
    }
}

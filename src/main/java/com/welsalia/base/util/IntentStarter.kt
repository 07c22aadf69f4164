package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.base.FragmentContainerActivity

/**
 * Starts a fragment in its own [FragmentContainerActivity]; the values given to [withData] become
 * the fragment's arguments.
 *
 * @param any Activity, Fragment or Context to start from
 */
class IntentStarter private constructor(private val any: Any) {

    private val mArguments = Bundle()

    fun withData(key: String, value: Any?): IntentStarter {
        mArguments.putAll(bundleOf(key to value))
        return this
    }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        when (any) {
            is Fragment -> any.startActivity(createIntent(any.requireContext(), fragmentClass))
            is Activity -> any.startActivity(createIntent(any, fragmentClass))
            // A context that is no activity can only start an activity in a new task.
            is Context -> any.startActivity(
                createIntent(any, fragmentClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> throw IllegalArgumentException("Cannot start a fragment from ${any.javaClass.name}")
        }
    }

    private fun createIntent(context: Context, fragmentClass: Class<out Fragment>): Intent {
        return Intent(context, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS, fragmentClass.name)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT_ARGUMENTS, mArguments)
    }

    companion object {

        @JvmStatic
        fun create(any: Any): IntentStarter = IntentStarter(any)
    }
}

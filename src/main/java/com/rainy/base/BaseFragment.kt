/*
 * Gives fragments shortcuts to the NavController that hosts them: navigation moves to a
 * destination or action id, with optional arguments and enter, exit and pop animations that
 * default to this module's anim resources, and navigateUp goes back.
 */
package com.rainy.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.rainy.mvvm.databinding.R

open class BaseFragment : Fragment() {

    fun navigation(
        @IdRes resId: Int, bundle: Bundle? = null,
        enterAnim: Int = R.anim.anim_nav_enter,
        exitAnim: Int = R.anim.anim_nav_exit,
        popEnterAnim: Int = R.anim.anim_nav_pop_enter,
        popExitAnim: Int = R.anim.anim_nav_pop_exit
    ) {
        val options = NavOptions.Builder()
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)
            .build()
        // findNavController throws if this fragment is not inside a NavHostFragment, so call this
        // only once the fragment is attached within one.
        NavHostFragment.findNavController(this).navigate(resId, bundle, options)
    }

    fun navigateUp() {
        NavHostFragment.findNavController(this).navigateUp()
    }
}

package com.rainy.ktx

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.rainy.mvvm.databinding.R

/**
 * 缩放动画实现
 *
 * @param scale
 * @param duration
 * @param interpolator
 * @receiver View
 */
fun View.animScale(
    scale: Float,
    duration: Long = 500L,
    interpolator: Interpolator = AccelerateInterpolator()
) {
    // The second animation starts only when the first ends, so the view grows or shrinks to scale
    // and then returns to 1f, taking twice the duration overall.
    animate()
        .scaleX(scale)
        .scaleY(scale)
        .withEndAction {
            animate()
                .scaleY(1f)
                .scaleX(1f)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .start()
        }
        .setInterpolator(interpolator)
        .setDuration(duration)
        .start()
}

/**
 * 重新定义的导航API
 *
 * @receiver View
 * @param resId Int
 * @param bundle Bundle
 * @param enterAnim Int
 * @param exitAnim Int
 * @param popEnterAnim Int
 * @param popExitAnim Int
 */
fun View.navigation(
    @IdRes resId: Int,
    bundle: Bundle? = null,
    enterAnim: Int = R.anim.anim_nav_enter,
    exitAnim: Int = R.anim.anim_nav_exit,
    popEnterAnim: Int = R.anim.anim_nav_pop_enter,
    popExitAnim: Int = R.anim.anim_nav_pop_exit
) {
    // Default animations come from this module's resources; passing 0 for one of them means no
    // animation for that transition.
    val options = NavOptions.Builder()
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()

    // Throws if this view is not inside a NavHost, because the controller is found by walking up
    // the view tree.
    Navigation.findNavController(this)
        .navigate(resId, bundle, options)
}

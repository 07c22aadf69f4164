/*
 * Data-binding adapters that let layout XML set an ImageView's image from a Bitmap, a resource id,
 * or through Glide with optional placeholder and error drawables, plain, circle-cropped or with
 * rounded corners. Each Glide adapter builds one RequestOptions, adds a thumbnail request that
 * loads the placeholder resource, and loads into the view itself.
 */
package com.rainy.databinding.imageView

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rainy.ktx.dp2px

import kotlin.jvm.JvmStatic

object ImageViewBindingAdapter {

    const val TAG = "ImageViewBindingAdapter"

    /**
     * This and setSrc share the android:src attribute, so the generated binding code chooses
     * between them by the type of the bound value, Bitmap or Int.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun ImageView.setBitmap(bitmap: Bitmap) = setImageBitmap(bitmap)

    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun ImageView.setSrc(resId: Int) = setImageResource(resId)

    /**
     * use glide load multi type url
     */
    @JvmStatic
    @BindingAdapter(value = ["load_url", "load_placeholder", "load_error"], requireAll = false)
    fun ImageView.loadUrl(url: String, @DrawableRes placeholder: Int? = null, @DrawableRes error: Int? = null) {
        // Error and placeholder drawables are added only when their attributes are set; a missing
        // attribute leaves that option out of the request.
        val options = RequestOptions()
        error?.let {
            options.error(it)
        }
        placeholder?.let {
            options.placeholder(placeholder)
        }

        // The placeholder resource is also loaded as a thumbnail request with no options, so it is
        // drawn uncropped while the url loads.
        val thumbnailRequest = Glide.with(this).load(placeholder)
        Glide.with(this).load(url)
                .apply(options)
                .thumbnail(thumbnailRequest)
                .into(this)
    }

    /**
     * use glide loadCircleImage
     */
    @JvmStatic
    @BindingAdapter(value = ["load_circle", "load_placeholder", "load_error"], requireAll = false)
    fun ImageView.loadCircleImage(res: Any?, @DrawableRes placeholder: Int? = null, @DrawableRes error: Int? = null) {
        // The circle crop applies to the main image and, through options, to the error and
        // placeholder drawables.
        val options: RequestOptions = RequestOptions().circleCrop()
        error?.let {
            options.error(it)
        }
        placeholder?.let {
            options.placeholder(it)
        }
        // The thumbnail request gets its own circleCrop so the placeholder shown while loading is
        // circular too.
        val thumbnailRequest = Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions().circleCrop())
        Glide.with(this).load(res)
                .apply(options)
                .thumbnail(thumbnailRequest)
                .into(this)
    }

    /**
     * use glide loadRoundedCorners
     */
    @JvmStatic
    @BindingAdapter(value = ["load_rounded", "rounding_radius", "load_placeholder", "load_error"], requireAll = false)
    fun ImageView.loadRoundedCorners(res: Any, radius: Int, @DrawableRes placeholder: Int? = null, @DrawableRes error: Int? = null) {
        // The radius attribute is taken in dp and converted to pixels before rounding; without it
        // the image is not rounded.
        val options: RequestOptions = if (radius > 0) RequestOptions.bitmapTransform(RoundedCorners(radius.dp2px())) else RequestOptions()
        error?.let {
            options.error(it)
        }
        placeholder?.let {
            options.placeholder(placeholder)
        }

        // The thumbnail reuses the same options, so the placeholder is rounded with the same
        // radius; with a radius of 0 or less neither is transformed.
        val thumbnailRequest = Glide.with(this).load(placeholder).apply(options)
        Glide.with(this).load(res)
                .apply(options)
                .thumbnail(thumbnailRequest)
                .into(this)
    }

}

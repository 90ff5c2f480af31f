/*
 * Thin Glide wrappers that load a URL, a resource id, or a circle-cropped URL into an ImageView,
 * with Glide.with tying each load to the given context. A null view returns before Glide is
 * called.
 */
package com.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载；imageView 为空时不加载
 */
object GlideHelper {
    fun loadImage(context: Context, imageView: ImageView?, url: String?) {
        imageView ?: return
        Glide.with(context).load(url).into(imageView)
    }

    fun loadImage(context: Context, imageView: ImageView?, resId: Int) {
        imageView ?: return
        Glide.with(context).load(resId).into(imageView)
    }

    /**
     * 圆形图片
     */
    fun setRoundPicture(context: Context, imageView: ImageView?, url: String?) {
        imageView ?: return
        // circleCropTransform scales and crops the image into a full circle, not a rounded
        // rectangle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }
}

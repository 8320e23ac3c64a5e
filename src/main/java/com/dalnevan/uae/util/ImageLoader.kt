/*
 * Loads images by URL into image views through Glide. The request is bound either to the view's
 * host or to a given context. loadWithProgress shows the progress bar before the request starts,
 * and its listener hides the bar on both success and failure.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import imaging.ImageSize

/** Loads images from a URL into image views (Glide). */
object ImageLoader {
    @JvmStatic
    fun load(url: String?, imageView: ImageView) {
        // Glide.with(view) binds the request to the fragment or activity holding the view, so the
        // request is cleared with that host.
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Loads at [size], showing [progressBar] until the image is in or has failed. */
    @JvmStatic
    fun loadWithProgress(context: Context, url: String?, imageView: ImageView, progressBar: ProgressBar?, size: ImageSize?) {
        progressBar?.visibility = View.VISIBLE
        var request = Glide.with(context).load(url)
        // Decodes at the given size, for example 200 by 100 pixels, instead of the view's measured
        // size.
        if (size != null) request = request.override(size.width, size.height)
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide continue its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide still put the drawable into the view. Returning true
                // would leave the view unset.
                return false
            }
        }).into(imageView)
    }
}

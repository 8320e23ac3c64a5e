package com.dalnevan.uae.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Converts dp to pixels with the given context's display density (the system's when no context is given). */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Float {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic fun dp(dp: Float, context: Context?): Float = dpToPx(dp, context)
    @JvmStatic fun toPx(dp: Float, context: Context?): Float = dpToPx(dp, context)
    @JvmStatic fun convertDpToPx(dp: Float, context: Context?): Float = dpToPx(dp, context)
    @JvmStatic fun convertDpToPixel(dp: Float, context: Context?): Float = dpToPx(dp, context)
    @JvmStatic fun dpToPixels(dp: Float, context: Context?): Float = dpToPx(dp, context)

    /** Height of the status bar in pixels, 0 where the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val res = activity?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

/** This many dp in pixels, with the system's display density. */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)

/** These dp in pixels at the context's display density. */
fun Float.dp(context: Context?): Float = DimensionUtils.dpToPx(this, context)

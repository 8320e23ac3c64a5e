package com.dalnevan.uae.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Bitmaps drawn from views (map marker icons). */
object BitmapUtils {
    /** Measures [view] at its wrapped size, lays it out and draws it into a new bitmap (at least 1 px a side: an empty view measures 0). */
    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(maxOf(view.measuredWidth, 1), maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

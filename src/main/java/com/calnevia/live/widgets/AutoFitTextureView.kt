/*
 * Provides a TextureView that keeps a configurable aspect ratio. setAspectRatio stores the ratio
 * and requests layout. onMeasure then shrinks one side of the offered space to fit that ratio, and
 * onLayout scales the laid-out view uniformly until its height matches the parent's.
 */
package com.calnevia.live.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView
import android.view.View
import app.logging.PureLogger

class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {
    /**
     * Holds only the ratio; the default 3:4 applies until setAspectRatio gives positive values.
     */
    @JvmField
    var previewSize = Size(3,4)

     fun setAspectRatio(width: Int, height: Int) {
        // Negative values throw, while a zero in either dimension keeps the previous ratio.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        previewSize = Size(width, height).takeIf { it.width > 0 && it.height > 0 }
            ?: previewSize
        requestLayout()
    }

    override fun onLayout(changed : Boolean, left : Int, top : Int, right : Int, bottom : Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Parent height divided by own height; for example, a 2000 px parent and a 1440 px view
        // give a scale of about 1.389 on both axes. If the parent is not a View, the scale is 1.
        val scale =
            (parent as? View)?.let { it.height.toFloat() / (bottom - top) }?.toFloat() ?: 1f
        // The scale is reapplied and logged only when it changes, so repeated layouts do not log
        // again.
        if(scaleX != scale || scaleY != scale) {
            PureLogger.log("PureLiveLivenessSDK", "  preview scale - $scale")
            scaleX = scale
            scaleY = scale
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Keeps the ratio inside the offered space using integer math. With 1080 by 2000 offered
        // and a 3:4 ratio, 1080*4 < 2000*3, so the height becomes 1080*4/3 = 1440.
        if (width * previewSize.height < height * previewSize.width) {
            height = width * previewSize.height / previewSize.width
        } else {
            width = height * previewSize.width / previewSize.height
        }
        setMeasuredDimension(width, height)
    }
}

/*
 * Paints the view area outside maskRect with one color, as four bands that leave the mask
 * uncovered. The top and bottom bands span the full width, and the left and right bands fill only
 * the gap between maskTop and maskBottom, so the bands don't overlap. The mask edges are truncated
 * to whole pixels when the drawable is built. setAlpha changes only the mask paint, and color
 * filters are ignored.
 */
package com.fenvabex.mdr.scanner

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF

class MaskOverlayDrawable(
    maskRect: RectF,
    private val viewWidth: Int,
    private val viewHeight: Int,
    color: Int
) : android.graphics.drawable.Drawable() {

    private val maskPaint = Paint()
    private val borderPaint = Paint()

    /**
     * toInt truncates, so an edge at 100.7 is drawn at 100.
     */
    private val maskLeft: Int = maskRect.left.toInt()
    private val maskRight: Int = maskRect.right.toInt()
    private val maskTop: Int = maskRect.top.toInt()
    private val maskBottom: Int = maskRect.bottom.toInt()
    private val strokeWidth = 8f

    init {
        (maskRight - maskLeft).coerceAtMost(maskBottom - maskTop) // result is not used
        maskPaint.color = color

        borderPaint.apply {
            this.color = Color.YELLOW // Border color (yellow)
            this.strokeWidth = this@MaskOverlayDrawable.strokeWidth // Border thickness
        }
    }

    /**
     * With a 1080x1920 view and mask 100..980 by 500..1100, the bands are top 0..500, bottom
     * 1100..1920, left 0..100 and right 980..1080.
     */
    override fun draw(canvas: Canvas) {

        // Draw the overlay around the mask
        canvas.drawRect(
            0f,
            0f,
            viewWidth.toFloat(),
            maskTop.toFloat(),
            maskPaint
        ) // top
        canvas.drawRect(
            0f,
            maskBottom.toFloat(),
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            maskPaint
        ) // bottom
        canvas.drawRect(
            0f,
            maskTop.toFloat(),
            maskLeft.toFloat(),
            maskBottom.toFloat(),
            maskPaint
        ) // left
        canvas.drawRect(
            maskRight.toFloat(),
            maskTop.toFloat(),
            viewWidth.toFloat(),
            maskBottom.toFloat(),
            maskPaint
        ) // right
    }

    /**
     * Reported as translucent because the mask color may carry alpha.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Only the mask paint takes the alpha.
     */
    override fun setAlpha(alpha: Int) {
        maskPaint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
    }

}

/*
 * Draws the face-frame overlay: a themed background with a transparent hole shaped as an oval or
 * rounded rectangle, a gradient hint inside the hole, an outline slightly larger than the hole,
 * and a brief full-view green flash. Geometry is computed in onSizeChanged, but only once
 * relativeWidth is set, and setting relativeWidth recomputes it. The shapes are kept in the shared
 * frameRect, path and matrix that onDraw reads. faceFitted swaps the outline color, and
 * gradientOrientation builds the hint shader from the current frameRect, so it should be set after
 * the geometry exists.
 */
package com.calnevia.live.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withMatrix
import extensions.dpToPx
import app.async.SdkEntry
import app.settings2.Direction2
import app.settings2.GeometryType
import app.settings2.UICustomization
import kotlin.math.roundToInt

/**
 * Built only from XML, since the sole constructor takes an AttributeSet.
 */
class FaceFrameView(context: Context, attrs: AttributeSet) :
    View(context, attrs, 0) {
    private val faceFrameCustomization = SdkEntry.sdkConfig.theme
        .faceFrameCustomization
    private val hintAnimation = SdkEntry.sdkConfig.theme
        .hintAnimation
    /**
     * CLEAR mode erases the pixels under the path, which produces the hole in the background.
     */
    private var clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.TRANSPARENT
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        val customization = SdkEntry.sdkConfig.theme.backgroundCustomization
        it.style = Paint.Style.FILL
        it.color = customization.backgroundColor.getColor(context, customization.backgroundAlpha)
    }

    private val flashPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.GREEN
    }
    val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.strokeWidth = faceFrameCustomization.strokeWidth.dpToPx(
            context
        )
        // The outline starts in the not-aligned color; the faceFitted setter is what switches it.
        it.color = faceFrameCustomization.strokeFaceNotAlignedColor
            .getColor(context, faceFrameCustomization.strokeAlpha)
    }

    /**
     * Transparent until gradientOrientation installs a shader, so the draw in the hole shows
     * nothing before then.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.TRANSPARENT
    }


    /**
     * Fallback frame width as a share of view width, used when relativeWidth gives no usable size.
     */
    private val frameWidthFraction = 0.9f
    /**
     * Share of view height used as the reference height for frame sizing and centering.
     */
    private var frameHeightFraction = 0.75f

    //Animation
    private var flashActive: Boolean = false
    private val flashDuration = 150L

    /**
     * viewRect and frameRect stay empty until the first geometry pass, so nothing visible is drawn
     * before relativeWidth is set.
     */
    private val viewRect = RectF()
    val frameRect = RectF()
    private val path = Path()

    private var matrix = Matrix()

    internal var faceRect: RectF? = null
    internal var debugVisualization = false

    init {
        // A hardware layer gives the view its own buffer, so the CLEAR-mode path erases only
        // within this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
    }

    private fun resetFlash(view: FaceFrameView){
        view.setFlash(false)
        view.invalidate()
    }
    private fun setFlash(active: Boolean) {
        flashActive = active
        invalidate()
    }

    /**
     * Each call posts its own reset, so a second trigger within 150 ms ends when the first call's
     * reset runs.
     */
    fun triggerFlash() {
        setFlash(true)
        Handler(Looper.getMainLooper()).postDelayed(
            { this@FaceFrameView.resetFlash(this) },
            flashDuration
        )
    }

    companion object {
        private const val STROKE_PADDING = 1.5f
    }

    internal var relativeWidth: Float? = null
        set(value) {
            // A change reruns onSizeChanged with the current size, since geometry is otherwise
            // recomputed only on real size changes.
            if (value != field) {
                field = value
                onSizeChanged(width, height, width, height)
                invalidate()
            }
        }

    var faceFitted = false
        set(value) {
            // The color is swapped only on change, so repeated assignments do not redraw.
            if (value != field) {
                strokePaint.color = if (value) {
                    faceFrameCustomization.strokeFaceAlignedColor
                } else {
                    faceFrameCustomization.strokeFaceNotAlignedColor
                }.getColor(context, faceFrameCustomization.strokeAlpha)
                invalidate()
            }
            field = value
        }

    fun applyBackgroundStyle(context: Context) {
        val defaultBackground = UICustomization()
            .backgroundCustomization
        // Applies the default customization's background color without the theme's alpha,
        // replacing the themed color set at construction.
        backgroundPaint.color = defaultBackground.backgroundColor.getColor(context)
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // While the flash is on, it replaces the whole overlay rather than drawing over it.
        if (flashActive) {
            canvas.drawRect(viewRect, flashPaint)
        } else {
            // Background
            canvas.drawRect(viewRect, backgroundPaint)
            // Clear
            canvas.drawPath(path, clearPaint)
            // Drawn after the clear, so the gradient fills only the hole; the outline is drawn
            // last, enlarged by the matrix.
            canvas.drawPath(path, maskPaint)

            canvas.withMatrix(matrix) {
                drawPath(path, strokePaint)
            }
        }
    }

    var gradientOrientation : Direction2? = null
        set(value) {
            if(value != field) {
                // Each gradient runs from the hint color at a frame edge to transparent, 30% of
                // the frame's size inward. For example, LEFT with frameRect left 100 and width 800
                // fades from x=100 to x=340. null and TOP take the last branch, which starts at
                // the top edge.
                val gradientColors =
                    intArrayOf(hintAnimation.hintGradientColor.getColor(context, hintAnimation.hintGradientOpacity), Color.TRANSPARENT)
                maskPaint.reset()
                val shader = when(value) {
                    Direction2.LEFT ->
                        LinearGradient(
                            frameRect.left,
                            0f,
                            frameRect.left + frameRect.width() * 0.3f,
                            0f,
                            gradientColors,
                            null,
                            Shader.TileMode.CLAMP
                        )

                    Direction2.RIGHT ->
                        LinearGradient(
                            frameRect.right,
                            0f,
                            frameRect.right - frameRect.width() * 0.3f,
                            0f,
                            gradientColors,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    Direction2.BOTTOM -> {
                        LinearGradient(
                            0f,
                            frameRect.bottom,
                            0f,
                            frameRect.bottom - frameRect.height() * 0.3f,
                            gradientColors,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    }
                    else -> {
                        LinearGradient(
                            0f,
                            frameRect.top,
                            0f,
                            frameRect.top + frameRect.height() * 0.3f,
                            gradientColors,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    }

                }
                // The shader uses frameRect as it is now and is not rebuilt when the geometry
                // changes.
                maskPaint.setShader(shader)
                invalidate()

            }
            field = value
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The enlargement works in pixels: for example, 4 dp at density 2 is 8 px, which gives
        // strokeRadius 12 px.
        val strokeWidthPx = (faceFrameCustomization.strokePadding).dpToPx(context)
        val strokeRadius = strokeWidthPx * FaceFrameView.Companion.STROKE_PADDING

        // The frame geometry is only recomputed once a relative width is known
        if (relativeWidth != null) {
            // Horizontal centering reduces to width/2: with a 1080 by 1920 view, frameHeight 1440
            // gives vOffset 180 and cx = 720 - 180 = 540.
            val frameHeight = height * frameHeightFraction
            val vOffset = (frameHeight - width) / 2f
            // relativeWidth is a share of frameHeight and is kept only below 95% of view width. In
            // the same view, 0.5 gives 720, so halfWidth is 360; 0.8 gives 1152, which is not
            // below 1026, so 0.9*1080 = 972 is used and halfWidth is 486.
            val relWidth = relativeWidth.takeIf { it != null }
                ?.let{ it * frameHeight }?.takeIf {
                it < width * 0.95f
            }
            val halfWidth = ((relWidth ?: (width * frameWidthFraction)) / 2f).roundToInt()
            val halfHeight = (faceFrameCustomization.geometryType.aspectRatio * halfWidth).roundToInt()
            val cx = (frameHeight / 2f - vOffset).roundToInt()

            val minCY = halfHeight

            val maxCY = height - halfHeight

            // verticalPosition is a 0 to 100 percentage between the highest and lowest centers
            // that keep the frame inside the view. With halfHeight 450 and height 1920, 50 gives
            // 450 + 1020*0.5 = 960.
            val frameCenterY = (minCY + (maxCY - minCY) * (faceFrameCustomization.verticalPosition / 100f)).toInt()
            viewRect.set(0f, 0f, w.toFloat(), h.toFloat())
            // Grows the frame outward by the stroke width on every side.
            frameRect.set(
                cx - halfWidth - strokePaint.strokeWidth,
                frameCenterY - halfHeight - strokePaint.strokeWidth,
                cx + halfWidth + strokePaint.strokeWidth,
                frameCenterY + halfHeight + strokePaint.strokeWidth
            )
        }
        // A zero stroke width collapses the outline to a point, which hides it.
        if (faceFrameCustomization.strokeWidth == 0f) {
            matrix.setScale(0f, 0f)
        } else {
            // Scaling about the center widens the outline by strokeRadius, so 12 px places it 6 px
            // outside each side of the hole.
            matrix.setScale(
                1f + strokeRadius / frameRect.width(),
                1f + strokeRadius / frameRect.height(),
                frameRect.centerX(),
                frameRect.centerY()
            )
        }

        // update clip regin
        path.reset()
        // Geometry types other than Circle, Oval and Rectangle leave the path empty, so neither a
        // hole nor an outline is drawn.
        when (faceFrameCustomization.geometryType) {
            GeometryType.Circle,
            GeometryType.Oval -> {
                path.addOval(frameRect, Path.Direction.CW)
            }
            is GeometryType.Rectangle -> {
                val rr = faceFrameCustomization.geometryType.cornersRadius
                path.addRoundRect(frameRect, rr, rr, Path.Direction.CW)
            }
            else -> {}
        }
    }
}

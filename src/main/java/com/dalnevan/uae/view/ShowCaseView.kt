/*
 * Draws a tutorial overlay made of four parts: a dimmed full-screen layer, a blurred circular hole
 * over a focus point, an arrow bitmap and a caption string, plus an inflated panel holding a
 * title, a description and a done button. Construction adds the panel and sets default colours and
 * radius. bindShowCase then copies a ShowCase model into fields, converting margins from dp to px
 * and overriding defaults only with non-zero values. Each dispatchDraw paints the overlay, arrow
 * and caption, moves the panel above or below the circle, and lets super draw the panel on top.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.model.ShowCase
import com.dalnevan.uae.util.DimensionUtils

class ShowCaseView(context: Context) : RelativeLayout(context) {
    private val contentView: View = View.inflate(context, R.layout.view_show_case, null)
    private var onClickListener: OnClickListener? = null
    private var backgroundColor = 0
    private var backgroundAlpha = 0
    private var focusColor = 0
    private var focusRadius = 0f
    private var arrowX = 0
    private var arrowY = 0
    private var arrowScale = 0f
    /**
     * Centre of the focus circle in px. A zero in either coordinate makes dispatchDraw derive a
     * default position.
     */
    private var cxFocusArea = 0f
    private var cyFocusArea = 0f
    /**
     * Added to the circle centre only when drawing the circle; the arrow and the panel placement
     * ignore these.
     */
    private var cxMarginLeft = 0f
    private var cyTopMargin = 0f
    /**
     * Degrees applied to the whole canvas around its origin (0,0), not around the arrow.
     */
    private var arrowRotate = 0f
    /**
     * 1 mirrors the arrow horizontally, 2 mirrors it vertically, and any other value leaves it
     * unflipped.
     */
    private var flipArrow = 0
    private var topArrowMargin = 0f
    private var rightArrowMargin = 0f
    private var bottomArrowMargin = 0f
    private var leftArrowMargin = 0f
    private var topTextMargin = 0f
    private var rightTextMargin = 0f
    private var bottomTextMargin = 0f
    private var leftTextMargin = 0f
    /**
     * Stored in dp and converted to px on every draw: 30 is the gap when the panel sits above the
     * circle, 10 when it sits below.
     */
    private val arrowOffset = 30
    private val arrowOffsetBelow = 10

    /**
     * The panel is added with MATCH_PARENT params; its position is later set through x and y in
     * dispatchDraw.
     */
    private fun resetDefaults() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(contentView, layoutParams)
        backgroundColor = Color.BLACK
        // Alpha out of 255, so the overlay is about 78% opaque by default.
        backgroundAlpha = 200
        focusColor = Color.TRANSPARENT
        focusRadius = 200f
        arrowX = 0
        arrowY = 0
        arrowScale = 0f
    }

    /**
     * Serves as a "was this model value set" test. Because colours are tested this way, a colour
     * of 0 (Color.TRANSPARENT) can never override a default.
     */
    private fun isNonZero(number: Float): Boolean {
        return !(number == 0f)
    }

    /**
     * Call setOnClickListener before this method, because the listener is attached to the done
     * button only here. Focus coordinates and radius are taken as px, while every margin is
     * treated as dp.
     */
    fun bindShowCase(showcaseModel: ShowCase) {
        val title = showcaseModel.title
        val descriptionTitle = showcaseModel.descriptionTitle
        val description = showcaseModel.description
        val buttonText = showcaseModel.buttonText

        val colorDescriptionTitle = showcaseModel.colorDescTitle
        val colorDescriptionText = showcaseModel.colorDescText
        val colorButtonText = showcaseModel.colorButtonText
        val colorButtonBackground = showcaseModel.colorButtonBackground
        cxFocusArea = showcaseModel.cxFocusArea.toFloat()
        cyFocusArea = showcaseModel.cyFocusArea.toFloat()
        // Without a non-zero model radius, the default of 200 px stays in effect.
        if (isNonZero(showcaseModel.radiusFocusArea.toFloat())) focusRadius = showcaseModel.radiusFocusArea.toFloat()

        arrowRotate = showcaseModel.arrowRotate.toFloat()
        bottomArrowMargin = showcaseModel.bottomArrowMargin.toFloat()
        flipArrow = showcaseModel.flipArrow

        // Converted with the screen density, so 16 dp becomes 32 px at density 2.
        cxMarginLeft = DimensionUtils.dpToPx(showcaseModel.cxMarginLeft.toFloat(), context)// dp -> px
        cyTopMargin = DimensionUtils.dpToPx(showcaseModel.cyTopMargin.toFloat(), context)
        leftArrowMargin = DimensionUtils.dpToPx(showcaseModel.leftArrowMargin.toFloat(), context)
        topArrowMargin = DimensionUtils.dpToPx(showcaseModel.topArrowMargin.toFloat(), context)
        rightArrowMargin = DimensionUtils.dpToPx(showcaseModel.rightArrowMargin.toFloat(), context)
        bottomArrowMargin = DimensionUtils.dpToPx(showcaseModel.bottomArrowMargin.toFloat(), context)
        leftTextMargin = DimensionUtils.dpToPx(showcaseModel.leftTextMargin.toFloat(), context)
        topTextMargin = DimensionUtils.dpToPx(showcaseModel.topTextMargin.toFloat(), context)
        rightTextMargin = DimensionUtils.dpToPx(showcaseModel.rightTextMargin.toFloat(), context)
        bottomTextMargin = DimensionUtils.dpToPx(showcaseModel.bottomTextMargin.toFloat(), context)
        val tajawal_bold = ResourcesCompat.getFont(context, R.font.tajawal_bold)
        val tajawal_regular = ResourcesCompat.getFont(context, R.font.tajawal_regular)
        // Title
        val label_title = contentView.findViewById<TextView>(R.id.label_title)
        label_title.text = title
        label_title.typeface = tajawal_bold
        if (isNonZero(colorDescriptionTitle.toFloat())) label_title.setTextColor(colorDescriptionTitle)
        // Description Title
        val label_title_description = contentView.findViewById<TextView>(R.id.label_title_description)
        label_title_description.text = descriptionTitle
        label_title_description.typeface = tajawal_bold
        if (isNonZero(colorDescriptionText.toFloat())) label_title_description.setTextColor(colorDescriptionText)
        // Description
        val label_description = contentView.findViewById<TextView>(R.id.label_description)
        label_description.text = description
        label_description.typeface = tajawal_regular
        if (isNonZero(colorDescriptionText.toFloat())) label_description.setTextColor(colorDescriptionText)
        // Button
        val button_done = contentView.findViewById<Button>(R.id.button_done)
        button_done.typeface = tajawal_bold
        // A null buttonText keeps the text defined in the layout.
        if (buttonText != null) {
            button_done.text = buttonText
        }
        if (isNonZero(colorButtonText.toFloat())) button_done.setTextColor(colorButtonText)
        if (isNonZero(colorButtonBackground.toFloat())) button_done.setBackgroundColor(colorButtonBackground)
        // A listener set after this call never reaches the button.
        if (onClickListener != null) {
            button_done.setOnClickListener(onClickListener)
        }

        // Background
        if (isNonZero(showcaseModel.colorBackground.toFloat())) backgroundColor = showcaseModel.colorBackground
        if (isNonZero(showcaseModel.alphaBackground.toFloat())) backgroundAlpha = showcaseModel.alphaBackground
        if (isNonZero(showcaseModel.colorFocusArea.toFloat())) focusColor = showcaseModel.colorFocusArea
    }

    /**
     * Every frame first paints the overlay and then positions the panel, so the panel follows
     * changes to the focus point.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    override fun dispatchDraw(canvas: Canvas) {
        // Example: with radius 200, arrowScale 0, panel y 0 and panel height 600, the centre
        // becomes (200, 800). The result is stored, so later frames reuse it even after the panel
        // moves.
        if (cxFocusArea == 0f || cyFocusArea == 0f) {
            cxFocusArea = focusRadius + DimensionUtils.dpToPx(arrowScale, context)
            cyFocusArea = contentView.y + contentView.height + focusRadius + DimensionUtils.dpToPx(arrowScale, context)
        }
        val clipRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        //========================Draw Focus Area========================
        paint.color = backgroundColor
        paint.alpha = backgroundAlpha
        // Dims the whole view before the hole is cut.
        canvas.drawRect(clipRectF, paint)
        paint.color = focusColor
        // SRC_OUT keeps the source only where the destination is transparent, so the circle
        // replaces the dimmed pixels it covers. The default transparent focusColor therefore
        // clears a hole, and the blur of radius/3 (about 66 px for 200) feathers its edge.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        paint.maskFilter = BlurMaskFilter(focusRadius / 3, BlurMaskFilter.Blur.NORMAL)
        canvas.drawCircle(cxFocusArea + cxMarginLeft, cyFocusArea + cyTopMargin, focusRadius, paint)
        // The bitmap is decoded again on every draw.
        val arrow = BitmapFactory.decodeResource(resources, R.drawable.ic_tutorial_arrow)
        val arrowMatrix = Matrix()
        // The arrow's top-left corner sits at x = cx + leftArrowMargin and y = 2 × radius +
        // topArrowMargin. The y value does not depend on cy: radius 200 gives y = 400.
        arrowMatrix.postTranslate(cxFocusArea + leftArrowMargin, 2 * focusRadius + topArrowMargin)
        // preScale applies before the translation, so a flipped bitmap mirrors around its own
        // top-left corner and extends left or up from the anchor.
        when (flipArrow) {
            1 -> arrowMatrix.preScale(-1f, 1f)
            2 -> arrowMatrix.preScale(1f, -1f)
        }
        //========================Draw arrow========================
        canvas.save()
        canvas.rotate(arrowRotate)
        canvas.drawBitmap(arrow, arrowMatrix, null)
        canvas.restore()
        //========================Draw text========================
        val textBound = Rect()
        val textPaint = Paint()
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.jenna_sue)
        textPaint.color = Color.WHITE
        textPaint.textSize = DimensionUtils.dpToPx(40f, context)
        val text = context.resources.getString(R.string.check_this_out)
        textPaint.getTextBounds(text, 0, text.length, textBound)
        val textBoundHeight = textBound.height()
        // drawText takes a baseline, so adding the text height puts the glyphs below the arrow's
        // bottom edge. The x position starts one arrow width right of radius + leftTextMargin.
        canvas.drawText(text, focusRadius + leftTextMargin + arrow.width, focusRadius + topTextMargin + arrow.height + textBound.height(), textPaint)
        //========================Set Description========================
        val arrowOffsetPixels = DimensionUtils.dpToPx(arrowOffset.toFloat(), context)
        val arrowOffsetBelowPixels = DimensionUtils.dpToPx(arrowOffsetBelow.toFloat(), context)
        val frameTop = cyFocusArea - focusRadius
        // Example: cy 900 and radius 200 give frameTop 700. At density 2 the offset is 60 px, so a
        // 500 px panel fits (700 ≥ 560) and arrowY = 700 − 60 − 500 = 140. Otherwise the panel
        // goes below the circle, past the arrow and the caption.
        if (frameTop >= contentView.height + arrowOffsetPixels) {
            arrowY = (frameTop - arrowOffsetPixels - contentView.height).toInt()
        } else {
            arrowY = (cyFocusArea + focusRadius + arrowOffsetBelowPixels + arrow.height + topArrowMargin + textBoundHeight).toInt()
        }
        // The panel's x is always arrowX, which stays 0.
        contentView.x = arrowX.toFloat()
        contentView.y = arrowY.toFloat()
        // Called last so the panel draws over the overlay.
        super.dispatchDraw(canvas)
    }

    /**
     * The listener is stored rather than registered on this view, so taps on the overlay itself
     * are not routed to it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    companion object {
        const val DEFAULT_PADDING = 8
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. Because this block comes
     * last, contentView already exists here, and the defaults are not reset by the `= 0`
     * initializers above.
     */
    init {
        resetDefaults()
    }
}

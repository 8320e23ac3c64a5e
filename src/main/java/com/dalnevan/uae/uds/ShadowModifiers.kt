/*
 * Compose modifiers that draw shadows through the Android framework canvas. innerShadow draws the
 * content first. It then fills the bounds with the shadow colour in an offscreen layer and erases
 * a shifted, inset and optionally blurred rounded rectangle with DST_OUT, so only a band along the
 * edges remains. The five state helpers wrap innerShadow with an 8dp blur and a 4dp downward
 * offset, each pairing a ColorPalette shadow colour with a 1dp border colour. The advanced*
 * modifiers draw behind the content a fully transparent shape whose framework shadow layer is the
 * only visible result.
 */
package com.dalnevan.uae.uds

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adds an inner shadow directly to your Composable, to the given shape
 *
 * @param color color of the inner shadow
 * @param cornerRadius corner radius (It's recommended to use the same radius as your clipping shape)
 * @param spread the spread radius of the shadow
 * @param blur how blurred the shadow is.
 * @param offsetY y-offset of the shadow (can be negative)
 * @param offsetX x-offset of the shadow (can be negative)
 */
fun Modifier.innerShadow(
    color: Color = Color.Black,
    cornerRadius: Dp = 0.dp,
    spread: Dp = 0.dp,
    blur: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
) = drawWithContent {
    // Drawing the content before the layer puts the shadow on top of it.
    drawContent()

    val rect = Rect(Offset.Zero, size)
    val paint = Paint()

    drawIntoCanvas { canvas ->
        paint.color = color
        paint.isAntiAlias = true

        // The offscreen layer confines the DST_OUT erase to the shadow fill, so the content
        // already drawn beneath is not punched through.
        canvas.saveLayer(rect, paint)

        // This fills the whole bounds with the shadow colour; the cut-out below removes all of it
        // except the edges.
        canvas.drawRoundRect(
            left = rect.left,
            top = rect.top,
            right = rect.right,
            bottom = rect.bottom,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )

        val frameworkPaint = paint.asFrameworkPaint()
        // With DST_OUT, each later draw removes the layer's pixels wherever the source has alpha.
        // A blurred source therefore leaves a soft falloff at the edges.
        frameworkPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        // The mask filter is installed only for a positive blur; with zero blur the cut-out has
        // hard edges.
        if (blur.toPx() > 0) {
            frameworkPaint.maskFilter =
                BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
        }

        // A positive offset moves only the leading edge inward. For example, offsetY = 4dp at
        // density 2 makes top 8px while bottom stays at the bounds, so an 8px band of shadow shows
        // along the top. Negative offsets move right or bottom inward instead, so the cut-out only
        // shrinks and never extends past the bounds.
        val left = if (offsetX > 0.dp) rect.left + offsetX.toPx() else rect.left

        val top =
            if (offsetY > 0.dp) rect.top + offsetY.toPx() else rect.top

        val right = if (offsetX < 0.dp) rect.right + offsetX.toPx() else rect.right

        val bottom =
            if (offsetY < 0.dp) rect.bottom + offsetY.toPx() else rect.bottom

        // The cut-out needs full alpha to erase completely; opaque black supplies that regardless
        // of the shadow colour.
        paint.color = Color.Black

        // Cut out the inner area so only the shadow along the edges remains
        canvas.drawRoundRect(
            left = left + spread.toPx() / 2,
            top = top + spread.toPx() / 2,
            right = right - spread.toPx() / 2,
            bottom = bottom - spread.toPx() / 2,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )

        frameworkPaint.xfermode = null
        frameworkPaint.maskFilter = null

        // Restoring merges the layer, which now holds only the edge band, back onto the canvas
        // over the content.
        canvas.restore()
    }
}

/**
 * innerShadow comes before border in the chain, so its drawContent also draws the border, and the
 * shadow lands on top of both. The same order applies in every helper below.
 */
fun Modifier.activeInnerShadow(cornerRadius: Dp): Modifier {
    val borderShape = RoundedCornerShape(cornerRadius)
    return this
        .innerShadow(
            color = ColorPalette.overlay,
            cornerRadius = cornerRadius,
            blur = 8.dp,
            offsetY = 4.dp,
            offsetX = 0.dp,
        )
        .border(
            border = BorderStroke(1.dp, ColorPalette.mintGreen),
            shape = borderShape
        )
}

fun Modifier.disabledInnerShadow(cornerRadius: Dp): Modifier {
    val borderShape = RoundedCornerShape(cornerRadius)
    return this
        .innerShadow(
            color = ColorPalette.overlayLight,
            cornerRadius = cornerRadius,
            blur = 8.dp,
            offsetY = 4.dp,
            offsetX = 0.dp,
        )
        .border(
            border = BorderStroke(1.dp, ColorPalette.rose),
            shape = borderShape
        )
}

fun Modifier.unsuccessfullInnerShadow(cornerRadius: Dp): Modifier {
    val borderShape = RoundedCornerShape(cornerRadius)
    return this
        .innerShadow(
            color = ColorPalette.overlayStrong,
            cornerRadius = cornerRadius,
            blur = 8.dp,
            offsetY = 4.dp,
            offsetX = 0.dp,
        )
        .border(
            border = BorderStroke(1.dp, ColorPalette.coral),
            shape = borderShape
        )
}

/**
 * The only helper that passes spread explicitly; the 0dp it passes matches the default.
 */
fun Modifier.normalInnerShadow(cornerRadius: Dp): Modifier {
    val borderShape = RoundedCornerShape(cornerRadius)
    return this
        .innerShadow(
            color = ColorPalette.scrim,
            cornerRadius = cornerRadius,
            blur = 8.dp,
            offsetY = 4.dp,
            offsetX = 0.dp,
            spread = 0.dp,
        )
        .border(
            border = BorderStroke(1.dp,ColorPalette.teal),
            shape = borderShape
        )
}

fun Modifier.completedInnerShadow(cornerRadius: Dp): Modifier {
    val borderShape = RoundedCornerShape(cornerRadius)
    return this
        .innerShadow(
            color = ColorPalette.overlayDark,
            cornerRadius = cornerRadius,
            blur = 8.dp,
            offsetY = 4.dp,
            offsetX = 0.dp,
        )
        .border(
            border = BorderStroke(1.dp, ColorPalette.charcoal),
            shape = borderShape
        )
}

/**
 * The shape is painted fully transparent, so only its blurred shadow layer shows behind the
 * content. The sides are inset by spread and the bottom by borderRadius. The top is inset by
 * borderRadius, or by 2.5 times borderRadius when modifier is false. For example, borderRadius 4dp
 * at density 2 gives a top of 8px, or 20px when modifier is false.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0.5f,
    cornerRadius: Dp = 10.dp,
    blur: Dp = 10.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    borderRadius: Dp = 0.dp,
    modifier: Boolean = true,
) = this.drawBehind {
    // The alpha argument replaces the colour's own alpha rather than multiplying it.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparent = color.copy(alpha = 0f).toArgb()

    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()

        frameworkPaint.color = transparent
        frameworkPaint.setShadowLayer(
            blur.toPx(),
            offsetY.toPx(),
            offsetX.toPx(),
            shadowColor
        )

        val left2 = spread.toPx()
        val top2 = if (!modifier) borderRadius.toPx() * 2.5f else borderRadius.toPx()
        val right2 = (size.width - spread.toPx())
        val bottom2 = (size.height - borderRadius.toPx())
        it.drawRoundRect(
            left = left2,
            top = top2,
            right = right2,
            bottom = bottom2,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )
    }
}

/**
 * Unlike advancedShadow, the shadow paint is configured once outside the canvas block and copied
 * into a fresh Paint for the draw. When modifier is false, the rectangle's bottom is 0, so its
 * lower edge sits at the top of the bounds.
 */
fun Modifier.advancedTopShadow(
    color: Color,
    alpha: Float,
    cornerRadius: Dp,
    blur: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
    borderRadius: Dp,
    modifier: Boolean = true,
) = this.drawBehind {
    val transparent = color.copy(alpha = 0f).toArgb()
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val frameworkPaint = Paint().asFrameworkPaint()

    frameworkPaint.color = transparent
    frameworkPaint.setShadowLayer(
        blur.toPx(),
        offsetY.toPx(),
        offsetX.toPx(),
        shadowColor
    )

    drawIntoCanvas {
        val left2 = spread.toPx()
        val top2 = borderRadius.toPx()
        val right2 = size.width - spread.toPx()
        val bottom2 = if(modifier) (size.height - borderRadius.toPx()) else 0.0f

        it.drawRoundRect(
            left = left2,
            top = top2,
            right = right2,
            bottom = bottom2,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = Paint().apply {
                // Copying through set carries over the transparent colour and the shadow layer
                // together.
                this.asFrameworkPaint().set(frameworkPaint)
            }
        )
    }
}

/**
 * Two transparent shapes each cast the shadow. The right half is a polygon whose bottom-right
 * corner is chamfered by cornerOffset, and the left half is a rectangle rounded only on its left
 * corners.
 */
fun Modifier.advancedShadowCutoutShape(
    color: Color,
    alpha: Float,
    cornerRadius: Dp,
    blur: Dp,
    cornerOffset: Offset,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
    borderRadius: Dp
) = this.drawBehind {
    val transparent = color.copy(alpha = 0f).toArgb()
    val shadowColor = color.copy(alpha = alpha).toArgb()

    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent
        frameworkPaint.setShadowLayer(
            blur.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )

        // Right half with the cut corner at the bottom right
        it.drawPath(
            Path().apply {
                lineTo(size.width / 2f, borderRadius.toPx())
                lineTo(size.width - spread.toPx(), borderRadius.toPx())
                // The right edge stops cornerOffset.y above the bottom, and the next line runs
                // diagonally to cornerOffset.x left of the right edge. For example, with width
                // 200, height 200, cornerOffset (20, 20) and zero spread and borderRadius, the
                // diagonal runs from (200, 180) to (180, 200).
                lineTo(size.width - spread.toPx(), size.height - cornerOffset.y)
                lineTo(size.width - cornerOffset.x, size.height - borderRadius.toPx())
                lineTo(size.width / 2f, size.height - borderRadius.toPx())
                lineTo(size.width / 2f, borderRadius.toPx())
                close()
            },
            paint
        )

        // Left half with rounded left corners
        val cornerRadiusPx = CornerRadius(cornerRadius.toPx())
        val left2 = spread.toPx()
        val top2 = 0f
        // width2 is a size measured from left2, so the left half's right edge falls at spread plus
        // half the width minus borderRadius. It reaches the polygon's left edge at the centre only
        // when spread equals borderRadius.
        val width2 = size.width / 2f - borderRadius.toPx()
        val height2 = size.height - borderRadius.toPx()
        val path = Path().apply {
            RoundRect(
                rect = Rect(Offset(left2, top2), Size(width2, height2)),
                topLeft = cornerRadiusPx,
                bottomLeft = cornerRadiusPx
            ).let { addRoundRect(it) }
        }

        it.drawPath(
            path = path,
            paint = paint
        )
    }
}

// Extension function to convert Color to hex string
fun Color.toHexString(): String = String.format(
    "#%06X",
    (0xFFFFFF and this.toArgb())
)

package app.ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

/** The Slider's layout steps: values worked out from its size and density, and its drawing parts. */

/** [block] worked out with this pair's density. */
internal fun <T> Pair<IntSize, Density>.derive(block: Density.() -> T): T = second.block()

/** As [derive], remembered until the size, the density or [key] changes. */
@Composable
internal fun <T> Pair<IntSize, Density>.derive(key: Any?, block: Density.() -> T): T =
    remember(first, second, key) { second.block() }

/** The x of each of [count] steps spread evenly over the track, [inset] in from its ends, and their spacing. */
internal fun buildStepLayout(count: Int, startX: Float, inset: Float, width: Float, trackStart: Float): Pair<FloatArray, Float> {
    val spacing = if (count > 1) (width - 2 * inset) / (count - 1) else 0f
    return FloatArray(count) { maxOf(trackStart, startX + inset + it * spacing) } to spacing
}

/** The x of the step nearest [x], and its index. */
internal fun findNearestStep(xCoordinates: FloatArray, x: Float): Pair<Float, Int> {
    var index = 0
    xCoordinates.forEachIndexed { i, stepX -> if (abs(stepX - x) < abs(xCoordinates[index] - x)) index = i }
    return xCoordinates[index] to index
}

/** A light band over the upper half of the track. */
internal fun DrawScope.drawTrackBackground(x: Float, y: Float, width: Float, cornerRadius: Float) {
    drawRoundRect(
        color = Color.White.copy(alpha = 0.4f),
        topLeft = Offset(x = x, y = y),
        size = Size(width = width, height = cornerRadius),
        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
    )
}

/** While the selector is dragged, a bubble above it showing [selectedValue]. */
internal fun <T> DrawScope.drawSelectorHighlight(
    steps: List<T>,
    isMove: Boolean,
    selectedValue: T,
    selectorPosition: Offset,
    style: SliderStyle,
    composableHeight: Float,
    composableWidth: Int
) {
    if (!isMove || steps.isEmpty()) return
    val paint = style.tickPaint(this)
    style.typeface?.let { paint.typeface = it }
    val text = selectedValue.toString()
    val width = maxOf(style.labelWidthPx(this), paint.measureText(text) + style.labelPaddingX(this) / 2f)
    val height = style.labelHeightDp().toPx()
    val left = (selectorPosition.x - width / 2f).coerceIn(0f, maxOf(0f, composableWidth - width))
    val top = composableHeight - style.labelSpacingPx(this) - height
    drawRoundRect(
        brush = style.trackBrush,
        topLeft = Offset(x = left, y = top),
        size = Size(width = width, height = height),
        cornerRadius = CornerRadius(height / 2f, height / 2f)
    )
    drawContext.canvas.nativeCanvas.drawText(
        text,
        left + (width - paint.measureText(text)) / 2f,
        top + height / 2f + paint.textSize / 3f,
        paint
    )
}

/** The selector's icon centred on it, on a ring while it is dragged. */
internal fun DrawScope.drawArrowIcon(selectorPosition: Offset, isDragging: Boolean, style: SliderStyle, icon: ImageBitmap) {
    if (isDragging) {
        drawCircle(style.tickBrush, radius = icon.width / 2f + style.trackStartPx(this), center = selectorPosition)
    }
    drawImage(icon, topLeft = Offset(x = selectorPosition.x - icon.width / 2f, y = selectorPosition.y - icon.height / 2f))
}

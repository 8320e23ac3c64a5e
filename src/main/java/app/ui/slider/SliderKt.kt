/*
 * Draws a horizontal stepped slider on a Compose Canvas and turns touch events into selector
 * movement and value callbacks. Slider measures itself through onSizeChanged and derives track and
 * step geometry from that size and the density. On each recomposition it draws the track, labels,
 * filled part, highlight and arrow, then passes the latest pointer event to handleDragState.
 * handleDragState moves the selector with the finger on Move events, snaps it to the nearest step
 * x on Up and reports that step's index. It then writes Down back into the event state, so each Up
 * is handled once.
 */
package app.ui.slider

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.Fonts
import kotlin.math.abs
import modifiers.PointerEvent2
import modifiers.touchInteraction

/**
 * Shared by every Slider in the process and set only when a drag reaches a new step index. The
 * value -1 makes the first step reached always vibrate, and it is not reset on release.
 */
private var lastHapticStep = -1

/**
 * selectedBound must equal an element of steps; otherwise indexOf returns -1 and the
 * step-coordinate lookup throws. onChangeValue fires only on release, with the value of the step
 * the selector snapped to.
 */
@Composable
fun <T : Number> Slider(
    modifier: Modifier = Modifier,
    selectedBound: T,
    steps: List<T>,
    onChangeValue: (T) -> Unit,
    style: SliderStyle = SliderStyle()
) {

    // Holds the latest event from touchInteraction. It starts as Down, which handleDragState
    // ignores, so nothing moves until a Move or Up arrives.
    var touchInteractionState by remember { mutableStateOf<PointerEvent2>(PointerEvent2.Down) }
    // True while the selector follows the finger. It is passed to the highlight and arrow drawing,
    // and it decides whether a Move that is not followed snaps the selector.
    var isMove by remember { mutableStateOf(false) }
    // Mutates the passed style, so the font is loaded on the first composition and later
    // compositions reuse the stored typeface.
    if (style.typeface == null) {
        style.typeface = ResourcesCompat.getFont(LocalContext.current, Fonts.sliderLabelFont)
    }
    // Stays at zero until the first layout pass; every value derived from sizeAndDensity is
    // recomputed once the real size is reported.
    var composableSize by remember { mutableStateOf(IntSize(width = 0, height = 0)) }
    val density = LocalDensity.current
    val sizeAndDensity = composableSize to density

    // Sums bottom padding, spacing, label height, text size and twice the label offset, all in dp.
    // It is recomputed only when the style instance changes.
    val composableHeight = remember(style) {
        style.labelPaddingBottom +
                style.labelSpacing +
                style.labelHeightDp() +
                style.labelTextSize.value.dp +
                style.labelOffsetDp * 2
    }

    // Vertical centre of the track, placed below the label area and its offset.
    val sliderY = sizeAndDensity.derive {
        style.labelTopOffsetPx(this) + style.labelSpacingPx(this) + style.labelOffsetDp.toPx() + (style.trackHeightPx(this) / 2)
    }
    val sliderX = sizeAndDensity.derive { style.trackStartPx(this) }
    val stepInset = sizeAndDensity.derive { style.labelPaddingX(this) / 2f - style.labelWidthPx(this) / 2f }
    val trackTop = sizeAndDensity.derive { sliderY - (style.trackHeightPx(this) / 2) }
    // Leaves a margin of sliderX on both sides, e.g. a 400px wide canvas with sliderX 20 gives a
    // 360px track.
    val trackWidth = sizeAndDensity.derive { composableSize.width - 2 * sliderX }
    val cornerRadius = sizeAndDensity.derive { CornerRadius(style.cornerRadiusPx(this), style.cornerRadiusPx(this)) }

    val context = LocalContext.current
    val iconSize = sizeAndDensity.derive { style.iconSizePx(this).toInt() }
    // Rasterised once, using the icon size from the first composition. The !! throws if the
    // drawable cannot be loaded.
    val arrowIcon = remember {
        ContextCompat.getDrawable(context, DrawableRes2.sliderArrow)!!
            .toBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            .asImageBitmap()
    }
    // The first element of the derived result is used as the x position of each step, in the same
    // order as steps.
    val stepXCoordinates = sizeAndDensity.derive(steps) {
        buildStepLayout(steps.size, sliderX, stepInset, trackWidth, style.trackStartPx(this))
    }.first
    // Re-created whenever the measured size changes, so a resize moves the selector back to the x
    // of selectedBound.
    var selectorPosition by remember(composableSize) {
        mutableStateOf(
            Offset(
                x = stepXCoordinates[steps.indexOf(selectedBound)],
                y = sliderY
            )
        )
    }
    // Step value shown by the highlight during a drag. It is initialised once and is not refreshed
    // when selectedBound changes.
    var selectedValue by remember { mutableStateOf(selectedBound) }
    Canvas(
        modifier = modifier
            .height(composableHeight)
            .onSizeChanged { composableSize = it }
            .touchInteraction(key = remember { MutableInteractionSource() }) {
                // Storing each event in state triggers recomposition, which is what runs
                // handleDragState.
                touchInteractionState = it
            }
    ) {
        // Draw order sets layering: fill, background, teal outline, labels, filled selector part
        // and highlight, with the arrow drawn last so it sits on top.
        drawRoundRect(
            brush = style.trackBrush,
            topLeft = Offset(x = sliderX, y = trackTop),
            size = Size(width = trackWidth, height = style.trackHeightPx(this)),
            cornerRadius = cornerRadius
        )
        drawTrackBackground(x = sliderX, y = trackTop, width = trackWidth, cornerRadius = cornerRadius.x)
        drawRoundRect(
            topLeft = Offset(x = sliderX, y = trackTop),
            size = Size(width = trackWidth, height = style.trackHeightPx(this)),
            cornerRadius = cornerRadius,
            color = ColorPalette.teal,
            style = Stroke(width = 1f.dp.toPx())
        )
        drawStepLabels(
            steps = steps,
            xCoordinates = stepXCoordinates,
            composableHeight = sliderY,
            style = style
        )
        // Fills from the track start to the selector x, 0.5dp above the track and 1dp taller, so
        // it covers the outline. For example, a selector at 200 with sliderX 20 gives a width of
        // 180.
        drawRoundRect(
            brush = style.selectorBrush,
            topLeft = Offset(x = sliderX, y = trackTop - 0.5f.dp.toPx()),
            size = Size(
                width = selectorPosition.x - sliderX,
                height = style.trackHeightPx(this) + 1f.dp.toPx()
            ),
            cornerRadius = cornerRadius
        )
        drawSelectorHighlight(
            steps = steps,
            isMove = isMove,
            selectedValue = selectedValue,
            selectorPosition = selectorPosition,
            style = style,
            composableHeight = trackTop,
            composableWidth = composableSize.width
        )
        drawArrowIcon(
            selectorPosition = selectorPosition,
            isDragging = isMove,
            style = style,
            icon = arrowIcon
        )
    }
    // Runs during composition with the current event. Because the Up branch stores Down again, the
    // following recomposition does nothing.
    handleDragState(
        selectorPosition = selectorPosition,
        isMove = isMove,
        xCoordinates = stepXCoordinates,
        event = touchInteractionState,
        updatePosition = { offset, move ->
            selectorPosition = offset
            isMove = move
        },
        onDown = { touchInteractionState = it },
        onValueChanged = { onChangeValue(steps[it]) },
        onStepChanged = { idx ->
            selectedValue = steps[idx]
        },
        view = LocalView.current
    )
}

private fun <T> DrawScope.drawStepLabels(
    steps: List<T>,
    xCoordinates: FloatArray,
    composableHeight: Float,
    style: SliderStyle
) {
    // Each step needs exactly one x coordinate; a mismatch throws before anything is drawn.
    if (steps.size != xCoordinates.size) {
        throw IllegalArgumentException(
            "Step value size and step coordinate size do not match. " +
                    "Value size: ${steps.size}, Coordinate size: ${xCoordinates.size}"
        )
    }

    if (style.showStepLabels) {
        // Every step gets a label, and the intermediate steps also get a dot.
        return steps.forEachIndexed { index, i ->
            val point = Offset(x = xCoordinates[index], y = composableHeight)
            val paint = style.tickPaint(this)
            style.typeface?.let { paint.typeface = it }
            val isFirstOrLast = index == 0 || index == steps.lastIndex
            // Dot on every intermediate step
            if (isFirstOrLast == false) {
                drawCircle(
                    style.tickBrush,
                    radius = style.trackStartPx(this),
                    center = point,
                    alpha = 1f
                )
            }
            // Labels longer than three characters keep only their first two, e.g. 1000 is drawn as
            // 10.
            val stepLabel = i.toString().let { if (it.length > 3) it.substring(0, 2) else it }
            val textWidth = paint.measureText(stepLabel)
            // The first label starts half a label width from the left edge, the last is
            // right-aligned near its step, and the others are centred on their step x.
            val sourcePoint = when {
                index == 0 -> style.labelWidthPx(this) / 2f
                index == steps.lastIndex -> point.x - textWidth + style.labelPaddingX(this) / 2f -
                        style.labelWidthPx(this) / 2f

                else -> point.x - textWidth / 2f
            }
            drawContext.canvas.nativeCanvas.drawText(
                stepLabel,
                sourcePoint,
                (style.labelStartPx(this) +
                        composableHeight) + (style.trackHeightPx(this) / 2f) - 2.dp.toPx() +
                        style.labelOffsetDp.toPx(),
                paint
            )
        }
    } else {
        // With step labels off, only the first and last values are drawn.
        val lastPoint = Offset(x = xCoordinates[steps.lastIndex], y = composableHeight)
        val paint = style.tickPaint(this)
        style.typeface?.let { paint.typeface = it }
        drawContext.canvas.nativeCanvas.drawText(
            steps.first().toString(),
            style.labelWidthPx(this) / 2f,
            (style.labelStartPx(this) +
                    composableHeight) + (style.trackHeightPx(this) / 2f) - 2.dp.toPx() +
                    style.labelOffsetDp.toPx(),
            paint
        )
        val last = steps.last()
        // Right-aligns the last value so that it ends half of labelPaddingX past the last step's
        // x.
        val sourcePoint = lastPoint.x - paint.measureText(last.toString()) + style.labelPaddingX(
            this
        ) / 2f
        drawContext.canvas.nativeCanvas.drawText(
            last.toString(),
            sourcePoint,
            (style.labelStartPx(this) +
                    composableHeight) + style.trackHeightPx(this) / 2f - 2.dp.toPx() +
                    style.labelOffsetDp.toPx(),
            paint
        )
    }
}

/**
 * Clamps the receiver x into [minX, maxX] and keeps the y of offset, e.g. 500 with maxX 380 gives
 * 380.
 */
private fun Float.clampHorizontalOffset(
    offset: Offset,
    minX: Float,
    maxX: Float
): Offset =
    when {
        this < minX -> offset.copy(x = minX)
        this > maxX -> offset.copy(x = maxX)
        else -> offset.copy(x = this)
    }

private fun handleDragState(
    selectorPosition: Offset,
    isMove: Boolean,
    xCoordinates: FloatArray,
    event: PointerEvent2,
    updatePosition: (Offset, Boolean) -> Unit,
    onDown: (PointerEvent2) -> Unit,
    onValueChanged: (Int) -> Unit,
    onStepChanged: (Int) -> Unit,
    view: View
) {
    when (event) {
        is PointerEvent2.Move -> {
            // Index of the step nearest the selector before this move is applied; the pair's
            // second element is used as the index.
            val stepIndex = findNearestStep(xCoordinates, selectorPosition.x).second
            val eventX = event.position.x
            // The selector follows the finger when their distance is less than the finger's x. For
            // example, a selector at 100 with the finger at 150 follows (50 < 150), while a finger
            // at 40 does not (60 < 40 fails).
            val isCloser = abs(eventX - selectorPosition.x) < eventX
            if (isCloser) {
                updatePosition(
                    eventX.clampHorizontalOffset(
                        offset = selectorPosition,
                        minX = xCoordinates.first(),
                        maxX = xCoordinates.last()
                    ),
                    true
                )
                onStepChanged(stepIndex)
                // Haptic tick only when a new step is reached
                if (stepIndex != lastHapticStep) {
                    // The constant 12 is passed as is as the feedback type.
                    view.performHapticFeedback(12)
                    lastHapticStep = stepIndex
                }
            } else {
                // Snaps only if the selector was following the finger, which also ends the move
                // state.
                if (isMove) {
                    snapToNearestStep(selectorPosition, xCoordinates) { offset, move ->
                        updatePosition(offset, move)
                    }
                }
                onStepChanged(stepIndex)
            }
        }

        is PointerEvent2.Up -> {
            // On release, the selector snaps to the nearest step x and that step's index is
            // reported.
            val (nearestX, nearestIndex) = findNearestStep(xCoordinates, selectorPosition.x)
            updatePosition(selectorPosition.copy(x = nearestX), false)
            onValueChanged(nearestIndex)
            // Consumes the Up so later recompositions do not snap or report again.
            onDown(PointerEvent2.Down)
        }

        else -> Unit
    }
}

/**
 * Moves the selector to the nearest step's x, keeps its y and marks the drag as ended.
 */
private fun snapToNearestStep(
    selectorPosition: Offset,
    xCoordinates: FloatArray,
    updatePosition: (Offset, Boolean) -> Unit
) {
    updatePosition(
        selectorPosition.copy(x = findNearestStep(xCoordinates, selectorPosition.x).first),
        false
    )
}

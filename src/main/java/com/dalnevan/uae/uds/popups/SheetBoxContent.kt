/*
 * Draws a modal sheet: a scrim, then a top-aligned, width-capped Surface placed by the anchored
 * drag state, holding a Column with the caller's content. Content must run inside a
 * BoxWithConstraints, because the available height feeds both the anchors and the drag handler.
 * The Surface follows the sheet state plus an optional bounce, while the Column gets its own extra
 * offset from offsetY, which the drag handler gets when dragging is enabled. Closing always goes
 * through onVisibilityChange(false).
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import modifiers.thenIf
import app.navigation4.ScrimEffects

internal class SheetBoxContent(

    private val scrimColor: Color,

    private val dismissible: Boolean,

    private val onVisibilityChange: (Boolean) -> Unit,

    private val sheetState: AnchoredDraggableState<SheetValue>,

    private val modifier: Modifier,

    private val maxWidth: Dp,

    private val bounceEnabled: Boolean,

    private val bounceOffset: State<Float>,

    private val dragEnabled: Boolean,

    private val offsetY: Animatable<Float, AnimationVector1D>,

    private val coroutineScope: CoroutineScope,

    private val content: @Composable ColumnScope.() -> Unit

) {

    @Composable
    fun BoxWithConstraintsScope.Content() {

        // This maximum height in pixels is shared by attachAnchors and VerticalDragHandler, so
        // both work from the same height.
        val screenHeightPx = constraints.maxHeight

        // The scrim is active while the sheet is not heading to Hidden, and a tap closes the sheet
        // only when it is dismissible.
        ScrimEffects.scrim(
            color = scrimColor,
            onClick = { if (dismissible) onVisibilityChange(false) },
            enabled = sheetState.targetValue != SheetValue.Hidden)

        // The offset lambdas read state during placement, so dragging and bouncing move the sheet
        // without recomposition. Both values are truncated, so an offset of 300.7 and a bounce of
        // 12.9 give y = 300 + 12 = 312.
        Surface(
            modifier = modifier
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .offset { IntOffset(
                    x = 0,
                    y = sheetState.requireOffset().toInt().plus(if (bounceEnabled) bounceOffset.value.toInt() else 0)) }
                .attachAnchors(
                    sheetState,
                    screenHeightPx),
            color = Color.Transparent
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset { IntOffset(0, offsetY.value.roundToInt()) }
                    .thenIf(dragEnabled) {
                        // The Unit key keeps one pointer handler for the whole composition instead
                        // of restarting it on each recomposition.
                        Modifier.pointerInput(
                            Unit,
                            VerticalDragHandler(
                                offsetY,
                                screenHeightPx,
                                coroutineScope,
                                onVisibilityChange)) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content)
        }
    }
}

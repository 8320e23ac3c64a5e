/*
 * Turns horizontal drags over a bar chart into a bar selection. Each drag event's x position is
 * matched against the laid-out bar rectangles, and the matching bar is written into the shared
 * selected state with an anchor point. The grow animation is then driven toward 1. Drag detection
 * is installed only if selection is enabled at the moment select() runs.
 */
package chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import chart.model.BarChartEntry
import chart.model.ChartInteractionState
import chart.model.SelectedBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ColumnDragSelect(
    private val bars: SnapshotStateList<Pair<BarChartEntry.BarValue, Rect>>,
    private val selected: MutableState<SelectedBar?>,
    private val chartState: ChartInteractionState,
    private val coroutineScope: CoroutineScope,
    private val growAnimation: Animatable<Float, AnimationVector1D>
) {
    suspend fun PointerInputScope.select() {
        // The check runs once, when select() runs, not on each drag event.
        if (chartState.isSelectionEnabled()) {
            detectHorizontalDragGestures { change, _ ->
                selectBarAt(change)
            }
        }
    }

    private fun selectBarAt(change: PointerInputChange) {
        // Offset's first component is x, so the vertical position of the finger is dropped here.
        val (dragX) = change.position

        // Only x is tested, so dragging above or below a bar still selects its column; where
        // rectangles overlap horizontally, the one later in the list wins.
        bars.findLast { (_, rect) -> rect.left <= dragX && dragX <= rect.right }
            ?.let { (bar, rect) ->
                // Negative bars are anchored at their bottom edge, others at their top edge
                val anchorValue =
                    Offset(rect.left, if (bar.value() < 0) rect.bottom else rect.top)
                selected.value = SelectedBar(bar = bar, anchor = anchorValue, barRect = rect)
                coroutineScope.launch {
                    // Skipping while running or already at 1 keeps each drag move from restarting
                    // the animation.
                    if (growAnimation.value != 1f && !growAnimation.isRunning) {
                        growAnimation.animateTo(1f, chartState.animationSpec())
                    }
                }
            }
    }
}

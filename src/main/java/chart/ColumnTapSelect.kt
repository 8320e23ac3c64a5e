/*
 * Hit-tests presses on a bar chart against the laid-out bar rectangles and reports the bar under
 * the pointer. A long press only forwards the bar to onBarTap. A plain tap stores a SelectedBar in
 * the shared state and replays the grow animation from 0 to 1, but only when selection is enabled.
 * It then forwards the bar to onBarSelect either way. Presses outside every rectangle do nothing.
 */
package chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import chart.model.BarChartEntry
import chart.model.ChartInteractionState
import chart.model.SelectedBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ColumnTapSelect(
    private val bars: SnapshotStateList<Pair<BarChartEntry.BarValue, Rect>>,
    private val onBarTap: ((BarChartEntry.BarValue) -> Unit)?,
    private val chartState: ChartInteractionState,
    private val selected: MutableState<SelectedBar?>,
    private val coroutineScope: CoroutineScope,
    private val onBarSelect: ((BarChartEntry.BarValue) -> Unit)?,
    private val growAnimation: Animatable<Float, AnimationVector1D>
) {
    suspend fun PointerInputScope.select() {
        // Long presses go to onTap and short taps to onTapSelect.
        detectTapGestures(onLongPress = ::onTap, onTap = ::onTapSelect)
    }

    private fun onTap(tapOffset: Offset) {
        // When several rectangles contain the point, the last one in the list wins.
        bars.findLast { (_, rect) -> rect.contains(tapOffset) }
            ?.let { (bar, _) ->
                onBarTap?.invoke(
                    bar
                )
            }
    }

    private fun onTapSelect(tapOffset: Offset) {
        bars.findLast { (_, rect) -> rect.contains(tapOffset) }
            ?.let { (bar, rect) ->
                if (chartState.isSelectionEnabled()) {
                    // Negative bars are anchored at their bottom edge, others at their top edge
                    val anchorValue =
                        Offset(rect.left, if (bar.value() < 0) rect.bottom else rect.top)

                    selected.value =
                        SelectedBar(bar = bar, anchor = anchorValue, barRect = rect)
                    coroutineScope.launch {
                        // Snapping to 0 first restarts the grow effect on every tap, even mid-run
                        // or when already at 1.
                        growAnimation.snapTo(0f)
                        growAnimation.animateTo(1f, chartState.animationSpec())
                    }
                }
                // This runs even when selection is disabled, so the callback still receives every
                // tap on a bar.
                onBarSelect?.invoke(bar)
            }
    }
}

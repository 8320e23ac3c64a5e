package payment4

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

/**
 * Scrolls to a pixel offset. -1 means no pending target. The reset is skipped if the scroll is
 * cancelled.
 */
suspend fun ScrollToSelectedItemEffect(
    state: ScrollState,
    position: MutableIntState
) {
    val currentPosition = position.intValue
    if (currentPosition == -1) return
    state.animateScrollTo(currentPosition)
    // Clear the pending scroll target once the scroll is done
    position.intValue = -1
}

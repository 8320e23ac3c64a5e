/*
 * Drives the shared float from vertical drags: downward movement shifts it instantly, and on
 * release it either animates to the target and reports true or returns to zero.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.VerticalDragHandler(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Int,
    scope: CoroutineScope,
    onValueChange: (Boolean) -> Unit,
) {
    // Only positive deltas, which point downward, move the value, so dragging up never lowers it
    // during a gesture.
    detectVerticalDragGestures(
        onDragStart = {},
        onDragEnd = {
            // Past a sixth of the target the drag completes, otherwise it springs back
            if (animatable.value > target / 6) {
                // target / 6 is integer division, so a target of 10 gives a threshold of 1, not
                // 1.67, and a release at 1.5 completes.
                scope.launch { AnimateToValueThenNotify(animatable, target, onValueChange) }
            } else {
                scope.launch { AnimateToZero(animatable) }
            }
        },
        onVerticalDrag = { pointerInputChange: PointerInputChange, offsetDelta: Float ->
            if (offsetDelta > 0) scope.launch { SnapByOffsetDelta(animatable, offsetDelta) }
        },
    )
}

/*
 * Shifts the float by the drag delta at once, with no animation, so the value follows the pointer.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun SnapByOffsetDelta(
    animatable: Animatable<Float, AnimationVector1D>,
    offsetDelta: Float,
) {
    animatable.snapTo(animatable.value + offsetDelta)
}

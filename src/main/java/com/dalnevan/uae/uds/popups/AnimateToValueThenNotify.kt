/*
 * Tweens the animatable to the integer target over 200 ms, then reports completion by calling the
 * callback with true.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun AnimateToValueThenNotify(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Int,
    onValueChange: (Boolean) -> Unit,
) {
    animatable.animateTo(
        targetValue = target.toFloat(),
        animationSpec =
            tween(
                durationMillis = 200,
            ),
    )
    // Skipped when the animation is cancelled, because animateTo then throws.
    onValueChange(true)
}

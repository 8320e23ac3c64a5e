/*
 * Returns the shared float to zero with a 200 ms tween; the drag handler uses it when a release
 * falls short of the threshold.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun AnimateToZero(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec =
            tween(
                durationMillis = 200,
            ),
    )
}

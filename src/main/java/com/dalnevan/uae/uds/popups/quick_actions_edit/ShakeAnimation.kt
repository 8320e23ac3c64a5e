/*
 * Runs a shake on an Animatable: while shaking it swings between -5 and 5 in 100 ms linear steps,
 * otherwise it snaps to 0.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun shakeOffset(shaking: Boolean, offset : Animatable<Float, AnimationVector1D>) {
    if (shaking) {
        // Never exits by itself; the loop ends only when the calling coroutine is cancelled.
        while (true) {
            offset.animateTo(
                targetValue = -5f,
                animationSpec = tween(100, easing = LinearEasing)
            )
            offset.animateTo(
                targetValue = 5f,
                animationSpec = tween(100, easing = LinearEasing)
            )
        }
    } else {
        offset.snapTo(0f)
    }
}

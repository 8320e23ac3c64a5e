/*
 * Tweens the shared float to zero over 200 ms; the hide sequence launches it alongside the dialog
 * dismissal and the sheet's move to Hidden.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun SheetFadeInAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec =
            tween(
                durationMillis = 200,
            ),
    )
}

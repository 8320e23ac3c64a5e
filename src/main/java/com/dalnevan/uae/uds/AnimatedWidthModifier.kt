/*
 * Animates a modifier's width toward a target Dp over 250 ms with fast-out-slow-in easing, keeping
 * the content at bottom center.
 */
package com.dalnevan.uae.uds

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

val AnimatedWidthModifier = fun Modifier.(targetWidth: Dp): Modifier = composed {
    // Because this sits inside composed, each element keeps its own animation state, so a new
    // targetWidth tweens from the current width.
    val animatedProgress = animateDpAsState(
        targetValue = targetWidth,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing,
            delayMillis = 0
        )
    ).value

    // Wrapping first lets the animated width sit bottom-centered when the parent offers more room.
    return@composed this
        .wrapContentSize(Alignment.BottomCenter)
        .width(animatedProgress)
}

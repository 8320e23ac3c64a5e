/*
 * Picks the float animation spec for a Boolean transition segment, with a 120 ms tween in both
 * directions.
 */
package com.dalnevan.uae.uds.menu

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object SlideAnimSpec {

    @Composable
    fun slideSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> = when {
        // The false-to-true segment eases with LinearOutSlowInEasing and starts at once. Any other
        // segment uses the default easing after a 74 ms delay, so it finishes at 194 ms.
        with(segment) { false isTransitioningTo true } -> tween(
            durationMillis = 120, easing = LinearOutSlowInEasing
        )

        else -> tween(durationMillis = 120, delayMillis = 74)
    }
}

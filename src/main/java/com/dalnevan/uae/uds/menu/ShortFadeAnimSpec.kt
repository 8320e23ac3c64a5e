/*
 * Picks the float animation spec for a Boolean transition segment: a 30 ms tween from false to
 * true, and a 150 ms tween for every other segment, including true to false.
 */
package com.dalnevan.uae.uds.menu

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ShortFadeAnimSpec {

    @Composable
    fun fadeSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> = when {
        with(segment) { false isTransitioningTo true } ->
            tween(durationMillis = 30)

        else -> tween(durationMillis = 150)
    }
}

package compose.animation

import androidx.compose.animation.core.Easing

/**
 * Calculates the eased fraction between a given normalized time (values within [0.0; 1.0]) and
 * an eased curve.
 * [easing] is the easing curve to be applied between [0, 1].
 * When [start] equals [stop], [start] is returned unchanged.
 */
fun easedFraction(
    fraction: Float,
    start: Float,
    stop: Float,
    easing: Easing? = null,
): Float =
    when {
        // Checked first so the division below never has a zero denominator.
        start == stop -> start
        // Values outside the window clamp to 0 or 1; 0.4 within [0.2, 0.6] maps to 0.5 before
        // easing.
        fraction < start -> 0f
        fraction > stop -> 1f
        else -> {
            (fraction - start)
                .let { it / (stop - start) }
                .let { easing?.transform(it) ?: it }
        }
    }

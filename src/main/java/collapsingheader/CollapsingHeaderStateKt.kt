/*
 * Builds a CollapsingHeaderState around a pixel header height kept as Compose state. A remembered
 * nested scroll connection takes vertical deltas before the content does, shrinking the header
 * first and growing it only while the scroll state is near its top. The height then sets a 0–1
 * fade progress that drives both animated colors, and the height itself is animated in Dp.
 */
package collapsingheader

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils

/**
 * colorFadeStart and colorFadeEnd select the slice of fade progress over which the colors change;
 * see interpolateColor.
 */
@Composable
fun rememberCollapsingHeaderState(
    expandedHeight: Dp,
    collapsedHeight: Dp,
    state: ScrollState = rememberScrollState(),
    expandedBackgroundColor: Color = Color.Transparent,
    collapsedBackgroundColor: Color = Color.White,
    expandedContentColor: Color = Color.Black,
    collapsedContentColor: Color = Color.Black,
    colorFadeStart: Float = 0f,
    colorFadeEnd: Float = 1f,
): CollapsingHeaderState {
    val density = LocalDensity.current
    val maxHeightPx = with(density) { expandedHeight.toPx() }
    val minHeightPx = with(density) { collapsedHeight.toPx() }
    // Starts expanded. The unkeyed remember keeps this value, and the connection below, across
    // later changes to the heights or density.
    var headerHeightPx by remember { mutableStateOf(maxHeightPx) }
    // Nested scroll connection to handle scrolling interactions
    val nestedScrollConnection = remember {
        // The branch is chosen once, on first composition; with a zero collapsed height the header
        // can shrink all the way to 0px.
        if (collapsedHeight == 0.dp) {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    val delta = available.y
                    val newTop = headerHeightPx + delta
                    val oldHeightPx = headerHeightPx
                    // Expands only while the content is within 10px of its top. Only the part of
                    // the delta that the clamp used is consumed.
                    return if ((delta < 0 && headerHeightPx > 0.toFloat()) || (delta > 0 && state.value <= 10 && headerHeightPx < maxHeightPx)){
                        // Example: max 200, height 5, delta -10 gives newTop -5, clamped to 0, so
                        // -5 is consumed and -5 passes on to the content.
                        headerHeightPx = MathUtils.clamp(newTop, 0f, maxHeightPx)
                        Offset(0f,headerHeightPx - oldHeightPx)
                    }else{
                        Offset.Zero
                    }
                }
            }
        } else {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    val delta = available.y
                    val newTop = headerHeightPx + delta
                    val oldHeightPx = headerHeightPx
                    // Collapses before the content scrolls. With max 200, min 56 and height 60, a
                    // delta of -10 clamps to 56 and consumes only -4.
                    if (delta < 0 && headerHeightPx > minHeightPx) {
                        headerHeightPx = MathUtils.clamp(newTop, minHeightPx, maxHeightPx)
                        return Offset(0f,headerHeightPx - oldHeightPx)
                    }
                    // Example: scroll value 0, max 200, height 195, delta 10 clamps to 200,
                    // consuming 5 and leaving 5 for the content.
                    if (delta > 0 && state.value <= 10 && headerHeightPx < maxHeightPx) {
                        headerHeightPx = MathUtils.clamp(newTop, minHeightPx, maxHeightPx)
                        return Offset(0f,headerHeightPx - oldHeightPx)
                    }
                    return Offset.Zero
                }
            }
        }
    }
    // Animate header height
    val headerHeight by animateDpAsState(
        targetValue = with(density) { headerHeightPx.toDp() },
        label = "CollapsingHeaderHeight"
    )

    // Calculate the fade progress
    val fadeProgress = MathUtils.clamp(
        (headerHeightPx - minHeightPx) / (maxHeightPx - minHeightPx),
        0f,
        1f
    )

    // fadeProgress is read from the target pixel height, not the animated one: max 200, min 56,
    // height 128 gives 72/144 = 0.5. Progress 0 maps to the collapsed colors and 1 to the expanded
    // ones.
    val backgroundColor by animateColorAsState(
        targetValue = interpolateColor(collapsedBackgroundColor, expandedBackgroundColor, fadeProgress, colorFadeStart, colorFadeEnd),
        label = "bgColor"
    )

    val contentColor by animateColorAsState(
        targetValue = interpolateColor(collapsedContentColor, expandedContentColor, fadeProgress, colorFadeStart, colorFadeEnd),
        label = "contentColor"
    )

    // True whenever the height sits at the minimum, not only when that minimum is zero.
    val headerHidden = fadeProgress == 0f

    return CollapsingHeaderState(
        headerHeight,
        fadeProgress,
        state,
        nestedScrollConnection,
        headerHidden,
        backgroundColor,
        contentColor
    )
}

/**
 * Example: fadeStart 0.2, fadeEnd 0.6, fraction 0.4 maps to 0.5; fractions at or below 0.2 give
 * colorStart, at or above 0.6 give colorEnd.
 */
fun interpolateColor(colorStart: Color, colorEnd: Color, fraction: Float, fadeStart: Float, fadeEnd: Float): Color {
    // An empty or inverted fade range yields the end color
    if (fadeStart >= fadeEnd) {
        return colorEnd
    }

    // Map the fraction to the range of fadeStart to fadeEnd
    val adjustedFraction = MathUtils.clamp((fraction - fadeStart) / (fadeEnd - fadeStart), 0f, 1f)

    return lerp(colorStart, colorEnd, adjustedFraction)
}

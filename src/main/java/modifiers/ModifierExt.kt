/*
 * Modifier extensions for clicks, the tab indicator, one-sided padding and raw touch tracking. The
 * click helpers and the tab indicator use composed, so each call site keeps its own remembered
 * interaction source, debounce time or animation state. touchInteraction runs touchEventLoop once
 * per gesture and hands each PointerEvent2 to the caller.
 */
package modifiers

import android.annotation.SuppressLint
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Passing a null indication when showIndication is false gives a click with no ripple or other
 * visual feedback.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    showIndication: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed {
    // Remembered so that the same source survives recomposition and presses are not lost between
    // frames.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = if (showIndication) LocalIndication.current else null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}


@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.debouncedClickable(
    enabled: Boolean = true,
    debounceIntervalMillis: Long = 500L,
    onClick: () -> Unit,
) = composed {
    // Starts at 0, so the first click always passes. With the 500 ms default, clicks at 1000 and
    // 1400 ms keep only the first, because 400 is not greater than 500; a click at 1600 ms passes,
    // because 600 is. A gap of exactly 500 ms is also dropped.
    var lastClickTime by remember { mutableStateOf(0L) }
    clickable(
        enabled = enabled,
        onClick = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > debounceIntervalMillis) {
                // Updated only when a click is accepted, so the interval counts from the last
                // accepted click, not from the last tap.
                lastClickTime = currentTime
                onClick()
            }
        }
    )
}


fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp,
) :Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "customTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Both the width and the offset animate over 250 ms, so the indicator slides and resizes
    // together when the selected tab changes.
    val indicatorWidth = animateDpAsState(
        targetValue = tabWidth,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )

    // Centres the indicator in the tab. For left 100dp, right 200dp and tabWidth 40dp, the offset
    // is (300 − 40) / 2 = 130dp, so the indicator spans 130 to 170dp around the tab centre at
    // 150dp.
    val indicatorOffset = animateDpAsState(
        targetValue = (currentTabPosition.left + currentTabPosition.right - tabWidth) / 2,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )

    // wrapContentSize with BottomStart pins the indicator to the bottom start corner, so the
    // offset is measured from the start edge of the full-width row.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset.value)
        .width(indicatorWidth.value)
}


/**
 * other is evaluated only when condition is true.
 */
inline fun Modifier.thenIf(
    condition: Boolean,
    other: () -> Modifier
) = if (condition) then(other()) else this


inline fun Modifier.paddingBottom(bottom: Dp) = then(Modifier.padding(0.dp, 0.dp, 0.dp, bottom))

/** Leaves [top] free above the content, as a sheet drawn below the status bar. */
inline fun Modifier.topInset(top: Dp) = then(Modifier.padding(0.dp, top, 0.dp, 0.dp))

inline fun Modifier.paddingEnd(end: Dp) = then(Modifier.padding(0.dp, 0.dp, end, 0.dp))

inline fun Modifier.paddingStart(start: Dp) = then(Modifier.padding(start, 0.dp, 0.dp, 0.dp))

inline fun Modifier.paddingTop(top: Dp) = then(Modifier.padding(0.dp, top, 0.dp, 0.dp))


/**
 * The pointer input block restarts whenever key changes, which drops any gesture in progress.
 */
fun Modifier.touchInteraction(key: Any, block: (PointerEvent2) -> Unit): Modifier {
    return pointerInput(key) {
        awaitEachGesture {
            touchEventLoop(block = block)
        }
    }
}

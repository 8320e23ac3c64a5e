/*
 * Builds a bottom sheet that slides over the screen content, plus a scrim that fades in behind it.
 * NavBarLayout reads its bounds and works out three vertical anchor offsets, for hidden, half and
 * expanded. It hands these to a Material swipeable state on the quick-action surface, and
 * NavBarMeasurePolicy does the measuring. targetValueState holds the requested sheet state. The
 * swipe confirmation callback and the scrim's dismiss handler both write to it, and it drives the
 * content blur and scrim visibility. quickActionsHeight is shared with NavBarSurfaceContent, and
 * any write to it moves the half-expanded anchor through a derived state.
 */
package app.navigation4

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.dynamicSurface
import kotlinx.coroutines.launch
import modifiers.thenIf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NavBarLayout(
    modifier: Modifier = Modifier,
    config: NavigationMenuState,
    defaultHeight: Dp = 56.dp,
    scrimColor: Color = dynamicSurface(),
    hideNavBar: Boolean = false,
    content: @Composable (Dp) -> Unit
) {
    val scope = rememberCoroutineScope()
    val lazyState = rememberLazyListState()
    val density = LocalDensity.current
    val systemBars = WindowInsets.systemBars
    val targetValueState = remember { mutableStateOf(SheetState.HIDDEN) }
    // Remembered with no keys, so this pixel height is computed once, at first composition.
    val collapsedHeightPx = remember { with(density) { defaultHeight.roundToPx() } }
    val bottomInsetPx = systemBars.getBottom(density)
    val bottomInsetDp = remember(bottomInsetPx) { with(density) { bottomInsetPx.toDp() } }
    val bottomPadding = systemBars.asPaddingValues().calculateBottomPadding()

    val collapsedHeightPx2 = remember { with(density) { 40.dp.toPx() } }

    val itemCount = config.menuItems.size
    // Each menu item counts as 40dp. For example, three items at density 2 give 80 × 3 = 240px.
    // The value is recomputed only when the item count changes.
    val actualItemsHeightPx = remember(itemCount) { collapsedHeightPx2 * config.menuItems.size }
    val actualButtonHeight = 12.dp
    val quickActionHeightPx = remember { with(density) { 48.dp.toPx() } }
    val navPadding = remember { with(density) { 36.dp.toPx() } }

    // Holds the quick-action height in pixels, starting at 1px. It feeds halfExpandedOffset.
    val quickActionsHeight = remember { mutableFloatStateOf(1f) }
    val animSpec = SpringSpec<Float>(dampingRatio = 0.78f, stiffness = 300f)
    // Records every newly requested state in targetValueState. Both branches return true, so a
    // swipe target is never refused.
    val confirmChange: (SheetState) -> Boolean = remember { { newState ->
        if (newState != targetValueState.value) {
            targetValueState.value = newState
            true
        } else {
            true
        }
    } }
    val navBarLayoutState = rememberSwipeableState(SheetState.HIDDEN, animSpec, confirmChange)

    BoxWithConstraints(modifier) {
        // The container height is captured once, and every offset below is measured from the top
        // of this box.
        val maxHeightPx = remember { constraints.maxHeight.toFloat() }
        val parentHeight = remember { maxHeightPx - quickActionHeightPx }
        val sheetHeightDp = remember { with(density) { parentHeight.toDp() } }
        // Worked example: maxHeight 2000, collapsed height 112 and bottom inset 48 give a hidden
        // offset of 1840.
        val hiddenOffset = remember(bottomInsetPx) { maxHeightPx - collapsedHeightPx - bottomInsetPx }
        val halfExpandedOffset by remember(hiddenOffset) {
            // Continuing the example with navPadding 72 (36dp at density 2) and the initial 1px
            // action height: 1840 − 1 − 72 = 1767.
            derivedStateOf { hiddenOffset - quickActionsHeight.floatValue - navPadding }
        }
        // With 240px of items, this gives 1767 − 240 = 1527. The result is floored at
        // quickActionHeightPx, so the expanded top never rises above 48dp.
        val actionsOffset = remember(halfExpandedOffset, actualItemsHeightPx) {
            (halfExpandedOffset - actualItemsHeightPx).coerceAtLeast(quickActionHeightPx)
        }

        // Swiping is only enabled once every anchor is finite and non-negative.
        val anchorsValid = remember(hiddenOffset, halfExpandedOffset, actionsOffset) {
            // isFinite rejects NaN and infinities, such as an unbounded maxHeight passed in by the
            // parent.
            listOf(hiddenOffset, halfExpandedOffset, actionsOffset).all { it.isFinite() && it >= 0f }
        }

        // Offsets are the map keys. If two offsets are equal, the later put replaces the earlier
        // state.
        val anchors: Map<Float, SheetState> = remember(hiddenOffset, halfExpandedOffset, actionsOffset, actualItemsHeightPx, anchorsValid) {
            if (!anchorsValid) {
                emptyMap()
            } else {
                buildMap {
                    put(hiddenOffset, SheetState.HIDDEN)
                    put(halfExpandedOffset, SheetState.HALF)
                    // With no menu items, no EXPANDED anchor is added and the sheet has only
                    // hidden and half positions.
                    if (actualItemsHeightPx != 0f) {
                        put(actionsOffset, SheetState.EXPANDED)
                    }
                }
            }
        }

        Layout(
            content = {
                val surfaceModifier = Modifier.fillMaxSize()
                Surface(
                    modifier = (if (targetValueState.value == SheetState.HIDDEN) surfaceModifier else surfaceModifier.blur(10.dp)),
                    color = Color.Transparent,
                    contentColor = Color.Transparent
                ) {
                    // The content gets the bottom system-bar padding so it can avoid the
                    // navigation bar.
                    content(bottomPadding)
                }

                Scrim(
                    scrimColor,
                    {
                        if (targetValueState.value != SheetState.HIDDEN) {
                            // The animation runs in the coroutine scope, while targetValueState is
                            // set right away. This lets the blur and scrim react before the sheet
                            // finishes moving.
                            scope.launch { navBarLayoutState.animateTo(SheetState.HIDDEN) }
                            targetValueState.value = SheetState.HIDDEN
                        }
                    },
                    targetValueState.value != SheetState.HIDDEN
                )

                val quickActionModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(0.dp, sheetHeightDp)
                    .nestedScroll(NavBarNestedScrollConnection(navBarLayoutState, lazyState))
                    .thenIf(anchorsValid) {
                        // Dragging is disabled while the settled state is HIDDEN. A release
                        // settles on the next anchor once 30% of the distance is covered, or when
                        // the fling speed passes 100dp per second.
                        Modifier.swipeable(
                            state = navBarLayoutState,
                            anchors = anchors,
                            orientation = Orientation.Vertical,
                            enabled = navBarLayoutState.currentValue != SheetState.HIDDEN,
                            thresholds = { _, _ -> FractionalThreshold(0.3f) },
                            velocityThreshold = 100.dp
                        )
                    }
                Surface(
                    modifier = quickActionModifier,
                    color = Color.Transparent,
                    contentColor = Color.Transparent
                ) {
                    NavBarSurfaceContent(
                        config,
                        sheetHeightDp,
                        bottomInsetDp,
                        actualButtonHeight,
                        hideNavBar,
                        Modifier,
                        targetValueState,
                        lazyState,
                        quickActionsHeight,
                        scope,
                        navBarLayoutState
                    ).renderContent()
                }
            },
            measurePolicy = remember(navBarLayoutState) { NavBarMeasurePolicy(navBarLayoutState) }
        )
    }
}

@Composable
fun Scrim(
    scrimColor: Color,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    // An unspecified colour turns the scrim off completely, so it neither draws nor handles taps.
    if (scrimColor != Color.Unspecified) {
        // Alpha tweens between 0 and 1. Because drawing continues while hidden, the scrim visibly
        // fades out after visible becomes false.
        val alpha by animateFloatAsState(targetValue = if (visible) 1f else 0f, animationSpec = TweenSpec())
        // Tap and accessibility handlers are attached only while visible, so a scrim that is
        // fading out lets touches through.
        val dismissModifier = if (visible) {
            Modifier
                .pointerInput(onDismiss) { detectTapGestures(onTap = { onDismiss() }) }
                .semantics(true) {
                    contentDescription = "closeSheet"
                    onClick {
                        onDismiss()
                        true
                    }
                }
        } else {
            Modifier
        }
        val modifierWithCanvasDraw = Modifier.fillMaxSize().then(dismissModifier)
        // Fills the whole canvas with the scrim colour at the current animated alpha.
        val dismissScrim: DrawScope.() -> Unit = { drawRect(color = scrimColor, alpha = alpha) }
        Canvas(modifier = modifierWithCanvasDraw, onDraw = dismissScrim)
    }
}

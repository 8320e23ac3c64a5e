/*
 * Shows a draggable bottom sheet inside a dialog window, and wraps it in a full-screen variant
 * that fades its content in and reports dismissal. VMBottomSheet measures the window and lets
 * sheetAnchors place a Hidden anchor at the window's bottom edge and an Expanded anchor at the
 * sheet's measured height. It then offsets the column by the drag state's current position.
 * FullScreen owns that AnchoredDraggableState, so its spring and fling thresholds drive the
 * slides. Dismissal reaches dialogState and onDismiss in two ways: through the dialog's back
 * handling, or once the sheet settles at Hidden after having been Expanded.
 */
package com.dalnevan.uae.uds.popups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy

import com.dalnevan.uae.uds.dynamicSurface
import com.dalnevan.uae.uds.popups.dialog.DialogState

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import app.ui.placeholder.PlaceholderBlurState

import app.compose.util.toDpFromInt as pxToDp
import util.trackComponent

/**
 * Places its content column at the drag state's offset within the full dialog window. The caller's
 * state decides when the sheet snaps, and the sheet animates itself to Expanded as soon as that
 * anchor exists.
 */
@Composable
fun VMBottomSheet(
    modifier: Modifier = Modifier,
    containerColor: Color = dynamicSurface(),
    sheetState: AnchoredDraggableState<SheetValue>,
    visible: Boolean,
    peekHeight: Dp = 640.dp,
    windowInsets: WindowInsets = WindowInsets(0),
    maintainSoftInputMode: Boolean = false,
    maintainWindowDim: Boolean = false,
    maintainKeyboard: Boolean = false,
    maintainDecorFitting: Boolean = true,
    dismissOnBackPress: Boolean = true,
    onVisibleChange: (Boolean) -> Unit = { },
    content: @Composable ColumnScope.() -> Unit
) {
    val translationY = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Lifts the sheet by 100px while the flag is set
    val bounceOffset by animateFloatAsState(
        if (visible) -100f else 0f,
        tween(200, easing = FastOutLinearInEasing),
        label = "BounceAnimation"
    )
    val properties = BottomSheetProperties(SecureFlagPolicy.Inherit, dismissOnBackPress, maintainSoftInputMode)
    // The dialog's own dismissal, such as Back when dismissOnBackPress is set, is reported to the
    // caller as onVisibleChange(false).
    BottomSheetDialog(
        properties,
        { onVisibleChange(false) },
        windowInsets,
        maintainDecorFitting
    ) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The window height in pixels is the coordinate space for both anchors, so the offset
            // and the anchors must use the same value.
            val fullHeight = constraints.maxHeight.toFloat()
            Column(
                modifier = modifier
                    .heightIn(max = peekHeight)
                    .sheetAnchors(sheetState, fullHeight)
                    .offset {
                        // Before any anchors are set the offset is NaN, so the sheet is drawn at
                        // fullHeight, just below the visible area, instead of at 0, where it would
                        // flash at the top.
                        val sheetOffset = sheetState.offset.let { if (it.isNaN()) fullHeight else it }
                        IntOffset(0, (sheetOffset + translationY.value + bounceOffset).roundToInt())
                    }
                    .anchoredDraggable(sheetState, Orientation.Vertical)
                    .background(containerColor),
                content = content
            )
        }
    }

    // Slides the sheet in once its expanded anchor is known
    if (sheetState.anchors.hasAnchorFor(SheetValue.Expanded)) {
        // Keyed on sheetState, so the slide-in runs once per state rather than every time anchors
        // are recomputed after a resize.
        LaunchedEffect(sheetState) {
            sheetState.animateTo(SheetValue.Expanded)
        }
    }
}

@Composable
fun PlaceholderBlurState.FullScreen(
    modifier: Modifier,
    dialogState: DialogState,
    trackShown: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp, 0.dp, 16.dp, 16.dp),
    maintainSoftInputMode: Boolean = false,
    maintainWindowDim: Boolean = false,
    maintainKeyboard: Boolean = false,
    maintainDecorFitting: Boolean = true,
    dismissOnBackPress: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    var bounce by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // The bottom system-bar inset is read in pixels and converted to dp for the Spacer below the
    // content.
    val bottomInset = density.pxToDp(WindowInsets.systemBars.getBottom(density))
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val sheetState = remember {
        // The positional threshold returns the whole distance between anchors, so a slow drag must
        // reach the other anchor to switch. A release faster than 125dp/s flings instead. The
        // spring's 0.65 damping lets the sheet overshoot slightly before settling.
        AnchoredDraggableState(
            SheetValue.Hidden,
            { distance: Float -> distance * 1.0f },
            { with(density) { 125.dp.toPx() } },
            SpringSpec(dampingRatio = 0.65f, stiffness = 400f),
            decayAnimationSpec
        )
    }
    // The content starts at 30% opacity and is faded to full in the launched effect below.
    val alpha = remember { Animatable(0.3f) }
    VMBottomSheet(
        sheetState = sheetState,
        visible = bounce,
        maintainSoftInputMode = maintainSoftInputMode,
        maintainWindowDim = maintainWindowDim,
        maintainKeyboard = maintainKeyboard,
        maintainDecorFitting = maintainDecorFitting,
        dismissOnBackPress = dismissOnBackPress,
        onVisibleChange = { shown ->
            if (shown) {
                dialogState.show()
            } else {
                // Closed with Back: the caller hears of it as of a sheet swiped away.
                dialogState.dismiss()
                onDismiss?.invoke()
            }
        }
    ) {
        Column {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .graphicsLayer(alpha = alpha.value)
                    .padding(contentPadding)
            ) {
                content()
            }
            // Keeps the content above the system navigation bar
            Spacer(Modifier.height(bottomInset))
        }
    }
    // Runs once when this composable enters composition. Tracking happens first, then the 500ms
    // fade, which suspends, so the dismissal watcher only starts after the fade finishes.
    LaunchedEffect(Unit) {
        if (trackShown) {
            trackComponent(items, "VMBottomSheet")
        }
        alpha.animateTo(1f, tween(500))
        launch {
            // Waiting for Expanded first is needed because the state starts at Hidden; without
            // this step, the Hidden check below would match at once and dismiss the sheet before
            // it opened.
            snapshotFlow { sheetState.settledValue }.first { it == SheetValue.Expanded }
            snapshotFlow { sheetState.settledValue }.first { it == SheetValue.Hidden }
            // Reached when the user swipes the sheet down until it settles at Hidden. This mirrors
            // the Back path, so callers see one dismissal either way.
            bounce = false
            dialogState.dismiss()
            onDismiss?.invoke()
        }
    }
    DisposableEffect(Unit) {
        // The value built from trackShown and this receiver becomes the effect's disposal result,
        // so it runs when FullScreen leaves composition.
        ConditionalDisposableEffect(trackShown, this@FullScreen)
    }
}

// Hidden sits at the full height; Expanded only once the sheet has been measured
private fun Modifier.sheetAnchors(
    sheetState: AnchoredDraggableState<SheetValue>,
    fullHeight: Float
): Modifier = onSizeChanged { size ->
    val anchors = DraggableAnchors {
        SheetValue.Hidden at fullHeight
        if (size.height != 0) {
            // The anchor is clamped at 0 for sheets taller than the window. For example, with
            // fullHeight 2000px a 1200px sheet anchors at 800, while a 2400px sheet anchors at 0.
            SheetValue.Expanded at max(0f, fullHeight - size.height)
        }
    }
    val newTarget = when (sheetState.targetValue) {
        SheetValue.Hidden -> SheetValue.Hidden
        // A pending Expanded target falls back to Hidden when the sheet measured zero height,
        // because updateAnchors would otherwise be handed a target with no anchor.
        SheetValue.Expanded -> if (anchors.hasAnchorFor(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
    }
    // Called on every size change, so rotation or content growth moves the anchors while keeping
    // the current target.
    sheetState.updateAnchors(anchors, newTarget)
}

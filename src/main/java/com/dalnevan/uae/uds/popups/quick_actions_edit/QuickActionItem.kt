/*
 * Lays out one tile of a horizontal lazy row of quick actions and wires its drag and rotation
 * effects. The tile whose index equals targetIndex is lifted, scaled, moved by draggedOffset and
 * drawn on top, while every other tile takes its rotation from angle. Gaps come from spacing,
 * pointer input goes to dragHandler along with all the shared state and both counts, the badge
 * comes from BadgedActionContent and the body from animatedActionContent.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import badges.VirginBadgedBox
import com.dalnevan.uae.uds.navigation.NavigationItem
import kotlin.math.roundToInt
import modifiers.paddingTop

/**
 * All state belongs to the caller and is shared by every tile, so one change to targetIndex,
 * spacing or angle restyles the whole row.
 */
internal class QuickActionItem(
    private val actions: SnapshotStateList<NavigationItem>,
    private val dynamicCount: Int,
    private val customCount: Int,
    private val spacing: MutableState<Dp>,
    private val targetIndex: MutableState<Int?>,
    private val draggedOffset: MutableState<Offset>,
    private val draggedIndex: MutableState<Int?>,
    private val totalDragDistance: MutableState<Float>,
    private val angle: Animatable<Float, AnimationVector1D>,
    private val customActions: SnapshotStateList<NavigationItem>,
) {
    @Composable
    fun LazyItemScope.ActionItem(index: Int) {
        // A null targetIndex matches no index, so every tile stays in its resting state.
        val isTarget = targetIndex.value == index
        val action = actions[index]

        // Row ends get 19 dp spacers, and inner gaps come from spacing. With one action, index 0
        // is also lastIndex, so that tile gets both 19 dp spacers and no gap.
        if (index == 0) Spacer(modifier = Modifier.width(19.dp))

        val rowModifier = Modifier
            .paddingTop(16.dp)
            .width(64.dp)
            .animateItem(
                fadeInSpec = tween(durationMillis = 150),
            )
            .offset { dragOffset(isTarget, draggedOffset) }
            .graphicsLayer { applyDragLayer(isTarget) }
            .zIndex(if (isTarget) 4f else 0f)
            .then(
                if (actions.size > 1) Modifier.pointerInput(Unit) {
                    dragHandler(
                        index, targetIndex, draggedIndex, actions, draggedOffset,
                        totalDragDistance, spacing, dynamicCount, customCount
                    )
                } else Modifier)

        Box(rowModifier, contentAlignment = Alignment.Center) {
            // Fade-in runs for 220 ms after a 90 ms delay and fade-out runs for 90 ms, so the old
            // content is gone before the new content starts to appear.
            val transform = fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90))

            VirginBadgedBox(
                content = { animatedActionContent(targetIndex, transform, action, actions, customActions) },
                modifier = Modifier.graphicsLayer { applyRotationLayer(isTarget, angle) },
                (-18).dp,
                (-8).dp,
                badge = { BadgedActionContent(actions, action, customActions).apply { BadgeContent() } },
            )
        }

        if (index != actions.lastIndex) {
            Spacer(modifier = Modifier.width(spacing.value))
        }

        if (index == actions.lastIndex) Spacer(modifier = Modifier.width(19.dp))

        // Keyed on isTarget, the effect restarts only when this tile becomes or stops being the
        // target, and the restart cancels any animateAngle call still running.
        LaunchedEffect(isTarget) {
            animateAngle(isTarget, angle)
        }
    }

    // The dragged item follows the horizontal drag and is lifted slightly above the row.
    private fun dragOffset(isTarget: Boolean, draggedOffset: MutableState<Offset>): IntOffset {
        // The -20 lift is in pixels, not dp, and the vertical part of draggedOffset is not used.
        return if (isTarget) IntOffset(draggedOffset.value.x.roundToInt(), -20)
        else IntOffset.Zero
    }

    private fun GraphicsLayerScope.applyDragLayer(isTarget: Boolean) {
        if (isTarget) {
            // Scaling by 1.2 works about the tile's centre; clip is set to false on every tile,
            // not only the dragged one.
            alpha = 0.9f
            scaleX = 1.2f
            scaleY = 1.2f
        }
        clip = false
    }

    private fun GraphicsLayerScope.applyRotationLayer(
        isTarget: Boolean,
        angle: Animatable<Float, AnimationVector1D>,
    ) {
        // The dragged tile is left unrotated, so only resting tiles follow angle.
        if (!isTarget) rotationZ = angle.value
        clip = false
    }
}

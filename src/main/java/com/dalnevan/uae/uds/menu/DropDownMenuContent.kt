/*
 * Draws an animated dropdown menu as a composable object. A boolean transition state drives a
 * scale animation and a fade animation, which a graphics layer applies around a remembered
 * transform origin. The item list sits inside a shaped card. Callers show or hide the menu by
 * changing the target of the shared MutableTransitionState, and item clicks and dismiss requests
 * pass straight through to the list content.
 */
package com.dalnevan.uae.uds.menu

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

import app.ui.styles.HighlightStyle as ContextMenuHighlight

/**
 * Implements the composable function type, so an instance can be passed wherever a composable
 * lambda is expected and is drawn by calling it.
 */
internal class DropDownMenuContent(
    private val state: MutableTransitionState<Boolean>,
    private val modifier: Modifier,
    private val items: List<ContextMenu.ContextMenuItem>,
    private val onItemClick: (ContextMenu.ContextMenuItem) -> Unit,
    private val onDismiss: () -> Unit,
    private val highlightMode: ContextMenuHighlight,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val transition = rememberTransition(state, "DropDownMenu")
        // Kept in state so the layer block reads the current origin on each draw; nothing in this
        // class changes it from the center.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        // Lets the layer block read the animated values only when it runs, so the reads happen
        // during drawing rather than during composition.
        fun State<Float>.value() = value

        // Targets 1 while visible and 0.8 while hidden, so opening grows the menu from 80% to full
        // size.
        val scale = transition.animateFloat(
            transitionSpec = {
                SlideAnimSpec.slideSpec(
                    transition.segment
                )
            },
            label = "",
            targetValueByState = { if (it) 1f else 0.8f },
        )

        // Fades from fully transparent (0) to opaque (1) on open, and back on close.
        val alpha = transition.animateFloat(
            transitionSpec = {
                ShortFadeAnimSpec.fadeSpec(
                    transition.segment
                )
            },
            label = "",
            targetValueByState = { if (it) 1f else 0f },
        )

        // Scales and fades the menu around the remembered transform origin.
        val graphicsLayerBlock = remember<GraphicsLayerScope.() -> Unit>(scale, alpha) {
            {
                this.scaleX = scale.value()
                this.scaleY = scale.value()
                this.alpha = alpha.value()
                this.transformOrigin = transformOriginState.value
            }
        }

        // The caller's modifier goes to the card, not to this Box, so the animation layer wraps
        // the whole card.
        Box(
            modifier = Modifier
                .graphicsLayer(graphicsLayerBlock),
            contentAlignment = Alignment.TopStart
        ) {
            CardComponents.ShapedCard(
                ColorPalette.cardColor(),
                20.dp,
                modifier = modifier,
            ) {
                MenuListContent(
                    items = items,
                    onItemClicked = onItemClick,
                    onDismissRequest = onDismiss,
                    highlightMode = highlightMode,
                ).MenuList()
            }
        }
    }
}

/*
 * Draws a small square indicator filled teal when its boolean MutableState is true and steel
 * otherwise, wrapped as a callable composable. Unlike the selection badge, it anchors top-start,
 * pads only start and top, and passes a smaller blur, offset and spread.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class StateIndicator(
    private val state: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        // Padding only start and top leaves a 15 by 15 dp area, so the card's size(18.dp) shrinks
        // to 15 dp and lies against the bottom and end edges.
        Box(
            modifier = Modifier
                .size(18.dp)
                .padding(start = 3.dp, top = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CardComponents.BaseCard(
                color = if (state.value) ColorPalette.teal else ColorPalette.steel,
                radius = 6.dp,
                shadowColor = Color(0xFF444A63),
                alpha = 1f,
                blur = 6.dp,
                offsetX = 0.dp,
                offsetY = 3.dp,
                spread = 2.dp,
                inset = 2.dp,
                modifier = Modifier
                    .size(18.dp)
                    .padding(0.dp),
                content = SingletonComposables.blankContentAlt,
            )
        }
    }
}

/*
 * Draws a small square badge whose fill follows a boolean MutableState, white when true and cream
 * otherwise, wrapped as a callable composable. Because state.value is read during composition,
 * changing that state recomposes the badge with the other color.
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

internal class SelectionBadge(
    private val state : MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        // The 18 dp Box minus 3 dp padding on each side leaves a 12 dp area, so the card's own
        // size(18.dp) is held to 12 dp by the incoming constraints.
        Box(
            modifier = Modifier
                .size(18.dp)
                .padding(3.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            CardComponents.BaseCard(
                color = if (state.value) ColorPalette.white else ColorPalette.cream,
                radius = 6.dp,
                shadowColor = Color(0xFF0B1120),
                alpha = 1f,
                blur = 10.dp,
                offsetX = 0.dp,
                offsetY = 7.dp,
                spread = 6.dp,
                inset = 6.dp,
                modifier = Modifier
                    .size(18.dp)
                    .padding(0.dp),
                content = SingletonComposables.blankContent,
            )
        }
    }
}

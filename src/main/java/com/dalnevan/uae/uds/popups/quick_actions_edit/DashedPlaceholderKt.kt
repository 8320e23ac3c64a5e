/*
 * Draws an empty 58 dp box outlined by a dashed rounded rectangle, teal when enabled and rose
 * otherwise. Preview renders it with the default of true.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ColorPalette

@Composable
@Preview
fun DashedPlaceholder(enabled: Boolean = true) = Box(
    modifier = Modifier.size(58.dp).drawBehind {
        // Intervals are converted to pixels inside the draw scope, giving 4 dp dashes and 3 dp
        // gaps at any density; phase 0 starts the pattern on a dash.
        val dash = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 3.dp.toPx()), 0f)
        // With no size given, the rectangle spans the whole box, and the 1 dp stroke is centred on
        // that edge.
        drawRoundRect(
            color = if (enabled) ColorPalette.teal else ColorPalette.rose, cornerRadius =
                CornerRadius(12.dp.toPx()),
            style = Stroke(
                width = 1.dp.toPx(),
                pathEffect =
                dash
            )
        )
    }
)

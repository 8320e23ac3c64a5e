/*
 * Draws a round count badge around the content, coral for IMPORTANT and indigo for any other type,
 * with an optional white ring; a null modifier falls back to an empty one.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ColorPalette
import tokens.ButtonType

/**
 * A round count badge of [type] around [content]; [outlined] draws a white ring of [borderThickness].
 */
@Composable
fun BadgeText(modifier: Modifier?, type: ButtonType, borderThickness: Dp, outlined: Boolean, content: @Composable () -> Unit) {
    // The ring appears only when outlined is set and the thickness is above zero; otherwise then()
    // adds nothing.
    val ring = if (outlined && borderThickness > 0.dp) Modifier.border(borderThickness, ColorPalette.white, CircleShape) else Modifier
    // Padding comes after the background and ring, so the fill spans the 4 dp sides, and wider
    // content stretches the circle into a pill.
    Box(
        modifier = (modifier ?: Modifier).sizeIn(minWidth = 16.dp, minHeight = 16.dp)
            .background(if (type == ButtonType.IMPORTANT) ColorPalette.coral else ColorPalette.indigo, CircleShape)
            .then(ring).padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) { content() }
}

/*
 * Holds a few fixed ARGB colours and composables that paint content onto a full screen or a
 * rounded surface in a given colour. roundedCard, surface and the nested Components.Surface all
 * delegate to Card, so a change to Card changes all of them. card does not go through Card.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Design-system colours and the plain surfaces (screen, card) drawn in them. */
object AppColors {
    val white = Color(0xFFFFFFFF)
    val blushWhite = Color(0xFFFFF5F5)
    val beigePink = Color(0xFFE6CBCC)
    val paleBlueGrey = Color(0xFFE1E6FA)

    fun blushWhite(): Color = blushWhite
    fun white(): Color = white

    /** A whole screen in [color], its content inset by [padding]. */
    @Composable
    fun Screen(color: Color, padding: Dp, content: @Composable () -> Unit) {
        // The background is applied before the padding, so the colour fills the whole screen and
        // only the content is inset.
        Box(Modifier.fillMaxSize().background(color).padding(padding)) { content() }
    }

    /** A rounded card in [color]. */
    @Composable
    fun Card(color: Color, cornerRadius: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Surface(modifier = modifier, shape = RoundedCornerShape(cornerRadius), color = color) { content() }
    }

    /** A rounded card in [color]. */
    @Composable
    fun roundedCard(color: Color, cornerRadius: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        Card(color, cornerRadius, modifier, content)

    /** A raised card in [backgroundColor] with rounded corners. */
    @Composable
    fun card(backgroundColor: Color, elevation: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // Unlike Card, the corner radius here is fixed at 16 dp and elevation is drawn as a shadow
        // under the surface.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = backgroundColor,
            shadowElevation = elevation,
        ) { content() }
    }

    /**
     * Takes modifier first, so a positional first argument here is the modifier, unlike in Card.
     */
    @Composable
    fun surface(modifier: Modifier = Modifier, color: Color, cornerRadius: Dp, content: @Composable () -> Unit) =
        Card(color, cornerRadius, modifier, content)

    /** The same surfaces, reached as AppColors.components. */
    val components = Components

    object Components {
        @Composable
        fun Surface(color: Color, cornerRadius: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
            Card(color, cornerRadius, modifier, content)
    }
}

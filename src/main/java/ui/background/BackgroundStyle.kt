/*
 * Models how a background is drawn: not at all, through custom composable content that receives
 * the scrollbar state, or through a brush, a shape and a border decoration.
 */
package ui.background

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import state.ScrollbarState
import ui.decoration.BoxDecoration

sealed interface BackgroundStyle {
    data object None: BackgroundStyle {
        override fun toString(): String {
            return "None"
        }
    }

    data class Custom(
        val content: @Composable BoxScope.(ScrollbarState) -> Unit
    ) : BackgroundStyle

    /**
     * Left as an interface, so any implementation can supply its own brush, shape and border.
     */
    interface BrushedBackground: BackgroundStyle {
        val brush: Brush
        val shape: Shape
        val border: BoxDecoration
    }
}

/*
 * Describes how a box is decorated: either a plain background or a border with a width in Dp.
 */
package ui.decoration

import androidx.compose.ui.unit.Dp

sealed interface BoxDecoration {
    data object Background: BoxDecoration
    data class Border(
        val width: Dp,
    ): BoxDecoration
}

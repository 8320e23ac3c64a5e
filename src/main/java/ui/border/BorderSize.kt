/*
 * A border size is either an exact Dp thickness, 8.dp by default, or Wrap.
 */
package ui.border

import androidx.compose.ui.unit.Dp

internal sealed interface BorderSize {
    data class Exact(
        val thickness: Dp = DefaultThickness.thickness,
    ) : BorderSize

    data object Wrap : BorderSize
}

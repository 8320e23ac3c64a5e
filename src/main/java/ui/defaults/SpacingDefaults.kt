/*
 * Shared spacing constants: padding of zero horizontally and vertically, and an exact border size
 * built with default arguments.
 */
package ui.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ui.border.BorderSize

object SpacingDefaults {
    val paddingValues = PaddingValues(0.dp, 0.dp)
    internal val smallSpacing: BorderSize = BorderSize.Exact()
}

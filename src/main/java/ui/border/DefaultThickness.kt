/*
 * Shared default border thickness of 8.dp, used as BorderSize.Exact's default.
 */
package ui.border

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object DefaultThickness {
   val thickness: Dp =8.dp
}

/*
 * Snapshot of a collapsing header: animated height and colors, a 0–1 fade fraction, a hidden flag,
 * and the scroll objects driving it.
 */
package collapsingheader

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

data class CollapsingHeaderState(
    val height: Dp,
    val alpha: Float,
    val scrollState: ScrollState,
    val nestedScrollConnection: NestedScrollConnection,
    val isHidden: Boolean,
    val backgroundColor: Color,
    val contentColor: Color
)

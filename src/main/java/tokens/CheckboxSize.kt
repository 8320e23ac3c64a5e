package tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of a UDS checkbox: its box and corner radius. */
enum class CheckboxSize(val size: Dp, val cornerRadius: Dp) {
    MEDIUM(24.dp, 6.dp),
    SMALL(20.dp, 5.dp),
}

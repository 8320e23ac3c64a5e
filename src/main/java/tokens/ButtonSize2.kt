package tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of a round UDS text or toggle button. */
enum class ButtonSize2(val size: Dp) {
    MEDIUM(40.dp),
    SMALL(32.dp),
}

package tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Kind of a UDS badge or button, each regular or small: its height and its shadow. */
enum class ButtonType(val height: Dp, val shadowBlur: Dp, val shadowOffset: Dp) {
    STANDARD(40.dp, 8.dp, 4.dp),
    STANDARD_SMALL(24.dp, 4.dp, 2.dp),
    IMPORTANT(40.dp, 8.dp, 4.dp),
    IMPORTANT_SMALL(24.dp, 4.dp, 2.dp),
    DISABLED(40.dp, 8.dp, 4.dp),
    DISABLED_SMALL(24.dp, 4.dp, 2.dp),
    ACTIVE(40.dp, 8.dp, 4.dp),
    ACTIVE_SMALL(24.dp, 4.dp, 2.dp),
}

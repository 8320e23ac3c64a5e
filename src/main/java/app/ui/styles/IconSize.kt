package app.ui.styles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * IconSize holds the size token for icons.
 */
enum class IconSize(val size: Dp) {
    /**
     * Same sizes as SizeToken, without a corner radius.
     */
    MEDIUM(24.dp),
    SMALL(18.dp),
}

package app.ui.styles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * SizeToken holds a size in dp together with its corner radius: two sizes.
 */
enum class SizeToken(val size: Dp, val cornerRadius: Dp) {
    /**
     * Same 24 dp and 18 dp as IconSize; the radius is not a fixed ratio (6 of 24, 4 of 18).
     */
    MEDIUM(24.dp, 6.dp),
    SMALL(18.dp, 4.dp)
}

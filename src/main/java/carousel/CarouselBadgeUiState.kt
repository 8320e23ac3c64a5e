/*
 * Holds the drawable and string resource IDs that CarouselBadge renders.
 */
package carousel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CarouselBadgeUiState(
    @param:DrawableRes val icon: Int,
    @param:StringRes val text: Int
)

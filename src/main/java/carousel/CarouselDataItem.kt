/*
 * One immutable carousel entry, holding display texts, a numeric price, an id, a selection flag,
 * an optional badge and analytics parameters.
 */
package carousel

import androidx.compose.runtime.Immutable

@Immutable
data class CarouselDataItem(
    val value: String,
    val unit: String,
    val price: Double,
    val priceText: String,
    val priceWithVatText: String,
    val id: Int,
    val isSelected: Boolean,
    val carouselBadgeUiState: CarouselBadgeUiState?,
    val analyticsParams: Map<String, Any>
)

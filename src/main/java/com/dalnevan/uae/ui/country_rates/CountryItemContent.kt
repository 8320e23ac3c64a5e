/*
 * Draws one country row in a lazy list, with the item placement animation and a sand-coloured
 * divider below it, and passes taps to the onCountryClick callback given at construction.
 */
package com.dalnevan.uae.ui.country_rates

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.ColorPalette.sand

class CountryItemContent constructor(
    private val countries: List<Country>,
    val onCountryClick: (Country) -> Unit,
    private val rows: List<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for countries, or this throws IndexOutOfBoundsException.
        val country = countries[index]

        // animateItem is an extension on LazyItemScope, so the modifier is built inside
        // with(scope) to animate this row when it is moved, added or removed.
        CountryItem(
            country = country,
            modifier = with(scope) { Modifier.animateItem() },
            onCountryClick = onCountryClick
        )

        // No divider after the last row
        if (index < rows.lastIndex)
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.dp),
                thickness = 1.dp,
                color = sand
            )
    }
}

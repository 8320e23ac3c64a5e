package com.dalnevan.uae.ui.home.dornetix.activation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.UdsComponents
import tokens.ButtonSize2
import com.dalnevan.uae.util.CountryFlagResolver

/**
 * Renders a single country row inside the LazyColumn.
 *
 * Responsibilities:
 * - Displays country flag and name
 * - Handles selection state
 * - Delegates click behavior to selection handler
 * - Adds spacing between rows
 *
 * @param countries Countries rendered by index
 * @param countryList List whose last index decides the spacing after a row
 * @param selectedCountry Currently selected country
 */
class CountryListItem(
    private val countries: List<Country>,
    private val countryList: List<Country>,
    private val selectedCountry: MutableState<Country?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Rows are indexed into countries, but the gap below is decided by countryList.lastIndex.
        // If the two lists differ in length, the 112 dp gap lands on another row or on none.
        val country = countries[index]

        // The selection check uses == and reads selectedCountry.value during composition, so the
        // row recomposes whenever the selection changes.
        val isSelected = selectedCountry.value == country

        // The context is needed only to look up the flag resource from the country code.
        val context = LocalContext.current

        /**
         * Main country selection chip.
         *
         * This component displays:
         * - Country flag
         * - Country name
         * - Selection state
         *
         * It is the primary UI control for selecting a country.
         *
         * Parameters:
         * @param modifier Controls layout size
         * @param name Country name displayed in UI
         * @param isSelected Indicates whether this country is currently selected
         * @param flagResId Painter of the country flag
         * @param trailingContent Content rendered for the row's selection state
         * @param listener Click handler for selection
         *
         * Notes:
         * - Selection state is managed outside (single source of truth)
         * - Click behavior is delegated to parent logic
         **/
        ActionButton.textChip(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            text = country.name,
            selected = isSelected,
            startIcon = painterResource(
                id = CountryFlagResolver.getFlagResource(
                    context,
                    country.code
                )
            ),
            trailingContent = {
                UdsComponents.TextButton(
                    checked = isSelected,
                    onCheckedChange = { selectedCountry.value = country },
                    buttonSize = ButtonSize2.SMALL,
                )
            },
            onClick = { selectedCountry.value = country },
        )
        // Add spacing between items
        if (index < countryList.lastIndex) {
            // Rows before the last get 12 dp below them and the last gets 112 dp. For example,
            // with 5 items (lastIndex 4), rows 0 to 3 get 12 dp and row 4 gets 112 dp.
            Spacer(
                modifier = Modifier.height(12.dp)
            )
        } else {
            // Extra bottom space after the last item
            Spacer(
                modifier = Modifier.height(112.dp)
            )
        }
    }
}

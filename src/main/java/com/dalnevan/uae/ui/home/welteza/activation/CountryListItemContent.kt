/*
 * Draws one row of the country list: a chip for the country at the given position, with a flag
 * image resolved from the country code and a gap beneath it. The chip is featured when its country
 * equals the shared selection. Row and check behaviour come from helper objects built with the
 * same country and selection.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.util.CountryFlagResolver

/**
 * Item content for the country list: a selectable chip with the country's
 * flag, followed by a spacer that is taller after the last item.
 */
class CountryListItemContent(
    private val countries: List<Country>,
    private val items: List<Country>,
    private val selectedCountry: MutableState<Country?>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val country = countries[index]
        // A null selection matches no country, so no chip is featured.
        val isSelected = selectedCountry.value == country
        val context = LocalContext.current
        CustomButton.SelectableTextChip(
            title = country.name,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            featured = isSelected,
            imageModel = painterResource(
                CountryFlagResolver.getFlagResource(
                    context,
                    country.code
                )
            ),
            rowContent = CountryRowContent(isSelected, country, selectedCountry),
            checkListener = CountryCheckListener(country, selectedCountry)
        )
        // The gap size is decided against items rather than countries; with three items, indexes 0
        // and 1 get 12 dp and index 2 gets 112 dp.
        if (index < items.lastIndex) {
            Spacer(modifier = Modifier.height(12.dp))
        } else {
            Spacer(modifier = Modifier.height(112.dp))
        }
    }
}

/*
 * Shows a full-screen country list backed by a Hilt view model. An effect picks the fetch call for
 * the list type, the view model's state flow switches between a spinner and the list, and each row
 * passes its country and the list type to Navigator2.openObteRexDetails.
 */
package com.dalnevan.uae.ui.country_rates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.loading.DialogDefaults
import app.navigation2.Navigator2
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.popups.dialog.DialogState

/**
 * Full-screen list of the countries of [countryListType] (for ROAMING, those of region [regionId]).
 * A tap opens that country's rates; the close icon hides [dialogState].
 */
@Composable
fun CountryListDialog(regionId: Int?, countryListType: CountryListType, dialogState: DialogState) {
    // hiltViewModel is scoped to the enclosing ViewModelStoreOwner, so reopening the dialog under
    // the same owner can reuse this view model and its last list.
    val viewModel: CountriesListViewModel = hiltViewModel()
    // Collection follows the lifecycle, so state updates pause while the owner is below STARTED.
    val uiState by viewModel.countryListFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The effect is keyed on regionId and countryListType: the fetch runs on first composition and
    // again only when one of them changes, not on every recomposition.
    LaunchedEffect(regionId, countryListType) {
        when (countryListType) {
            // Only ROAMING passes regionId, which may be null; the other types ignore it.
            CountryListType.ROAMING -> viewModel.fetchRoamingCountryListRate(regionId, countryListType)
            CountryListType.INTERNATIONAL_PACK -> viewModel.fetchInternationalPackCountryListRate(countryListType)
            CountryListType.ALL_COUNTRIES -> viewModel.fetchAllCountries(countryListType)
            CountryListType.ROAMING_PASS -> viewModel.fetchRoamingPassCountries(countryListType)
            CountryListType.OUTZONE -> viewModel.fetchOutZoneCountries(countryListType)
        }
    }
    DialogDefaults.FullScreen(dialogState = dialogState) {
        Column(modifier = Modifier.fillMaxSize().background(ColorPalette.paleCream)) {
            IconButton(onClick = { dialogState.dismiss() }, content = CloseIconHolder.closeIconContent)
            // While loading, the spinner replaces the list entirely. Once loading ends, an empty
            // countriesList shows an empty column.
            if (uiState.loading) {
                CircularProgressIndicator(color = ColorPalette.lightYellow)
            } else {
                LazyColumn {
                    // A null country name shows as an empty row that can still be tapped.
                    items(uiState.countriesList) { country ->
                        Text(
                            text = country.name.orEmpty(),
                            modifier = Modifier.fillMaxWidth()
                                .clickable { Navigator2.openObteRexDetails(context, country, countryListType) }
                                .padding(horizontal = 24.dp, vertical = 16.dp),
                            style = AppTypography.body14Regular()
                        )
                    }
                }
            }
        }
    }
}

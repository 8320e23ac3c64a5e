/*
 * Chooses what the roaming service area shows: a skeleton while loading, activation content once
 * the state is a country activation, and the country picker otherwise. Only changes to the loading
 * flag cross-fade; the selected-country holder is owned by the caller, so picks made on the
 * selection screen are visible to it.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import app.loading.SkeletonLoaders
import countryactivation.CountryActivationContent

@Composable
fun WelteZaScreen(
    welteZaService: WelteZaUiState,
    selectedCountry: MutableState<Country?>,
) {
    // The target state is just the loading Boolean, so switching between activation and selection
    // happens inside one content slot without a fade.
    AnimatedContent(
        targetState = welteZaService.isLoading(),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 0.dp,
        ),
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "One Country Roaming Screen Loading",
    ) { targetState ->
        when {
            targetState -> SkeletonLoaders.CountryActivationLoading()
            // Reads the outer state rather than targetState, so during a fade both slots see the
            // latest service state.
            welteZaService.isCountryActivation() -> CountryActivationContent(welteZaService)
            else -> CountrySelectionScreen(welteZaService, selectedCountry)
        }
    }
}

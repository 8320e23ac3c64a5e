/*
 * Loads rate details for one country and exposes them as a read-only state flow.
 * fetchObteRexDetails collects the use case's result flow. Before the first result it writes the
 * country's flag and name. After that, loading results set the loading flag, errors store the
 * error and clear loading, and success replaces the whole state with the mapped data. A
 * DismissError intent clears the stored error.
 */
package com.dalnevan.uae.ui.country_rates

import androidx.lifecycle.viewModelScope
import app.home.events.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import com.dalnevan.uae.model.Country
import obterex.CountryRateDetailsUiState as ObteRexState
import app.error.ErrorState as CountryRatesIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.rates.mapper.toCountryRateInfo
import app.result.Result2 as Resource
import app.result.mapSuccess
import app.domain.countries.GetObteRexUseCase as GetCountryRatesDetailsUseCase

class ObteRexViewModel(private val getObteRexDetailsUseCase: GetCountryRatesDetailsUseCase) :
    ComposeBaseViewModel() {

    private val stateFlow = MutableStateFlow(ObteRexState())
    val uiState = stateFlow.asStateFlow()

    private fun clearTransientState() {
        // Only the error is cleared; loading and the country fields keep their values.
        stateFlow.update { it.copy(virginError = null) }
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        // The base class sees every intent first; intents other than DismissError match no branch
        // here.
        super.handleIntent(intent)
        when (intent) {
            is CountryRatesIntent.DismissError -> clearTransientState()
        }
    }

    fun fetchObteRexDetails(countryObject: Country?) {
        viewModelScope.launch {
            // A null country sends a null code to the use case and leaves the name empty.
            getObteRexDetailsUseCase.getObteRex(countryCode = countryObject?.codeISO3)
                .onStart {
                    // Runs before the flow emits, so the flag and name are set before any result
                    // arrives.
                    stateFlow.update {
                        it.copy(
                            icon = countryObject?.flagUds,
                            countryName = countryObject?.name ?: ""
                        )
                    }
                }
                .mapSuccess { it.toCountryRateInfo(countryObject) }
                .flowOn(Dispatchers.IO)
                .collect { res ->
                    when (res) {
                        is Resource.Error -> {
                            stateFlow.update { it.copy(virginError = res.virginError, loading = false) }
                        }

                        Resource.ResultLoading -> {
                            stateFlow.update { it.copy(loading = true) }
                        }

                        is Resource.Success -> {
                            // The whole state is replaced, so the flag and name written on start
                            // remain only if the mapped state carries them.
                            stateFlow.update {
                                res.data
                            }
                        }
                    }
                }
        }
    }
}

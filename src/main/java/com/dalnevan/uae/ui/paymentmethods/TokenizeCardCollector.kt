package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.model.CreditCardDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Result

/**
 * Collector for handling tokenized card results
 * 
 * Processes application states and updates the UI accordingly,
 * including loading indicators, error display, and flagging the Cardinal setup.
 * 
 * @param downstream The next downstream collector
 * @param viewModel The ViewModel instance for UI state updates
 */
class TokenizeCardCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: PaymentMethodsViewModel
) : FlowCollector<Result<CreditCardDetails>> {
    override suspend fun emit(value: Result<CreditCardDetails>) {
        // apply returns the ViewModel, which is discarded, so downstream always gets Unit after
        // the state update.
        when (value) {
            is Result.Success -> viewModel.apply {
                // The flag and the card details go in one update, so a state with the flag set
                // here also carries these details.
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        virginError = null,
                        isItTimeToSetupCardinal = true,
                        creditCardDetails = value.data
                    )
                }
            }
            is Result.Loading -> viewModel.apply {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }
            is Result.Error -> viewModel.apply {
                // An error leaves earlier card details and the Cardinal flag as they were.
                mutableUiState.update {
                    it.copy(isLoading = false, virginError = value.error)
                }
            }
        }
        downstream.emit(Unit)
    }
}

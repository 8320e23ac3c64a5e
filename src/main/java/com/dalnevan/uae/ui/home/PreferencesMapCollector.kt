/*
 * Mirrors each preferences result into the view model's UI state and then forwards the unchanged
 * value to the downstream collector. Loading shows the popup loader, while error and success both
 * hide it.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Result

class PreferencesMapCollector constructor(
  private val collector: FlowCollector<Result<PreferencesKt>>,
  private val viewModel: UDSHomeViewModel
) : FlowCollector<Result<PreferencesKt>> {
  override suspend fun emit(value: Result<PreferencesKt>) {
    when (value) {
      is Result.ResultError -> viewModel.mutableUiState.update {
        // An error also stores that error in virginError alongside hiding the loader.
        it.copy(
            showPopupLoading = false,
            virginError = value.error
        )
      }
      is Result.ResultLoading -> viewModel.mutableUiState.update {
        it.copy(
            showPopupLoading = true
        )
      }
      is Result.ResultSuccess -> {
        viewModel.mutableUiState.update {
          it.copy(
              showPopupLoading = false
          )
        }
        // On success the value reaches downstream 450 ms after the loader is hidden.
        delay(450)
      }
    }
    // Every result, including loading and error, is forwarded after its state update.
    collector.emit(value)
  }
}

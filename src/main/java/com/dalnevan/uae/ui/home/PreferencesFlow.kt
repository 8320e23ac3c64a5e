/*
 * Wraps an upstream preferences flow so that each collect routes values through a new
 * PreferencesMapCollector, which updates the view model's UI state before passing every value
 * downstream.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

class PreferencesFlow constructor(
    private val upstream: Flow<Result<PreferencesKt>>,
    private val viewModel: UDSHomeViewModel
) : Flow<Result<PreferencesKt>> {

    override suspend fun collect(collector: FlowCollector<Result<PreferencesKt>>) {
        upstream.collect(PreferencesMapCollector(collector, viewModel))
    }
}

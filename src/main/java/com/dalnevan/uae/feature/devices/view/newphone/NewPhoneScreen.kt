/*
 * Binds the view model to DevicesScreen, turning brand and clear-filter actions into NewPhoneEvent
 * intents for proceed while collecting state.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun NewPhoneScreen(
    viewModel: NewPhoneViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onHelpClicked: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // recomposes on each new state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    DevicesScreen(
        uiState = uiState,
        onBrandFilter = { brandName -> viewModel.proceed(NewPhoneEvent.OnFilterClicked(brandName)) },
        onClearFilter = { viewModel.proceed(NewPhoneEvent.ClearFilter) },
        onBackPressed = { onBackPressed() },
        onHelpClicked = { onHelpClicked() }
    )
}

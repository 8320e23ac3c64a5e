/*
 * Shows a confirmation screen for terminating the selected SIM numbers, driven by the view model's
 * UI state. The public composable collects uiStateFlow, forwards navigationFlow events to the
 * caller, and shows either a centered progress indicator or TerminationContent. A snackbar is
 * overlaid whenever the state carries an error. The top bar's back action sends CancelClick to the
 * view model, and the terminate button sends ProceedAfterWarning. The "select other numbers"
 * button skips the view model and emits NavigateBack straight to the caller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dalnevan.uae.feature.idupdate.view.termination

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import com.dalnevan.uae.feature.idupdate.view.common.SimDetailsHeader
import com.dalnevan.uae.feature.idupdate.view.common.WarningBanner
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2.blushWhite as surfaceColor
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.iceBlue
import com.dalnevan.uae.designsystem.semiBoldTextStyle20
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.TopAppBarContent
import app.zalvetix.SimAction
import app.zalvetix.UpdateFamilyAccountsUiState
import app.zalvetix.UpdateFamilyAccountsViewModel
import app.loading.ProgressIndicator

@Composable
fun IdUpdateTerminationScreen(
    viewModel: UpdateFamilyAccountsViewModel,
    onNavigationEvent: (IdUpdateNavigationRoute) -> Unit,
    isEnabled: Boolean = false
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Forward one-off navigation events from the view model.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this coroutine starts once per entry into composition and keeps the
        // onNavigationEvent captured then; recompositions with a new lambda do not restart it.
        viewModel.navigationFlow.collect { onNavigationEvent(it) }
    }

    Scaffold(
        topBar = {
            TopAppBarContent.TopBar(
                title = stringResource(R.string.s18_14_1_IDUpdateMethod_NavBar_Title),
                containerColor = surfaceColor,
                onNavigationClick = { viewModel.proceed(SimAction.CancelClick) }
            )
        },
        containerColor = Color(0xFFF5F5F5)
    ) { padding ->
        Box(Modifier.fillMaxSize().background(surfaceColor).padding(padding)) {
            // While loading, the content is replaced entirely rather than dimmed, so neither
            // button can be pressed.
            if (uiState.isLoading) {
                Box(Modifier.fillMaxSize().background(surfaceColor), contentAlignment = Alignment.Center) {
                    ProgressIndicator()
                }
            } else {
                // The first callback reaches the caller directly and does not go through the view
                // model; the second asks the view model to continue past the warning.
                TerminationContent(uiState, { onNavigationEvent(IdUpdateNavigationRoute.NavigateBack) }, { viewModel.proceed(SimAction.ProceedAfterWarning) })
            }
            // The error is copied into a local so that the null check smart-casts it to a non-null
            // String for Text.
            val message = uiState.error
            if (message != null) {
                // Because this is drawn after the loading/content branch in the same Box, the
                // snackbar sits on top of either one, pinned to the bottom edge.
                Snackbar(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
                    Text(message)
                }
            }
        }
    }
}

@Composable
private fun TerminationContent(uiState: UpdateFamilyAccountsUiState, onSelectOtherNumbers: () -> Unit, onTerminate: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Text(stringResource(R.string.s2_1_15_IDUpdate_SIMTerminationConfirmation_Label_Title), style = semiBoldTextStyle20())
        Spacer(Modifier.height(24.dp))
        WarningBanner(warningText = stringResource(R.string.s2_1_15_IDUpdate_SIMTerminationConfirmation_Label_Description))
        Spacer(Modifier.height(16.dp))
        // Each selected number gets its own header followed by an 8dp gap, so an empty selection
        // shows no headers and no gaps.
        uiState.selectedNumbers.map { details ->
            SimDetailsHeader(details, Modifier.fillMaxWidth())
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))
        // Unlike the headers above, this block takes nothing from uiState; its content comes from
        // the shared TerminationComposables lambda.
        AppColors.surface(Modifier.fillMaxWidth(), iceBlue, 9.dp, TerminationComposables.terminationRowContentLambda)
        Spacer(Modifier.weight(1f))
        // The outlined style marks this as the secondary action; it only calls the callback it was
        // given.
        ActionButton.OutlinedButton(text = stringResource(R.string.s2_1_15_IDUpdate_SIMTerminationConfirmation_Button_SelectOtherNumbers), modifier = Modifier.fillMaxWidth(), onClick = { onSelectOtherNumbers() })
        Spacer(Modifier.height(16.dp))
        Buttons.PrimaryButton(
            text = stringResource(R.string.s2_1_15_IDUpdate_SIMTerminationConfirmation_Button_TerminateNumbers),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Termination itself is not performed here; the click only reports ProceedAfterWarning
            // through the callback passed in.
            onTerminate()
        }
    }
}

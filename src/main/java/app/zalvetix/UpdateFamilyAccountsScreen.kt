/*
 * Shows a primary SIM with its child accounts and lets the user toggle SIMs, continue or cancel.
 * UpdateFamilyAccountsScreen reads the view model's ui state and shows a progress indicator while
 * loading, or ChildAccountsContent otherwise. Each user action from the content or the top bar
 * becomes a SimAction that is passed to viewModel.proceed. Navigation events from the view model
 * are handed to the caller, and a non-null error in the state opens an error dialog above
 * whichever branch is shown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.zalvetix

import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.TopAppBarContent
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import com.dalnevan.uae.feature.idupdate.view.common.MergedAccountsSection
import com.dalnevan.uae.feature.idupdate.view.common.SimAccountsPanel
import com.dalnevan.uae.feature.idupdate.view.common.WarningBanner
import app.loading.DialogDefaults
import app.loading.ProgressIndicator

/**
 * Draws the screen only from uiState and reports clicks through its callbacks. The only state it
 * keeps is the remembered scroll position.
 */
@Composable
private fun ChildAccountsContent(
    uiState: UpdateFamilyAccountsUiState,
    onSIMToggle: (SIMDetails) -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The padding comes after verticalScroll, so it sits inside the scrolling content and scrolls
    // along with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.s2_1_14_IDUpdate_ChildAccounts_Label_Title),
            style = AppTypography.semiBoldTextStyle20(),
        )
        Spacer(Modifier.height(24.dp))
        WarningBanner(
            warningText = stringResource(R.string.s2_1_14_IDUpdate_ChildAccounts_CommsCard_Description)
        )

        Spacer(Modifier.height(24.dp))

        // The panel gets the primary SIM, the child list and the toggle callback unchanged. This
        // column keeps no selection of its own.
        SimAccountsPanel(
            details = uiState.primarySIM,
            childAccounts = uiState.childAccounts,
            onSIMToggle = onSIMToggle,
        )

        Spacer(Modifier.height(32.dp))

        // The merged section and its trailing 32dp spacer appear only when mergedNumbers has
        // entries. With an empty list, the panel's spacer leads straight to the buttons.
        if (uiState.mergedNumbers.isNotEmpty()) {
            MergedAccountsSection(uiState.mergedNumbers)
            Spacer(Modifier.height(32.dp))
        }

        Spacer(Modifier.weight(1f))

        // Cancel sends the same SimAction.CancelClick as the top bar's navigation icon, so both
        // exits behave the same.
        ActionButton.OutlinedButton(
            text = stringResource(R.string.s2_1_14_IDUpdate_ChildAccounts_Button_Cancel),
            modifier = Modifier.fillMaxWidth(),
            onClick = onCancelClick,
        )

        Spacer(Modifier.height(16.dp))

        PrimaryButton(
            text = stringResource(R.string.s2_1_14_IDUpdate_ChildAccounts_Button_Continue),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinueClick,
        )
    }
}

@Composable
fun UpdateFamilyAccountsScreen(
    viewModel: UpdateFamilyAccountsViewModel,
    onNavigationEvent: (IdUpdateNavigationRoute) -> Unit,
) {
    // By default collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED. Every new state value triggers a recomposition of the screen.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Forward navigation events emitted by the view model to the caller.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so collection starts once, survives recompositions and is
        // cancelled when the screen leaves composition. The onNavigationEvent captured at that
        // first composition is the one invoked.
        viewModel.navigationFlow.collect { route ->
            onNavigationEvent(route)
        }
    }
    // The dialog state is remembered, so whether the dialog is visible outlives recompositions and
    // is separate from uiState.error.
    val errorDialogState = rememberDialogState()
    // The context is used to resolve the close button's label as a plain string.
    val context = LocalContext.current

    // The Box paints its background before applying padding(innerPadding), so the blushWhite fill
    // also covers the area under the top bar.
    Scaffold(
        topBar = {
            TopAppBarContent.TopBar(
                title = stringResource(R.string.s18_14_1_IDUpdateMethod_NavBar_Title),
                containerColor = AppColors2.blushWhite(),
                alternateIcon = true,
                onNavigationClick = { viewModel.proceed(SimAction.CancelClick) },
            )
        },
        containerColor = Color(0xFFF5F5F5),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors2.blushWhite())
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // While loading, the content is replaced by a centred indicator on the same
            // background. The error check below runs in both branches, so an error can show over
            // the spinner.
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors2.blushWhite()),
                    contentAlignment = Alignment.Center,
                ) {
                    ProgressIndicator()
                }
            } else {
                // Each callback wraps its event before sending it. For example, tapping a SIM
                // sends SimAction.SimToggle(sim) to viewModel.proceed.
                ChildAccountsContent(
                    uiState = uiState,
                    onSIMToggle = { sim -> viewModel.proceed(SimAction.SimToggle(sim)) },
                    onContinueClick = { viewModel.proceed(SimAction.ContinueClick) },
                    onCancelClick = { viewModel.proceed(SimAction.CancelClick) },
                )
            }

            // The error is copied into a local val so the null check smart-casts it. uiState is a
            // delegated property, so uiState.error cannot be smart-cast.
            val errorMessage = uiState.error
            if (errorMessage != null) {
                // The dialog needs both a non-null error and a visible dialog state. Its close
                // button dismisses only the state, so uiState.error stays set.
                // Shown once for each new error, so a dismissed dialog stays closed across
                // recompositions.
                LaunchedEffect(errorMessage) {
                    errorDialogState.show()
                }
                if (errorDialogState.isVisible) {
                    DialogDefaults.UdsErrorDialog(
                        dialogState = errorDialogState,
                        title = stringResource(R.string.label_error),
                        message = errorMessage,
                        primaryButtonText = context.getString(R.string.btn_close),
                        onPrimaryClick = { errorDialogState.dismiss() },
                    )
                }
            }
        }
    }
}

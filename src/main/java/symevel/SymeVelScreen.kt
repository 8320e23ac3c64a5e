/*
 * Shows the ID update method screen: a top bar that closes the host activity, an image with a
 * title and body text, and two buttons that send Signal.Pending or Signal.Finished to the view
 * model. The view model's state is collected with lifecycle awareness. On each composition, the
 * current UiState decides whether the full-screen loading overlay and the error dialog are shown
 * or dismissed. Navigation events go to the caller through a collector that is started once. The
 * two dialog states are remembered, so their visibility carries over between recompositions.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package symevel

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.TopAppBarContent
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import app.extensions.findActivity
import symevel.UiState as IDUpdateUiState

/**
 * Reading the State's value inside composition subscribes the caller, so the when block below
 * recomposes for each new UiState.
 */
private fun currentUiState(state: State<IDUpdateUiState>) = state.value

/**
 * If findActivity finds no activity for this context, the back click does nothing.
 */
private fun Context.finishHostActivity() {
    findActivity()?.finish()
}

private fun IdUpdateMethodsViewModel.onUpdateInStoreClick() {
    sendSignal(Signal.Pending)
}

private fun IdUpdateMethodsViewModel.onContinueClick() {
    sendSignal(Signal.Finished)
}

private fun DialogState.dismissErrorDialog() {
    dismiss()
}

/**
 * onNavigationEvent receives every event the view model emits on its events flow. If no view model
 * is passed, Hilt supplies one scoped to the current ViewModelStoreOwner.
 */
@Composable
fun SymeVelScreen(
    modifier: Modifier = Modifier,
    viewModel: IdUpdateMethodsViewModel = hiltViewModel(),
    onNavigationEvent: (event: IdUpdateNavigationRoute) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // These two states are only switched on or off by the UiState branches at the end of the inner
    // column.
    val loadingDialogState = rememberDialogState()
    val errorDialogState = rememberDialogState()

    // Forward one-off navigation events from the view model to the caller.
    LaunchedEffect(Unit) {
        // The Unit key starts collection once when the screen enters composition and cancels it
        // when the screen leaves.
        viewModel.events.collect(SymeVelScreenEventCollector(onNavigationEvent))
    }

    Column(modifier = modifier.background(AppColors2.blushWhite), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        TopAppBarContent.TopBar(
            title = stringResource(R.string.s18_14_1_IDUpdateMethod_NavBar_Title),
            containerColor = AppColors2.blushWhite,
            alternateIcon = true,
            onNavigationClick = { context.finishHostActivity() },
        )

        Column(
            modifier = Modifier
                .background(AppColors2.blushWhite)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the 0.18 spacer below, this splits the leftover column height in a
            // 15:18 ratio above and below the content.
            Spacer(Modifier.weight(0.15f))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center
            ) {
                // In the 250dp box the 200dp image fills the band from 25dp to 225dp. The title is
                // pinned 16dp above the box bottom, so it can overlap the image's lower edge.
                Image(
                    painter = painterResource(id = R.drawable.id_front),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                )

                Text(
                    text = stringResource(R.string.s18_14_1_IDUpdateMethod_Label_Title),
                    style = AppTypography.semiBoldTextStyle20,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp)
                )
            }

            Text(
                text = stringResource(R.string.s18_14_1_IDUpdateMethod_Label_Body),
                style = AppTypography.normalTextStyle14,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp)
            )

            Spacer(Modifier.weight(0.18f))

            Buttons.PrimaryButton(
                text = stringResource(R.string.s2_1_7_IDUpdate_MethodSelection_Button_UpdateInStore),
                modifier = Modifier.fillMaxWidth(),
                onClick = { viewModel.onUpdateInStoreClick() }
            )
            Spacer(Modifier.height(16.dp))
            ActionButton.OutlinedButton(
                text = stringResource(R.string.s18_14_2_UAEPassLogin_Button_Continue),
                onClick = {
                    viewModel.onContinueClick()
                },
            )

            Spacer(Modifier.height(32.dp))

            // The overlay is drawn only on a composition after show() has marked the state
            // visible.
            if (loadingDialogState.isVisible) {
                DialogDefaults.FullScreenLoading(loadingDialogState)
            }

            // Loading shows the overlay and hides the error. Error hides the overlay and shows the
            // dialog only when showDialog is set. Every other state hides both.
            when (val uiState = currentUiState(state)) {
                is IDUpdateUiState.Loading -> {
                    // These calls run during composition, each time this branch is composed, not
                    // just once per state change.
                    loadingDialogState.show()
                    errorDialogState.dismiss()
                }

                is IDUpdateUiState.Error -> {
                    loadingDialogState.dismiss()
                    // When showDialog is false, any error dialog still open from earlier is
                    // closed.
                    if (uiState.showDialog) {
                        // Shown once for each Error state, so a closed dialog stays closed.
                        LaunchedEffect(uiState) {
                            errorDialogState.show()
                        }
                        if (errorDialogState.isVisible) {
                            // Closing the dialog only dismisses it and leaves uiState as Error. A
                            // new Error value that compares unequal restarts the keyed effect and
                            // opens the dialog again.
                            DialogDefaults.UdsErrorDialog(
                                dialogState = errorDialogState,
                                title = stringResource(R.string.label_error),
                                message = uiState.error.errorMessage,
                                primaryButtonText = context.getString(R.string.btn_close),
                                onPrimaryClick = {
                                    errorDialogState.dismissErrorDialog()
                                },
                            )
                        }
                    } else {
                        errorDialogState.dismiss()
                    }
                }

                else -> {
                    // Covers every UiState other than Loading and Error, so neither dialog
                    // outlives them.
                    loadingDialogState.dismiss()
                    errorDialogState.dismiss()
                }
            }
        }
    }
}

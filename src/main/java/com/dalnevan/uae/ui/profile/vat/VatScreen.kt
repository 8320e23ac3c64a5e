/*
 * Shows the VAT reclaim screen. It collects the form state and the submit state from VatViewModel.
 * The submit state decides whether a full-screen loading dialog, a saved-success popup or an error
 * popup is visible, and the form is drawn below them. The form sends user actions back as VatEvent
 * values through viewModel.proceed, so saving and deleting stay in the view model while this file
 * only holds dialog and switch state. VatForm keeps the reclaim switch locally and asks for
 * confirmation before turning it off over valid details.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.profile.vat.dialog.VatDetailsSavedSuccessPopup
import com.dalnevan.uae.util.DeepLinkRouter
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import alerts.ErrorPopups

/**
 * VAT reclaim screen.
 */
@Composable
fun VatScreenContent(
    viewModel: VatViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val vatFormState by viewModel.vatDetailsState.collectAsStateWithLifecycle()
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // The three dialog states are kept apart so one submit result can hide the loading dialog and
    // show another popup in the same pass.
    val deleteConfirmationLoadingDialog = rememberDialogState()
    val vatDetailsSavedSuccessDialog = rememberDialogState()
    val errorDialog = rememberDialogState()
    val context = LocalContext.current

    // This when runs during composition, so its show and hide calls repeat on every recomposition
    // while the submit state is unchanged.
    when (viewState) {
        is VatSubmitState.ErrorState -> {
            // The loading dialog is hidden first so it does not stay on screen under the error
            // popup.
            deleteConfirmationLoadingDialog.hide()
            errorDialog.show()
        }
        VatSubmitState.LoadingState -> {}
        VatSubmitState.SuccessState -> deleteConfirmationLoadingDialog.show()
        VatSubmitState.IdleState -> {
            deleteConfirmationLoadingDialog.hide()
            vatDetailsSavedSuccessDialog.show()
        }
    }

    if (deleteConfirmationLoadingDialog.isVisible) {
        DialogDefaults.FullScreenLoading(deleteConfirmationLoadingDialog)
    }
    if (vatDetailsSavedSuccessDialog.isVisible) {
        VatDetailsSavedSuccessPopup(vatDetailsSavedSuccessDialog,{vatDetailsSavedSuccessDialog.hide()
            onBackPressed.invoke()})
    }


    // Error popup
    val error = (viewState as? VatSubmitState.ErrorState)?.error
    // Both the flag and a current ErrorState are needed; once the state moves on, error is null
    // and nothing is drawn even if errorDialog is still marked visible.
    if (errorDialog.isVisible && error != null) {
        ErrorPopups.showErrorDialog(
            context = context,
            error = error,
            dialogState = errorDialog,
            onDismissed = {
                errorDialog.dismiss()
                viewModel.proceed(VatEvent.ErrorDismissed)
            }
        )
    }
    // Save passes the whole form state to the view model, while the switch-off path sends
    // ReclaimClick with no data.
    VatForm(
        form = vatFormState,
        onSaveVat = { viewModel.proceed(VatEvent.Save(it)) },
        onDeleteVat = { viewModel.proceed(VatEvent.ReclaimClick) },
        onBackPressed = onBackPressed
    )
}
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun VatForm(
    form: VatFormUiState,
    onSaveVat: (VatFormUiState) -> Unit,
    onDeleteVat: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Keyed on form, so each new form state from the view model resets the switch to form.isValid
    // and drops any local toggle.
    val showVatForm = remember(form) { mutableStateOf(form.isValid) }
    val deleteConfirmationDialogState = rememberDialogState()
    val context = LocalContext.current
    // The keyboard height is read on each composition and reused as a bottom spacer so the last
    // fields can scroll above the keyboard.
    val imeBottomPadding = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    // By the time this shows, the switch has already flipped off, so Continue keeps it off and
    // sends the delete, and Cancel turns it back on.
    if (deleteConfirmationDialogState.isVisible) {
        DialogDefaults.UdsErrorDialog(
            dialogState = deleteConfirmationDialogState,
            title = null,
            message = stringResource(R.string.message_switch_toggle_off_will_delete_vat_info),
            primaryButtonText = stringResource(R.string.btn_continue),
            onPrimaryClick = {
                deleteConfirmationDialogState.dismiss()
                showVatForm.value = false
                onDeleteVat()
            },
            secondaryButtonText = stringResource(R.string.btn_cancel),
            onSecondaryClick = {
                deleteConfirmationDialogState.dismiss()
                showVatForm.value = true
            }
        )
    }

    Column(
        modifier = Modifier
            .background(AppColors2.blushWhite())
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imeNestedScroll(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppScaffold(
            title = stringResource(R.string.label_VAT_reclaim),
            showBackButton = true,
            onBackClick = onBackPressed
        )
        // Turning the switch off for saved details asks before deleting them
        VatReclaimSection(
            modifier = Modifier,
            checked = showVatForm.value,
            onCheckedChange = { checked ->
                showVatForm.value = checked
                if (!checked && form.isValid) {
                    // Turning the switch off with invalid details only hides the form, with no
                    // dialog and no delete event.
                    deleteConfirmationDialogState.show()
                }
            },
            onMoreInfo = { DeepLinkRouter.openHelpCenterArticle(context, "vat") }
        )
        // This follows the same local flag as the switch, so the form collapses as soon as the
        // switch goes off, even while the confirmation is still open.
        AnimatedVisibility(
            visible = showVatForm.value,
        ) {
            CompanyDetailsForm(
                vat = form,
                onSubmit = onSaveVat
            )
        }

        Spacer(modifier = Modifier.height(imeBottomPadding))
        Spacer(modifier = Modifier.height(24.dp))

    }
}

/*
 * Shows a consent sheet in which the user agrees to automatic plan renewal, then sends the renewal
 * request through the view model and reacts to its outcome. RenewalConsentScreen collects the view
 * model's renewal state and the shared PlanDetailsStore state, builds the confirmation and UI
 * state from them, and maps each renewal state to a loading, error or success dialog.
 * ConsentContent keeps two local checkbox flags and sends an OnUpdatePlan intent only when both
 * are ticked and a date is present. Retry from the error dialog sends a Retry intent, and closing
 * the success popup clears PlanDetailsStore and finishes the hosting activity.
 */
package com.dalnevan.uae.ui.pauseplan

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import alerts.ErrorPopups
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationUiState
import com.dalnevan.uae.ui.updateplan.UpdatePlanIntent
import com.dalnevan.uae.ui.updateplan.UpdatePlanState
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationViewModel
import com.dalnevan.uae.ui.updateplan.ConfirmationScreen
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import jaldelin.HtmlText
import modifiers.minimumTouchTarget
import app.nav.AppNavigator
import app.uistate.PlanDetailsStore
import app.loading.FullScreenLoading
import app.loading.DialogDefaults
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.uds.RadioButton2
import java.util.Date

/**
 * The caller's dialogState controls only the sheet itself, while the loading, error and success
 * dialogs use states remembered here; date may be null and is then passed on unformatted to the
 * text helpers.
 */
@Composable
fun RenewalConsentScreen(
    date: Date?,
    dialogState: DialogState,
    viewModel: UpdatePlanConfirmationViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so renewal updates are only observed while the lifecycle
    // is at least started.
    val renewalState = viewModel.renewalStateFlow.collectAsStateWithLifecycle()
    val dialogStateLoad = rememberDialogState()
    val errorDialogState = rememberDialogState()
    val dialogStateSuccess = rememberDialogState()
    val context = LocalContext.current
    // The cast throws ClassCastException unless this screen is hosted directly in an Activity,
    // which the success popup needs for finish().
    val activity = context as Activity
    val updateUiState = PlanDetailsStore.uiStateFlow.collectAsStateWithLifecycle()
    // Both values are rebuilt on every recomposition from the store's current value, so the
    // summary and checkbox text follow any change to PlanDetailsStore.
    val confirm = viewModel.toUpdatePlanConfirmation(updateUiState.value)
    val uiState = viewModel.buildPlanUiState(updateUiState.value,date, confirm)

    if (dialogStateLoad.isVisible()) {
        DialogDefaults.FullScreenLoading(dialogStateLoad)
    }

    // Renewal consent success popup
    if (dialogStateSuccess.isVisible()) {
        // The success popup reuses the error dialog component with success strings, filling the
        // message with the dotted date and the formatted total price.
        DialogDefaults.UdsErrorDialog(
            dialogState = dialogStateSuccess,
            title = stringResource(R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Label_Title),
            message = stringResource(
                R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Label_Text,
                FormatUtils.formatDateDotted(date),
                confirm.planPrice.totalPrice.totalPriceFormatted
            ),
            primaryButtonText = stringResource(R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Button_Close),
            onPrimaryClick = {
                PlanDetailsStore.reset()
                activity.finish()
            }
        )
    }

    // Error popup with retry
    val updatePlanError = (renewalState.value as? UpdatePlanState.Error)?.error
    // Both checks are needed because the error object comes from the current state; if the state
    // has moved off Error, the dialog is not drawn even while its flag is still visible.
    if (errorDialogState.isVisible() && updatePlanError != null) {
        ErrorPopups.showErrorDialog(
            context,
            updatePlanError,
            errorDialogState
        ) {
            // The dialog is dismissed before the retry is sent, so it disappears during the new
            // attempt and is raised again only through the Error branch below.
            errorDialogState.dismiss()
            viewModel.proceed(UpdatePlanIntent.Retry)
        }
    }

    // This runs in composition on every recomposition, so each branch keeps its dialog raised
    // while the state stays the same; states under else leave all dialogs unchanged.
    when (renewalState.value) {
        is UpdatePlanState.Error -> {
            errorDialogState.show()
        }

        is UpdatePlanState.Success -> {
            // Success only raises the loading overlay; the success popup waits for the Dismissed
            // state.
            dialogStateLoad.show()
        }

        is UpdatePlanState.Dismissed -> {
            // Loading is hidden before the success popup is shown so the two never appear
            // together.
            dialogStateLoad.hide()
            dialogStateSuccess.show()
        }

        else -> {}
    }

    // The sheet wraps its content height, and back press closes it through the caller's
    // dialogState.
    PlaceholderBlurState.FullScreen(
        dialogState = dialogState,
        modifier = Modifier.wrapContentHeight(),
        contentPadding = PaddingValues(),
        dismissOnBackPress = true,
        content = {
            ConsentContent(
                updatePlanConfirmationUiState = uiState,
                updatePlanConfirmation = confirm,
                date = date,
                dialogState = dialogState,
                updatePlanConfirmationViewModel = viewModel
            )
        }
    )
}

/**
 * Renders the close button, plan summary, two consent checkboxes and the auto-renew button that
 * triggers the renewal request.
 */
@Composable
fun ConsentContent(
    updatePlanConfirmationUiState: UpdatePlanConfirmationUiState,
    updatePlanConfirmation: UpdatePlanConfirmation,
    date: Date?,
    dialogState: DialogState,
    updatePlanConfirmationViewModel: UpdatePlanConfirmationViewModel,
) {
    // Both flags start unchecked and, because they are held with remember, are unchecked again
    // whenever this content is recreated.
    var isConsentChecked by remember { mutableStateOf(false) }
    var isLegalConsentChecked by remember { mutableStateOf(false) }
    // The auto-renew button is enabled only when both boxes are checked and a renewal date is
    // present. Its click asserts date with !!, which is therefore only reached with a date.
    val enableAutoRenewButton = isConsentChecked && isLegalConsentChecked && date != null
    val context = LocalContext.current

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .minimumTouchTarget(48.dp)
            .clip(shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
        color = AppColors2.blushWhite()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Closing only hides the sheet and sends nothing to the view model; zIndex keeps the
            // button drawn above the content that follows.
            IconButton(
                onClick = { dialogState.hide() },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.End)
                    .zIndex(1f),
                content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
            )

            // Flexible space above the confirmation content
            Spacer(modifier = Modifier.weight(1f))

            // Plan confirmation summary
            ConfirmationScreen(
                updatePlanConfirmationUiState = updatePlanConfirmationUiState,
                updatePlanConfirmation = updatePlanConfirmation
            )

            Spacer(modifier = Modifier.height(34.dp))

            // Renewal consent checkbox
            RadioButton2.LabeledCheckbox(
                checked = isConsentChecked,
                onCheckedChange = { isConsentChecked = it },
                text = stringResource(
                    R.string.s5_2_1_UpdatePlan_Confirm_Label_RenewalConsent,
                    FormatUtils.formatDateDotted(date),
                    updatePlanConfirmation.planPrice.totalPrice.totalPriceFormatted
                )
            )

            // Legal consent checkbox
            Spacer(modifier = Modifier.height(8.dp))
            // The legal consent uses a separate checkbox and an HTML label instead of a labeled
            // checkbox, so the label can carry a terms link.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                AppCheckbox.Checkbox(
                    isChecked = isLegalConsentChecked,
                    onCheckedChange = { isLegalConsentChecked = it }
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The label turns semi-bold while checked, and a link tap opens the terms and
                // conditions from the current context.
                HtmlText(
                    html = stringResource(R.string.label_legal_agree),
                    style = if (isLegalConsentChecked)
                        AppTypography.semiBoldTextStyle14()
                    else
                        AppTypography.normalTextStyle14(),
                    onLinkClick = {
                        AppNavigator.openTermsAndConditions(context)
                    }
                )
            }

            // On click, the button takes the mobile number from NumberStore's SIM details, the
            // total price from the confirmation and the date wrapped in NextRenewalInfo, then
            // sends OnUpdatePlan; the state changes that follow are handled in
            // RenewalConsentScreen.
            Spacer(modifier = Modifier.height(16.dp))

            // Disabled until both checkboxes are checked
            Buttons.PrimaryButton(
                text = stringResource(R.string.s5_2_1_UpdatePlan_Confirm_Button_AutoRenewal),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                size = ButtonSize.LARGE,
                enabled = enableAutoRenewButton,
                onClick = {
                    val number = NumberStore.getSimDetails().mobileNumber2.number
                    val planPricing = updatePlanConfirmation.planPrice.totalPrice
                    val nextRenewalInfo = NextRenewalInfo(date!!)
                    updatePlanConfirmationViewModel.proceed(
                        UpdatePlanIntent.OnUpdatePlan(number, planPricing, nextRenewalInfo)
                    )
                }
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Paired with the weighted spacer above the summary, so any leftover height is split
            // evenly above and below the content.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

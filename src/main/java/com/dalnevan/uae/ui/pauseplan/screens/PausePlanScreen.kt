/*
 * Builds the pause screen from two view-model flows: detailsState gives the fee, resume date and
 * date options, and state gives the progress status. The pause length and date index live in
 * remembered state here and decide the date sent with the pause request. An error status shows an
 * error dialog whose callback sends DefaultAction.
 */
package com.dalnevan.uae.ui.pauseplan.screens

import alerts.ErrorPopups
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.pauseplan.PausePlanAction
import com.dalnevan.uae.ui.pauseplan.PausePlanStatus
import com.dalnevan.uae.ui.pauseplan.PausePlanViewModel
import com.dalnevan.uae.ui.pauseplan.RenewalConsentScreen
import com.dalnevan.uae.util.ProductStore

/**
 * The pause form (fee, start date, pause length) and its pause button; once the pause is done it
 * shows the success screen, whose button calls [onComplete]. A resume date on a product without
 * AUTO_RENEWAL_CONSENT asks for renewal consent first.
 */
@Composable
fun pausePlanScreen(viewModel: PausePlanViewModel = hiltViewModel(), onComplete: () -> Unit) {
    val details by viewModel.detailsState.collectAsStateWithLifecycle()
    val status by viewModel.state.collectAsStateWithLifecycle()
    // It starts as INDEFINITE, so no date is sent until the user picks SCHEDULED.
    val selectedOption = remember { mutableStateOf(PauseDateType.INDEFINITE) }
    // One index picks both the label shown from planResumeDateOptionsString and the value taken
    // from planResumeDateOptions, so the two lists must line up by position.
    val selectedDateIndex = remember { mutableStateOf(0) }
    val consentDialog = rememberDialogState()
    val errorDialog = rememberDialogState()
    val date = if (selectedOption.value == PauseDateType.SCHEDULED) {
        // getOrNull gives null for a missing list or an index past its end, and a null date is
        // handled like an indefinite pause.
        details.planResumeDateOptions?.getOrNull(selectedDateIndex.value)
    } else null
    // A fee that is not a whole number, such as "9.99" or an empty string, counts as 0, so no fee
    // text shows; "5" gives true.
    val hasFee = (details.pausePlanFee.toIntOrNull() ?: 0) >= 1

    if (status is PausePlanStatus.CompleteStatus) {
        PausePlanSuccessScreen(
            header = stringResource(R.string.s1_2_1_navbar_title),
            title = stringResource(R.string.label_pause_confirmation_title),
            subTitle = "",
            bodyText = if (hasFee) {
                stringResource(R.string.label_pause_confirmation_body, details.planResumeDate.orEmpty(), details.pausePlanFee)
            } else {
                stringResource(R.string.label_pause_no_fees_confirmation_body, details.planResumeDate.orEmpty())
            },
            onClick = onComplete
        )
        // Returning here skips the form and both dialogs while the success screen is shown.
        return
    }
    (status as? PausePlanStatus.Error)?.let {
        errorDialog.show()
        ErrorPopups.showErrorDialog(LocalContext.current, it.error, errorDialog) {
            viewModel.proceed(PausePlanAction.DefaultAction)
        }
    }
    // The consent screen is composed whenever a date is set and is bound to consentDialog, which
    // the pause button shows.
    if (date != null) RenewalConsentScreen(date = date, dialogState = consentDialog)

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        if (hasFee) {
            Text(text = stringResource(R.string.label_by_pausing_format, details.pausePlanFee))
        }
        Text(text = stringResource(R.string.label_starting_from, details.planResumeDate.orEmpty()))
        Spacer(modifier = Modifier.height(16.dp))
        PauseOptions(
            selectedOption = selectedOption,
            selectedDateIndex = selectedDateIndex,
            dateItems = details.planResumeDateOptionsString
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button is disabled while loading, so a second tap cannot send another request.
        PrimaryButton(
            text = stringResource(R.string.s9_HomeScreen_PlanCard_Menu_Pause),
            modifier = Modifier.fillMaxWidth(),
            enabled = status !is PausePlanStatus.LoadingStatus,
            onClick = {
                if (date != null && !ProductStore.currentProductHasFeature(ServiceRequestType.AUTO_RENEWAL_CONSENT)) {
                    consentDialog.show()
                } else {
                    // This is reached for an indefinite pause (date null) or on a product with
                    // AUTO_RENEWAL_CONSENT. For example, SCHEDULED with a valid index on such a
                    // product sends that date.
                    viewModel.proceed(PausePlanAction.InitiatePausePlan(date))
                }
            }
        )
    }
}

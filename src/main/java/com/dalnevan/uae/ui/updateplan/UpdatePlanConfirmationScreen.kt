/*
 * Shows the confirmation step of a plan change and reports the outcome to the hosting activity.
 * UpdatePlanConfirmationScreen collects four state flows from UpdatePlanConfirmationViewModel and
 * sends the opening intents once. It maps two loading flows and the renewal state onto one shared
 * full-screen loading dialog, an error popup, or finishing the activity. Once the confirmation
 * status is Success, it renders UpdatePlanContent. That content enables its action only after the
 * required checkboxes are ticked, then either hands the default payment method to onPayClicked or
 * finishes or relaunches through SensitiveTransactionActivity, sending OnUpdatePlan to the same
 * view model on RESULT_OK.
 */
package com.dalnevan.uae.ui.updateplan

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav.AppNavigator
import payment.preferences.PaymentCardViewModel
import payment.PaymentSection
import app.loading.FullScreenLoading
import app.loading.DialogDefaults
import app.ui.styles.ButtonSize
import alerts.ErrorPopups
import app.help.menu.FaqMenu as HelpMenu
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.SessionManager
import jaldelin.HtmlText
import resource.Resource2
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationResult as GetUpdatePlanConfirmationStatus

/**
 * Hosts the app bar, help menu, dialogs and content, and forwards the pay request upward
 * unchanged. The whens below run during composition rather than in effects, so their show and
 * dismiss calls are reapplied on every recomposition, not only when a state changes.
 */
@Composable
fun UpdatePlanConfirmationScreen(
    viewModel: UpdatePlanConfirmationViewModel = hiltViewModel(),
    updatePlanConfirmation: UpdatePlanConfirmation,
    onBackPressed: () -> Unit,
    onPayClicked: (
        paymentMethod: CustomerPaymentMethod,
        customerProductIds: String,
        identifier: String,
        amount: Double
    ) -> Unit,
    onPaymentFinishedCallback: (() -> Unit) -> Unit,
    onPayGPaymentSuccessful: () -> Unit,
    supportFragmentManager: FragmentManager
) {
    // Both loading flows drive the single isLoadingDialogState, so the block that runs later wins.
    // For example, ResourceLoading here followed by Success in the second flow leaves the dialog
    // dismissed. A renewal Success further down shows it again.
    val userProductLoadingState by
        viewModel.userProductLoadingStateFlow.collectAsStateWithLifecycle()

    val renewalState by
        viewModel.renewalStateFlow.collectAsStateWithLifecycle()
    val planConfirmationState by
        viewModel.updatePlanConfirmationStateFlow.collectAsStateWithLifecycle()
    val updateUserProductLoadingState by
        viewModel.updateUserProductLoadingStateFlow.collectAsStateWithLifecycle()

    // The loading dialog state is shared by three whens. The error state is shown only from the
    // renewal Error branch.
    val isLoadingDialogState = rememberDialogState()
    val isShowErrorPopup = rememberDialogState()
    val context = LocalContext.current
    // The cast yields null when the context is not an Activity. In that case setResult and finish
    // are skipped silently.
    val activity = LocalContext.current as? Activity

    // Keyed on Unit, so this runs once each time the screen enters composition, in this order:
    // load the UI state, Dismiss, Confirm. It then passes the host a lambda that the host can call
    // later to send Cancel to the view model.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackScreen("5.2_Plan_upgrade")
        viewModel.proceed(UpdatePlanIntent.GetUpdatePlanConfirmationUiState(updatePlanConfirmation))
        viewModel.proceed(UpdatePlanIntent.Dismiss)
        viewModel.proceed(UpdatePlanIntent.Confirm)
        onPaymentFinishedCallback {
            viewModel.proceed(UpdatePlanIntent.Cancel)
        }

    }

    // Error and Success are handled alike here. Only the dialog is closed; no message is shown for
    // this flow.
    when (userProductLoadingState) {
        Resource2.ResourceLoading -> {
            isLoadingDialogState.show()
        }
        Resource2.Idle -> Unit
        is Resource2.Error -> {
            isLoadingDialogState.dismiss()
        }
        is Resource2.Success -> {
            isLoadingDialogState.dismiss()
        }
    }

    // This repeats the same mapping for the update request. Its Success also triggers
    // onPayGPaymentSuccessful through the keyed effect below.
    when (updateUserProductLoadingState) {
        Resource2.ResourceLoading -> {
            isLoadingDialogState.show()
        }
        Resource2.Idle -> Unit
        is Resource2.Error -> {
            isLoadingDialogState.dismiss()
        }
        is Resource2.Success -> {
            isLoadingDialogState.dismiss()
        }
    }
    // Tells the host of the successful update once each time the state becomes Success.
    LaunchedEffect(updateUserProductLoadingState) {
        if (updateUserProductLoadingState is Resource2.Success) {
            onPayGPaymentSuccessful.invoke()
        }
    }
    // Error raises the popup flag. Success leaves the full-screen loading dialog showing.
    // Dismissed ends the activity with RESULT_OK, which the caller receives.
    when (renewalState) {
        is UpdatePlanState.Error -> {
            isShowErrorPopup.show()
        }
        is UpdatePlanState.Loading -> {}
        is UpdatePlanState.Success -> {
            isLoadingDialogState.show()
        }

        is UpdatePlanState.Dismissed -> {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
    // The popup is composed only while its flag is visible and the renewal state still carries an
    // error. Dismissing it hides the flag and sends Retry, so a new Error can raise it again.
    val error = (renewalState as? UpdatePlanState.Error)?.error
    if (isShowErrorPopup.isVisible() && error != null) {
        ErrorPopups.showErrorDialog(
            context = context,
            error = error,
            dialogState = isShowErrorPopup,
            onDismissed = {
                isShowErrorPopup.hide()
                viewModel.proceed(UpdatePlanIntent.Retry)
            }
        )
    }

    // The loading dialog exists in the tree only while visible. Hiding it through the state
    // removes it on the next composition.
    if (isLoadingDialogState.isVisible()) {
        DialogDefaults.FullScreenLoading(
            dialogState = isLoadingDialogState
        )
    }

    Column(
        modifier = Modifier
            .background(AppColors.blushWhite)
            .fillMaxSize()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // The info icon sets this to true. HelpMenu receives the MutableState object itself rather
        // than its current value.
        val isHelpOpen = remember { mutableStateOf(false) }
        AppScaffold(
            title = stringResource(R.string.s5_2_1_UpdatePlan_Confirm_NavBar_Title),
            showBackButton = true,
            onBackClick = { onBackPressed.invoke() },
            actions = {
                IconButton(onClick = {
                    isHelpOpen.value = true
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = ""
                    )
                }
            })
        HelpMenu(
            showMenu = isHelpOpen,
            faqSlug = "my-plan",
        )
        // Only Success renders content; Error, Loading and Idle leave just the app bar and help
        // menu. The explicit cast is needed because a delegated property like
        // planConfirmationState cannot be smart-cast.
        when (planConfirmationState) {

            is GetUpdatePlanConfirmationStatus.Success -> {
                UpdatePlanContent(
                    viewModel = viewModel,
                    updatePlanConfirmation = updatePlanConfirmation,
                    updatePlanConfirmationUiState = (planConfirmationState as GetUpdatePlanConfirmationStatus.Success).updatePlanConfirmationUiState,
                    supportFragmentManager = supportFragmentManager,
                    onPayClicked = { paymentMethod, customerProductIds, identifier, amount ->
                        onPayClicked.invoke(
                            paymentMethod,
                            customerProductIds,
                            identifier,
                            amount
                        )
                    })
            }

            is GetUpdatePlanConfirmationStatus.Error,
            is GetUpdatePlanConfirmationStatus.Loading,
            is GetUpdatePlanConfirmationStatus.Idle -> {}
        }

    }
}

/**
 * Renders the plan summary, the legal and renewal-consent checkboxes, and then one of two actions:
 * the payment section or a change-plan button. The activity result for the biometric step returns
 * through planChangeLauncher.
 */
@Composable
fun UpdatePlanContent(
    paymentCardViewModel: PaymentCardViewModel = hiltViewModel(),
    viewModel: UpdatePlanConfirmationViewModel,
    updatePlanConfirmation: UpdatePlanConfirmation,
    updatePlanConfirmationUiState: UpdatePlanConfirmationUiState,
    supportFragmentManager: FragmentManager,
    onPayClicked: (
        paymentMethod: CustomerPaymentMethod,
        customerProductIds: String,
        identifier: String,
        amount: Double
    ) -> Unit
) {
    val paymentCardUiState =
        paymentCardViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = LocalContext.current as? Activity

    // Both checkbox states are held with remember. They start unchecked and reset whenever this
    // content leaves composition.
    val consentCheckState = remember { mutableStateOf(false) }
    val legalCheckState = remember { mutableStateOf(false) }
    val isConsentRequired =
        updatePlanConfirmation.isAutoRenewalConsentMode || updatePlanConfirmation.isAutoRenewalConsentForPlanUpdateMode
    // Enabled only when the legal box is ticked and, if consent is required, the consent box is
    // too. For example, with consent required, legal ticked and consent unticked, the expression
    // is !(true || false), which is false. With consent not required and legal ticked, it is
    // !(false || false), which is true.
    val isButtonEnabled = !((isConsentRequired && !consentCheckState.value) || !legalCheckState.value)

    // Any result other than RESULT_OK is ignored. On success the view model receives the session's
    // mobile number, the plan's total price and the next renewal info. Its renewal state then
    // drives the dialogs in the parent screen.
    val planChangeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                viewModel.proceed(
                    UpdatePlanIntent.OnUpdatePlan(
                        mobileNumber = SessionManager.getNumberDetails()?.mobileNumber?.number!!,
                        planPrice = updatePlanConfirmation.planPrice.totalPrice,
                        nextRenewalInfo = updatePlanConfirmation.nextRenewalInfo
                    )
                )
            }
        })

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConfirmationScreen(
                updatePlanConfirmationUiState,
                updatePlanConfirmation
            )

            // Padding on an empty Spacer applies to every side. The gap is therefore 32dp tall
            // when consent is required and 68dp when it is not.
            Spacer(modifier = Modifier.padding(if (isConsentRequired) 16.dp else 34.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppCheckbox.Checkbox(
                    onCheckedChange = { legalCheckState.value = it },
                    isChecked = legalCheckState.value
                )
                Spacer(modifier = Modifier.width(16.dp))
                HtmlText(
                    html = stringResource(R.string.label_legal_agree),
                    style = if (legalCheckState.value) AppTypography.semiBoldTextStyle14() else AppTypography.normalTextStyle14(),
                    onLinkClick = {
                        AppNavigator.openTermsAndConditions(context)
                    }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The consent checkbox appears only in the two consent modes checked by
            // isConsentRequired. Its label embeds the next renewal date, formatted with dots, and
            // the formatted total price.
            if (isConsentRequired) {
                val renewalDate = FormatUtils.formatDateDotted(updatePlanConfirmation.nextRenewalInfo.nextRenewalDate)
                val totalPrice = updatePlanConfirmation.planPrice.totalPrice.totalPriceFormatted
                RadioButton2.LabeledCheckbox(
                    onCheckedChange = { consentCheckState.value = it },
                    checked = consentCheckState.value,
                    text = stringResource(R.string.s5_2_1_UpdatePlan_Confirm_Label_RenewalConsent, renewalDate, totalPrice)
                )
            }
        }
        Spacer(modifier = Modifier.height(if (isConsentRequired) 16.dp else 34.dp))

        // The payment section is used for pay-as-you-go plans, or when all three consent flags are
        // set at once. Every other case gets the change-plan button.
        if (viewModel.isPayAsYouGo() || (updatePlanConfirmation.isAutoRenewalConsentMode && updatePlanConfirmation.isAutoRenewalConsentForPlanPauseMode && updatePlanConfirmation.isAutoRenewalConsentForPlanUpdateMode)) {
            val paymentCardState = paymentCardUiState.value
            PaymentSection(
                viewModel = paymentCardViewModel,
                supportFragmentManager = supportFragmentManager,
                paymentCardState = paymentCardState,
                amount = updatePlanConfirmationUiState.priceTextForPaymentCard!!.totalPrice,
                isButtonEnabled = isButtonEnabled,
                onPayClick = {
                    paymentCardUiState.value.defaultPaymentMethod?.let { paymentMethod ->
                        onPayClicked(
                            paymentMethod,
                            updatePlanConfirmation.selectedIds,
                            updatePlanConfirmation.product.productCode.toString(),
                            updatePlanConfirmationUiState.priceTextForPaymentCard.totalPrice.toDouble()
                        )
                    }
                }
            )
        } else {
            // The flags are checked in order, so plan-update consent mode takes precedence over
            // consent mode. Plan-update consent mode returns RESULT_OK with a boolean extra and
            // finishes. Consent mode opens SensitiveTransactionActivity and waits for
            // planChangeLauncher. Otherwise the button returns a plain RESULT_OK and finishes.
            PrimaryButton(
                text = stringResource(R.string.s5_2_1_UpdatePlan_Confirm_Button_ChangePlan),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                buttonSize = ButtonSize.LARGE,
                enabled = isButtonEnabled,
                onClick = {
                    if (updatePlanConfirmation.isAutoRenewalConsentForPlanUpdateMode) {
                        activity?.setResult(
                            Activity.RESULT_OK, Intent().putExtra(
                                "EXTRA_IS_AUTO_RENEWAL_CONSENT_FOR_PLAN_UPDATE_MODE",
                                true
                            )
                        )
                        activity?.finish()
                    } else if (updatePlanConfirmation.isAutoRenewalConsentMode) {
                        val intent = Intent(activity, SensitiveTransactionActivity::class.java)
                        // This boolean extra is read by SensitiveTransactionActivity. Its result
                        // comes back to the onResult handler of planChangeLauncher above.
                        intent.putExtra("extra_fingerprint_enable_mode", true)
                        planChangeLauncher.launch(intent)
                    } else {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            )
        }
    }
}

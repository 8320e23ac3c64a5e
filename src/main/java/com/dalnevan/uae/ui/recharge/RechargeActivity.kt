package com.dalnevan.uae.ui.recharge

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import amount.RechargeAmountSection
import buttons.ButtonsOrientation
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.designsystem.BackgroundColor
import com.dalnevan.uae.designsystem.UdsComponents
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.PaymentUtils
import com.dalnevan.uae.util.SessionManager
import googlepay.PlanActionHandler as GooglePayManager
import javax.inject.Inject
import loading.FullScreenLoader
import loading.Loaders
import app.nav.AppNavigator
import payment.preferences.PaymentCardViewModel
import app.payment.PaymentMethodType
import paymentrequest.PaymentRequest
import popups.Popups
import voucher.VoucherSection

/**
 * Recharge screen with an amount section and a voucher section. Every payment goes through a
 * PaymentRequest built by createPaymentRequest.
 */
class RechargeActivity : RechargeBaseActivity() {

    @Inject
    lateinit var googlePayManager: GooglePayManager

    /**
     * Reads state from two view models. Loader and error dialogs follow the recharge state on each
     * recomposition rather than responding to clicks.
     */
    @Composable
    fun RechargeScreen(onBackClick: () -> Unit) {
        val viewModel: RechargeViewModel = hiltViewModel()
        val paymentCardViewModel: PaymentCardViewModel = hiltViewModel()

        val context = LocalContext.current
        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
        val paymentUiState by paymentCardViewModel.uiState.collectAsStateWithLifecycle()

        val showLoader = rememberDialogState()
        val errorDialogState = rememberDialogState()

        var verificationHash: String? = null
        // Declared before the callback and assigned after it because the two refer to each other.
        // The callback is created before the launcher exists.
        var cardVerificationResult: ManagedActivityResultLauncher<Intent, ActivityResult>? = null

        // The loader follows isLoadingFlag, so only the view model can hide it.
        if (uiState.paymentState.isLoadingFlag) {
            showLoader.show()
        } else {
            showLoader.dismiss()
        }

        // The error dialog stays up while errorMessage is non-null.
        if (uiState.paymentState.errorMessage != null) {
            errorDialogState.show()
        } else {
            errorDialogState.dismiss()
        }

        if (showLoader.isVisible()) {
            Loaders.FullScreenLoader(showLoader)
        }

        if (errorDialogState.isVisible()) {
            Popups.ErrorDialog(
                context,
                uiState.paymentState.errorMessage,
                errorDialogState
            ) {
                errorDialogState.close()
                // The view model is told the error was dismissed so it can clear errorMessage.
                // While it stays set, the next recomposition shows the dialog again.
                viewModel.dispatch(RechargeAction.ErrorDismissed)
            }
        }

        // Remembered so the same callback instance is kept across recompositions.
        val paymentCallback = remember {
            object : PaymentRequest.Callback {

                override fun handleOrderDetails(orderDetails: PayForServices?) {
                }

                /**
                 * A null error is ignored and nothing is dispatched.
                 */
                override fun onFailure(virginError: VirginError?) {
                    virginError?.let {
                        viewModel.dispatch(RechargeAction.RechargeError(it))
                    }
                }

                override fun performPostTransactionAction() {
                    // On success a popup shows the amount. Closing it dispatches ResultClosed
                    // first and then finishes the activity.
                    Popups.showComposePopup(
                        context,
                        {
                            RechargeSuccessContent(
                                uiState.amount,
                                onClose = {
                                    viewModel.dispatch(RechargeAction.ResultClosed)
                                    finish()
                                }
                            )
                        }
                    )
                }

                /**
                 * Called by the request to run the payment again with a CVV or a skip flag. A
                 * payment method must already be selected; a null type throws here.
                 */
                override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
                    createPaymentRequest(
                        cvv,
                        skipPendingPaymentCheck,
                        verificationHash,
                        uiState.amount.toDouble(),
                        uiState.paymentSelection.selectedMethod?.type!!,
                        this
                    ).start()
                }

                /**
                 * Uses the launcher assigned below, so the verification result comes back to the
                 * activity-result handler.
                 */
                override fun startCardVerificationActivity() {
                    AppNavigator.startCardVerification(
                        context,
                        cardVerificationResult
                    )
                }
            }
        }

        // Hands the card verification result back to the payment request
        cardVerificationResult =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                createPaymentRequest(
                    null,
                    false,
                    verificationHash,
                    uiState.amount.toDouble(),
                    uiState.paymentSelection.selectedMethod?.type!!,
                    paymentCallback
                ).onActivityResult(40000, activityResult.resultCode, activityResult.data)
            }

        // Card verification, when required, runs before any payment starts. Its result continues
        // the flow in the verification launcher.
        val submitRecharge = {
            if (uiState.requiresCardVerification) {
                AppNavigator.startCardVerification(context, cardVerificationResult)
            } else {
                // With no method selected, nothing is submitted.
                uiState.paymentSelection.selectedMethod?.type?.let {
                    createPaymentRequest(
                        null,
                        false,
                        verificationHash,
                        uiState.amount.toDouble(),
                        it,
                        paymentCallback
                    ).start()
                }
            }
        }

        // Keeps the hash returned by the OTP screen, then submits the recharge
        val authenticateResult =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                if (activityResult.resultCode == 36231 && activityResult.data != null) {
                    verificationHash = activityResult.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
                    submitRecharge()
                }
            }

        // Listener for the amount section. Each event becomes a view model action, except the
        // dialog-showing calls, which need the fragment manager.
        val callback2 =
            remember {
                object : RechargeActionListener {

                    override fun onAmountChanged(newAmount: String) {
                        viewModel.dispatch(RechargeAction.UpdateAmount(newAmount))
                    }

                    override fun onPayClicked() {
                        viewModel.dispatch(RechargeAction.ConfirmPaymentAction)
                    }

                    override fun onNextClicked() {
                        viewModel.dispatch(RechargeAction.CancelRechargeAction)
                    }

                    /**
                     * Lists the methods held by the payment view model and preselects the default
                     * one. The chosen method must be non-null or the dispatch throws.
                     */
                    override fun showPaymentSelection(price: Price) {
                        val creditCardDetails = PaymentUtils.getCreditCardDetails()
                        val dialog = PaymentSelectionDialog.newInstance(
                            ArrayList(paymentUiState.paymentMethods),
                            price,
                            creditCardDetails,
                            null
                        )

                        dialog.setSelectedPaymentMethod(paymentUiState.defaultPaymentMethod)
                        dialog.setPaymentSelection { method, _ ->
                            viewModel.dispatch(RechargeAction.ChangePaymentMethod(method!!))
                        }
                        dialog.show(supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
                    }

                    override fun showWalletConfirm() {
                        Popups.showConfirmationDialog(
                            context,
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Label_Title),
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Label_Body),
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Button_Confirm),
                            {
                                // When MFA is enabled, the OTP screen runs first and its launcher
                                // submits once it returns a hash. Otherwise the recharge is
                                // submitted as soon as it is confirmed.
                                if (SessionManager.getInstance().getConfig().isMfaEnabled()) {
                                    AppNavigator.startOtpVerification(
                                        context, OtpPurpose.MFA_PAYMENT,
                                        ProductType.RECHARGE_WALLET.value,
                                        "", authenticateResult
                                    )
                                } else {
                                    submitRecharge()
                                }
                            },
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Button_Cancel),
                            buttonsOrientation = ButtonsOrientation.Horizontal
                        )
                    }
                }
            }

        // Entered voucher numbers go to the view model. Scanning only opens the scanner screen.
        val voucherCallback = object : VoucherListener {

            override fun onVoucherEntered(voucherNumber: String) {
                viewModel.dispatch(RechargeAction.SubmitVoucher(voucherNumber))
            }

            override fun onVoucherScan() {
                AppNavigator.startVoucherScan(context)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            UdsComponents.TopBar("Recharge",
                onBackNavigation = onBackClick,
                trailingIcon = {
                    IconButton(
                        onClick = { AppNavigator.openHelpTopic(context, "manual-recharge") }
                    ) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                RechargeAmountSection(uiState, callback2)

                Spacer(modifier = Modifier.height(16.dp))

                VoucherSection(uiState.paymentState, voucherCallback, viewModel)
            }
        }
    }

    /**
     * Builds a fresh request on every call. The OTP purpose is always MFA_PAYMENT. Callers either
     * start it or pass it an activity result.
     */
    private fun createPaymentRequest(
        cvv: String?,
        skipPendingPaymentCheck: Boolean,
        verificationHash: String?,
        amount: Double,
        paymentMethodType: PaymentMethodType,
        callback: PaymentRequest.Callback
    ): PaymentRequest {
        return PaymentRequest.Builder(this)
            .setRequestType(1)
            .setPaymentMethodType(paymentMethodType)
            .setAmount(amount)
            .setGooglePayManager(googlePayManager)
            .setCallback(callback)
            .setCvv(cvv)
            .setVerificationHash(verificationHash)
            .setOtpPurpose(OtpPurpose.MFA_PAYMENT)
            .setSkipPendingPaymentCheck(skipPendingPaymentCheck)
            .build()
    }

    @Composable
    override fun RenderContent() {
        // The top bar's back action finishes the activity.
        setContent {
            ApplySystemBarColors(BackgroundColor, Color.Transparent, false)
            RechargeScreen {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the window and the Google Pay manager are touched, as Activity.onCreate
        // requires.
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        googlePayManager.launchCheckout(this)
    }

    /**
     * Events raised by the amount section.
     */
    interface RechargeActionListener {
        fun onAmountChanged(newAmount: String)
        fun onPayClicked()
        fun onNextClicked()
        fun showPaymentSelection(price: Price)
        fun showWalletConfirm()
    }

    /**
     * Events raised by the voucher section.
     */
    interface VoucherListener {
        fun onVoucherEntered(voucherNumber: String)
        fun onVoucherScan()
    }
}

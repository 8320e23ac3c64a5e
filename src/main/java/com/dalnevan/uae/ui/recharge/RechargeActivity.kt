/*
 * Builds the wallet recharge screen in Compose and turns what the user does on it into view-model
 * events and payment requests. RechargeScreen reads the state of two view models, drives a loader
 * and an error dialog from it, and wires the wallet card and the voucher card to callback objects.
 * A wallet submit goes through a confirm dialog, then either through the OTP screen, when
 * two-factor is enabled in the business config, or straight to submitRecharge. submitRecharge
 * opens card verification first when 3-D Secure is forced, and otherwise starts a payment request.
 * Each request is built fresh by createPaymentRequest from the current amount, method type and
 * stored verification hash. Its callback reports failures to the view model and, on success, shows
 * a screen that ends the activity.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import alerts.ErrorDialogs
import app.recharge.ui.RechargeWalletCard
import app.recharge.voucher.VoucherRechargeCard
import app.ui.styles.ListLayout as ButtonsOrientation
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.designsystem.blushWhite as BackgroundColor
import com.dalnevan.uae.designsystem.UdsComponents
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore as PaymentUtils
import googlepay.PlanActionHandler as GooglePayManager
import javax.inject.Inject
import app.navigation2.Navigator2 as AppNavigator
import payment.preferences.PaymentCardViewModel
import app.payment.PaymentMethodType
import checkout.PaymentHandler as PaymentRequest

/**
 * Hosts the recharge screen. onCreate calls launchCheckout on the injected manager right after
 * super.onCreate, so injection must already be done by then.
 */
class RechargeActivity : RechargeBaseActivity() {

    /**
     * Passed as the 3-D Secure handler to every payment request that createPaymentRequest builds.
     */
    @Inject
    lateinit var googlePayManager: GooglePayManager

    /**
     * Collects state, creates the callback objects and result launchers, and lays out the top bar,
     * the wallet card and the voucher card. onBackClick is wired to the top bar's back navigation.
     */
    @Composable
    fun RechargeScreen(onBackClick: () -> Unit) {
        val viewModel: RechargeViewModel = hiltViewModel()
        val paymentCardViewModel: PaymentCardViewModel = hiltViewModel()

        val context = LocalContext.current
        // uiState is read through a delegate, so the remembered callbacks see the latest amount
        // and payment method when they run, not the values from their first composition.
        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
        val paymentUiState by paymentCardViewModel.uiState.collectAsStateWithLifecycle()

        val showLoader = rememberDialogState()
        val errorDialogState = rememberDialogState()

        // Starts as null, so a request made without OTP carries no hash. It is kept in Compose
        // state so that it survives recomposition and the result launchers and callbacks read the
        // current value.
        var verificationHash by remember { mutableStateOf<String?>(null) }
        // Declared here because paymentCallback refers to it, and assigned further down once the
        // launcher exists.
        var cardVerificationResult: ManagedActivityResultLauncher<Intent, ActivityResult>? = null

        // The loader follows the loading flag, so only the view model can hide it.
        ErrorDialogs.showDialogWhenVisible(uiState.paymentPreferencesUiState.loading, showLoader)

        // The error dialog opens once for each new error, a refused voucher's too.
        ErrorDialogs.showErrorPopupOnDismiss(
            context,
            uiState.paymentPreferencesUiState.virginError ?: uiState.voucherRechargeUiState.virginError,
            errorDialogState
        ) {
            // Dismissing the popup only closes it; the error in the state is left as it is.
            errorDialogState.hide()
        }

        // Remembered so the same callback object is handed to every request across recompositions.
        // performTransaction passes itself back in as the callback.
        val paymentCallback = remember {
            object : PaymentRequest.PaymentCallback {

                override fun handleOrderDetails(orderDetails: PayForServices?) {
                }

                override fun onFailure(virginError: VirginError) {
                    virginError.let {
                        // A failed payment becomes a RechargeError event, and the view model
                        // decides what the screen shows.
                        viewModel.proceed(RechargeState.RechargeError(it))
                    }
                }

                override fun performPostTransactionAction() {
                    // On success, shows a screen with the recharged amount. Its button first sends
                    // Confirm to the view model and then closes the activity.
                    ErrorDialogs.showComposeContent(
                        context,
                        {
                            RechargeSuccessScreen(
                                uiState.amount,
                                onButtonClick = {
                                    viewModel.proceed(RechargeState.Confirm)
                                    finish()
                                }
                            )
                        }
                    )
                }

                /**
                 * Builds a new request with the CVV and the flag supplied by the payment flow, and
                 * starts it, keeping the stored hash and the current amount and method.
                 */
                override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
                    createPaymentRequest(
                        cvv,
                        skipPendingPaymentCheck,
                        verificationHash,
                        uiState.amount.toDouble(),
                        uiState.paymentPreferencesUiState.defaultPaymentMethod?.type!!,
                        this
                    ).start()
                }

                /**
                 * Uses the launcher declared above, so the verification result comes back to the
                 * activity-result handler below.
                 */
                override fun startCardVerificationActivity() {
                    AppNavigator.openCardVerification(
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
                    uiState.paymentPreferencesUiState.defaultPaymentMethod?.type!!,
                    paymentCallback
                ).onActivityResult(40000, activityResult.resultCode, activityResult.data)
            }

        // With 3-D Secure forced, the request is only created after card verification returns.
        // Otherwise, with no default payment method, nothing happens.
        val submitRecharge = {
            if (uiState.isForce3dSecure) {
                AppNavigator.openCardVerification(context, cardVerificationResult)
            } else {
                uiState.paymentPreferencesUiState.defaultPaymentMethod?.type?.let {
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
                    // A missing extra is stored as an empty string. The hash is set before
                    // submitRecharge runs, so the request it builds carries the new value. Results
                    // with any other code, or with no data, are ignored.
                    verificationHash = activityResult.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
                    submitRecharge()
                }
            }

        // Remembered callbacks for the wallet card. Each amount edit, cancel or back press becomes
        // one view-model event.
        val callback2 =
            remember {
                object : RechargeActivityCallbacks {

                    override fun onNumberEntered(newAmount: String) {
                        viewModel.proceed(RechargeState.UpdateAmount(newAmount))
                    }

                    override fun onCancel() {
                        viewModel.proceed(RechargeState.Retry)
                    }

                    override fun onBack() {
                        viewModel.proceed(RechargeState.Cancel)
                    }

                    /**
                     * Opens a payment selection dialog with a copy of the available methods, the
                     * chosen price and the stored card details. The current default method is
                     * preselected.
                     */
                    override fun onPlanSelected(price: Price) {
                        val creditCardDetails = PaymentUtils.getCreditCardDetails()
                        val dialog = PaymentSelectionDialog.newInstance(
                            ArrayList(paymentUiState.paymentMethods),
                            price,
                            creditCardDetails,
                            null
                        )

                        dialog.setSelectedPaymentMethod(paymentUiState.defaultPaymentMethod)
                        // The picked method is sent to the view model as ChangePaymentMethod, and
                        // the second argument is ignored.
                        dialog.setPaymentSelection { method, _ ->
                            viewModel.proceed(RechargeState.ChangePaymentMethod(method!!))
                        }
                        // The class's simple name is used as the fragment tag.
                        dialog.show(supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
                    }

                    /**
                     * Nothing is charged until the user confirms this dialog. Cancel just closes
                     * it.
                     */
                    override fun onSubmit() {
                        ErrorDialogs.showBulletedDialog(
                            context,
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Label_Title),
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Label_Body),
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Button_Confirm),
                            {
                                // The 2FA flag is read at confirm time, so a config change applies
                                // to the next submit without rebuilding the screen.
                                if (BusinessConfigManager.getInstance().config.isEnable2fa) {
                                    // The OTP result goes to authenticateResult, which stores the
                                    // hash and then submits the recharge.
                                    AppNavigator.openOtpAuthentication(
                                        context, OtpPurpose.MFA_PAYMENT,
                                        ProductType.RECHARGE_WALLET.value,
                                        "", authenticateResult
                                    )
                                } else {
                                    submitRecharge()
                                }
                            },
                            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Button_Cancel),
                            orientation = ButtonsOrientation.Horizontal
                        )
                    }
                }
            }

        // Entered voucher numbers go to the view model. The info box opens the store locator.
        val voucherCallback = object : VerificationCallbacks {

            override fun onVerified(voucherNumber: String) {
                viewModel.proceed(RechargeState.SubmitVoucher(voucherNumber))
            }

            override fun onVerificationFailed() {
                AppNavigator.openStoreLocator(context)
            }
        }

        // Full-screen column on the background colour, with the top bar above a padded inner
        // column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // The info icon opens the help center with the "manual-recharge" key.
            UdsComponents.TopBar("Recharge",
                onBackNavigation = onBackClick,
                trailingIcon = {
                    IconButton(
                        onClick = { AppNavigator.openHelpCenterRouter(context, "manual-recharge") }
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

                // The wallet card gets the whole state and reports through callback2.
                RechargeWalletCard(uiState, callback2)

                Spacer(modifier = Modifier.height(16.dp))

                // The voucher card gets only its own part of the state, along with the view model
                // itself.
                VoucherRechargeCard(uiState.voucherRechargeUiState, voucherCallback, viewModel)
            }
        }
    }

    /**
     * Returns a new, unstarted request. Callers either start it or pass an activity result into
     * it. The CVV goes in as the token, and the purpose sent with the verification hash is always
     * MFA_PAYMENT.
     */
    private fun createPaymentRequest(
        cvv: String?,
        skipPendingPaymentCheck: Boolean,
        verificationHash: String?,
        amount: Double,
        paymentMethodType: PaymentMethodType,
        callback: PaymentRequest.PaymentCallback
    ): PaymentRequest {
        return PaymentRequest.Builder(this)
            .setFlow(1)
            .setPaymentMethod(paymentMethodType)
            .setAmount(amount)
            .setThreeDsHandler(googlePayManager)
            .setCallback(callback)
            .setToken(cvv)
            .setVerificationHash(verificationHash)
            .setVerificationType(OtpPurpose.MFA_PAYMENT)
            .setSaveCard(skipPendingPaymentCheck)
            .build()
    }

    /**
     * Installs the Compose content. Back navigation on the screen finishes the activity.
     */
    @Composable
    override fun RenderContent() {
        setContent {
            // Sets the bars to the background colour and transparent.
            ApplySystemBarColors(BackgroundColor, Color.Transparent, false)
            RechargeScreen {
                finish()
            }
        }
    }

    /**
     * Makes the status bar transparent and starts the checkout setup on the injected manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        googlePayManager.launchCheckout(this)
    }

    /**
     * Events raised by the wallet card and handled by the remembered callback2 object.
     */
    interface RechargeActivityCallbacks {
        fun onNumberEntered(newAmount: String)
        fun onCancel()
        fun onBack()
        fun onPlanSelected(price: Price)
        fun onSubmit()
    }

    /**
     * Events raised by the voucher card. A verified number is submitted, and a failure opens the
     * store locator.
     */
    interface VerificationCallbacks {
        fun onVerified(voucherNumber: String)
        fun onVerificationFailed()
    }
}

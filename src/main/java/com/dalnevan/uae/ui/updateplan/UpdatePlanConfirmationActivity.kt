/*
 * Runs the payment step of a plan update. It shows the confirmation screen built from the
 * parcelable passed in the intent, asks the user to confirm, sends PAYG accounts through OTP
 * authentication when 2FA is enabled, then starts a payment. applyPaymentSelection stores the
 * screen's pay choices in fields, and performPaymentTransaction later reads them while building a
 * fresh PaymentProcessor for each attempt. Card verification results go to that processor, so a
 * transaction must have started before one arrives. onPayGPaymentSuccessful ends the activity with
 * RESULT_OK.
 */
package com.dalnevan.uae.ui.updateplan

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.FeatureFlags
import googlepay.PlanActionHandler as GooglePayManager
import app.nav.AppNavigator
import checkout.PaymentHandler as PaymentProcessor
import alerts.ErrorPopups
import app.ui.styles.ListLayout

class UpdatePlanConfirmationActivity : UpdatePlanActivityBase(), PaymentProcessor.PaymentCallback {

    private lateinit var paymentProcessor: PaymentProcessor

    /**
     * Null when the intent lacks EXTRAS_UI_STATE; RenderContent then draws nothing beyond the
     * system bar colors.
     */
    private var confirmation: UpdatePlanConfirmation? = null

    private var paymentMethod: CustomerPaymentMethod? = null

    /**
     * Until applyPaymentSelection runs, amount is 0.0 and the plan ids and product code are empty
     * strings.
     */
    private var amount: Double = 0.0

    private var selectedPlanIds: String = ""
    private var productCode: String = ""
    /**
     * Empty unless an OTP result supplied a hash, and never cleared afterwards, so a later attempt
     * in the same activity reuses it.
     */
    private var verificationHash: String = ""
    /**
     * Set from the screen's onPaymentFinishedCallback; if it was never set,
     * performPostTransactionAction does nothing.
     */
    private var pendingCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        confirmation = intent.getParcelableExtra<UpdatePlanConfirmation>(EXTRAS_UI_STATE)
        googlePayManager.launchCheckout(this)
    }

    @Composable
    override fun RenderContent() {
        // Keyed on Unit, so the screen view is tracked once when this enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackScreen("5.2_Plan_upgrade")
        }
        ApplySystemBarColors(
            statusBar = AppColors.blushWhite(),
            navBar = Color.Transparent,
            isIconDark = false
        )
        confirmation?.let { conf ->
            UpdatePlanConfirmationScreen(
                updatePlanConfirmation = conf,
                onBackPressed = { closeScreen() },
                onPayClicked = { method, planIds, code, price ->
                    applyPaymentSelection(
                        method, planIds, code,
                        price
                    )
                },
                onPaymentFinishedCallback = { storeCallback(it) },
                onPayGPaymentSuccessful = { finishWithSuccess() },
                supportFragmentManager = supportFragmentManager,
            )
        }
    }

    private fun closeScreen() = finish()

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires; otpLauncher follows the same rule.
     */
    private val cardVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaymentResult(result)
        }

    lateinit var googlePayManager: GooglePayManager

    override fun startCardVerificationActivity() {
        AppNavigator.openCardVerificationWithResult(this, cardVerificationLauncher)
    }

    private fun applyPaymentSelection(
        customerPaymentMethod: CustomerPaymentMethod,
        selectedPlanIds: String,
        productCode: String,
        amount: Double
    ) {
        this.paymentMethod = customerPaymentMethod
        this.selectedPlanIds = selectedPlanIds
        this.productCode = productCode
        this.amount = amount
        showConfirmationDialog(selectedPlanIds)
    }

    private fun storeCallback(callback: () -> Unit) {
        pendingCallback = callback
    }

    private fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private val otpLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 36231
                && result.data != null
            ) {
                verificationHash = result.data?.getStringExtra(
                    "VERIFICATION_HASH_RESULT"
                ) ?: ""

                performPaymentTransaction(null, false)
            }
        }

    private fun onPaymentResult(result: ActivityResult) {
        // Hands the fixed request code 40000 to the processor along with the card verification
        // outcome.
        paymentProcessor.onActivityResult(
            40000,
            result.resultCode,
            result.data
        )
    }

    override fun performPostTransactionAction() {
        pendingCallback?.invoke()
    }

    override fun handleOrderDetails(orderDetails: PayForServices?) {
        //Do nothing
    }

    override fun onFailure(virginError: VirginError) {
        //Do nothing
    }

    /**
     * False when there is no current account, so those users skip OTP and pay directly.
     */
    private fun isPaygAccount(): Boolean =
        FeatureFlags.getCurrentAccount()?.getCustomerSegment() == CustomerSegment.PAYG

    private fun showConfirmationDialog(selectedPlanIds: String) {
        ErrorPopups.showButtonsDialog(
            context = this@UpdatePlanConfirmationActivity,
            body = getString(R.string.Generic_Payment_Confirmation_Popup_Desc),
            title = null,
            primaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_Yes),
            onPrimaryClick = {
                checkMfaAndSubmit(selectedPlanIds)
            },
            secondaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_No),
            listLayout = ListLayout.Horizontal
        )
    }

    /**
     * Example: a PAYG account with 2FA enabled goes confirm, OTP, then payment with the returned
     * hash; a PAYG account with 2FA off, or any other segment, pays immediately with a null cvv
     * and the flag false.
     */
    private fun checkMfaAndSubmit(selectedPlanIds: String) {
        if (isPaygAccount()) {
            launchOtpIfNeeded(selectedPlanIds)
        } else {
            performPaymentTransaction(null, false)
        }
    }

    private fun launchOtpIfNeeded(selectedPlanIds: String) {
        if (AppConfig.getInstance().getConfig().isEnable2fa()) {
            otpLauncher.launch(
                OtpAuthenticationActivity.Companion.createIntent(
                    this, OtpPurpose.MFA_PAYMENT, ProductType.SUBSCRIBE_PLAN.value, selectedPlanIds
                )
            )
        } else {
            performPaymentTransaction(null, false)
        }
    }

    private fun performPaymentTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        // Replaces any earlier processor, so later activity results reach the processor for this
        // attempt; the stored fields fill the builder, and this activity receives the callbacks.
        paymentProcessor = PaymentProcessor.Builder(this)
            .setChannel(ProductType.SUBSCRIBE_PLAN)
            .setPaymentMethod(paymentMethod?.type)
            .setCallback(this) // Activity implements PaymentCallback
            .setPlanIds(selectedPlanIds)
            .setCustomerName(productCode)
            .setBillingAddress(cvv)
            .setAmount(amount)
            .setThreeDsHandler(googlePayManager)
            .setVerificationHash(verificationHash)
            .setVerificationType(OtpPurpose.MFA_PAYMENT)
            .setSaveCard(skipPendingPaymentCheck)
            .build()
            .start()
    }

    /**
     * Rebuilds and starts a processor with the given cvv and flag, reusing the selection already
     * stored.
     */
    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        performPaymentTransaction(cvv, skipPendingPaymentCheck)
    }

    companion object {
        const val EXTRAS_UI_STATE = "updatePlanConfirmationUiState"
    }
}

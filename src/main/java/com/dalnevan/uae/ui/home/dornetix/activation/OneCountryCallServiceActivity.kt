/*
 * Hosts the Compose activation screen for a one-country calling add-on and runs its payment. The
 * card state is read from the launching intent's extras. When the screen reports activation, the
 * chosen country code and payment method are stored, a confirmation dialog is shown if payment is
 * required, and a payment processor is built from the card state and started with this activity as
 * its callback. Card verification results come back through a result launcher and are forwarded to
 * that processor. The screen's registered success callback is kept so the base class can run it
 * after the transaction.
 */
package com.dalnevan.uae.ui.home.dornetix.activation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import alerts.ErrorPopups
import app.navigation2.Navigator2
import app.payment.PaymentMethodType
import checkout.PaymentHandler as PaymentProcessor
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import googlepay.PlanActionHandler
import app.ui.styles.ListLayout as Orientation

class OneCountryCallServiceActivity : OneCountryCallBaseActivity(), PaymentProcessor.PaymentCallback {

    private lateinit var paymentProcessor: PaymentProcessor
    /**
     * Holds the payment method last chosen on the screen, because performTransaction receives no
     * method and reuses this one.
     */
    private var paymentCallback: PaymentMethodType? = null
    /**
     * Set only when the screen registers a success callback; until then
     * performPostTransactionAction does nothing.
     */
    private var postTransactionAction: (() -> Unit)? = null

    override fun performPostTransactionAction() = postTransactionAction?.invoke() ?: Unit

    override fun handleOrderDetails(payForServices: PayForServices?) {}

    /**
     * Stores the selected country code.
     */
    private var selectedCountryCode: String = ""

    /**
     * Read once, on first access; if the extra is missing this is null, so Content renders nothing
     * and startPayment starts no payment.
     */
    private val cardState: DorneTixHomeScreeCardUiState? by lazy {
        intent.extras?.getParcelable<DorneTixHomeScreeCardUiState>("DorneTixState")
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPaymentResult)

    lateinit var googlePayManager: PlanActionHandler

    private fun onPaymentResult(result: ActivityResult) {
        // Guarded because a result can arrive before startPayment has built any processor; the
        // fixed request code 40000 is passed on with the result.
        if (::paymentProcessor.isInitialized) paymentProcessor.onActivityResult(40000, result.resultCode, result.data)
    }

    /**
     * Only a paid activation asks for confirmation; a free one goes straight to payment.
     */
    private fun startTransaction(cardToken: String?, rememberCard: Boolean, paymentMethod: PaymentMethodType?) {
        if (cardState?.isPaymentRequired == true) {
            showConfirmationDialog(cardToken, rememberCard, paymentMethod)
        } else {
            startPayment(cardToken, rememberCard, paymentMethod)
        }
    }

    private fun showConfirmationDialog(cardToken: String?, rememberCard: Boolean, paymentMethod: PaymentMethodType?) {
        // Only the primary button continues to payment; the secondary button has no handler here,
        // so it just closes the dialog.
        ErrorPopups.showButtonsDialog(
            context = this,
            title = getString(R.string.Generic_Payment_Confirmation_Popup_Title),
            body = getString(R.string.Generic_Payment_Confirmation_Popup_Desc),
            primaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_Yes),
            onPrimaryClick = {
                startPayment(cardToken, rememberCard, paymentMethod)
            },
            secondaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_No),
            listLayout = Orientation.Horizontal
        )
    }

    private fun startPayment(cardToken: String?, rememberCard: Boolean, paymentMethod: PaymentMethodType?) {
        // Each call builds and starts a new processor that replaces the previous one, so
        // onPaymentResult only reaches the latest processor.
        cardState?.let {
            paymentProcessor =
                PaymentProcessor.Builder(this)
                    .setChannel(ProductType.ONE_COUNTRY_CALLING)
                    .setPaymentMethod(paymentMethod)
                    .setSaveCard(rememberCard)
                    .setBillingAddress(cardToken)
                    .setAmount(if (it.isPaymentRequired) it.priceWithVatText else 0.0)
                    .setPlanIds(it.addOnId)
                    .setInstallments(it.subscriptionId)
                    .setCountryCode(selectedCountryCode)
                    .setThreeDsHandler(googlePayManager)
                    .setCallback(this@OneCountryCallServiceActivity)
                    .build()
                    .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // googlePayManager is lateinit and must already be assigned here, or this call throws.
        googlePayManager.launchCheckout(this)
    }

    override fun onFailure(error: VirginError) {}

    /**
     * Uses the same branching as startTransaction but with the stored paymentCallback, since this
     * override receives no payment method.
     */
    override fun performTransaction(cardToken: String?, rememberCard: Boolean) {
        if (cardState?.isPaymentRequired == true) {
            showConfirmationDialog(cardToken, rememberCard, paymentCallback)
        } else {
            startPayment(cardToken, rememberCard, paymentCallback)
        }
    }

    @Composable
    override fun Content() {
        // Draws edge to edge, and the transparent system bars below let the screen show behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SystemBarColorChanger(androidx.compose.ui.graphics.Color.Transparent, androidx.compose.ui.graphics.Color.Transparent, false)
            cardState?.let { cardState ->
                OneCountryCallServiceActivationAndUsageScreen(
                    dorneTixHomeScreeCardUiState = cardState,
                    onActivateClicked = { selectedCountryCode, cardToken, rememberCard, paymentMethod ->
                        this@OneCountryCallServiceActivity.selectedCountryCode = selectedCountryCode
                        paymentCallback = paymentMethod
                        startTransaction(cardToken, rememberCard, paymentMethod)
                    },
                    onActivationSuccessCloseButton = {
                        setResult(RESULT_OK)
                        finish()
                    },
                    onBackClicked = { finish() },
                    onAddInternationalBoosterClicked = {
                        setResult(1751)
                        finish()
                    },
                    registerActivationSuccessCallback = { callback ->
                        postTransactionAction = callback
                    },
                    supportFragmentManager = supportFragmentManager
                )
            }
        }
    }

    override fun startCardVerificationActivity() {
        // The verification result returns through activityResultLauncher to onPaymentResult.
        Navigator2.openCardVerificationFromLauncher(this, activityResultLauncher)
    }

    companion object
}

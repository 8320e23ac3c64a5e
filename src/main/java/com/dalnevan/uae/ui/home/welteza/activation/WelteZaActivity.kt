/*
 * Runs the paid or free activation flow for the roaming add-on: it renders the screen from
 * WelteZaStore state and turns an activate click into a payment attempt. When the stored state
 * says payment is required, the user must first confirm in a popup; otherwise a PaymentProcessor
 * is built and started straight away. The processor then drives the PaymentCallback methods: it
 * can re-enter the same confirm-or-pay branch, open card verification (whose result is fed back to
 * it), and trigger the action the screen registered. The country code and method chosen at click
 * time are kept in fields so these later callbacks and builds reuse them.
 */
package com.dalnevan.uae.ui.home.welteza.activation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import googlepay.PlanActionHandler as GooglePayManager
import app.payment.PaymentMethodType
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import app.uistate.WelteZaStore
import app.ui.styles.ListLayout
import app.nav.AppNavigator
import alerts.ErrorPopups
import checkout.PaymentHandler as PaymentProcessor

class WelteZaActivity : WelteZaBaseActivity(), PaymentProcessor.PaymentCallback {

    /**
     * onCreate calls launchCheckout on this, so it must be assigned before then; each built
     * processor also gets it as its 3-D Secure handler.
     */
    lateinit var googlePayManager: GooglePayManager

    /**
     * Replaced on every processPayment call, so callbacks and the verification launcher always
     * reach the most recently started processor.
     */
    private lateinit var paymentProcessor: PaymentProcessor
    private var selectedCountryCode: String = ""
    /**
     * Kept because performTransaction receives no method argument and has to reuse the one picked
     * at click time.
     */
    private var selectedPaymentMethod: PaymentMethodType? = null
    /**
     * Stays null until the screen registers an action, and while it is null
     * performPostTransactionAction does nothing.
     */
    private var postTransactionAction: (() -> Unit)? = null

    private val cardVerificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (::paymentProcessor.isInitialized) {
            paymentProcessor.onActivityResult(
                40000,
                result.resultCode,
                result.data,
            )
        }
    }

    @Composable
    override fun Content() {
        // Draws behind the system bars, which the next call makes transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SystemBarColorChanger(Color.Transparent, Color.Transparent, false)
            // Recomposes on every store emission, but only while the lifecycle is at least
            // STARTED.
            val uiState by WelteZaStore.uiStateFlow.collectAsStateWithLifecycle()
            WelteZaActivationAndUsageScreen(
                welteZaUiState = uiState,
                onActivateClicked = { countryCode, cvv, saveCard, method ->
                    selectedCountryCode = countryCode
                    selectedPaymentMethod = method
                    startPayment(cvv, saveCard, method)
                },
                onActivationSuccessCloseButton = {
                    setResult(RESULT_OK)
                    finish()
                },
                onBackClicked = { finish() },
                registerActivationSuccessCallback = { action -> postTransactionAction = action },
                supportFragmentManager = supportFragmentManager,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googlePayManager.launchCheckout(this)
    }

    // PaymentCallback

    override fun handleOrderDetails(orderDetails: PayForServices?) {
    }

    override fun onFailure(virginError: VirginError) {
    }

    override fun performPostTransactionAction() {
        postTransactionAction?.invoke()
    }

    /**
     * Takes the same confirm-or-pay branch as startPayment, reusing the stored method.
     */
    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        val uiState = WelteZaStore.uiStateFlow.value
        if (uiState.isPaymentRequired) {
            showPaymentConfirmation(cvv, skipPendingPaymentCheck, selectedPaymentMethod)
        } else {
            processPayment(cvv, skipPendingPaymentCheck, selectedPaymentMethod)
        }
    }

    override fun startCardVerificationActivity() {
        AppNavigator.openCardVerificationWithResult(this, cardVerificationLauncher)
    }

    // Internal helpers

    private fun startPayment(cvv: String?, isSaveCard: Boolean, method: PaymentMethodType?) {
        // Reads the store's current value at click time rather than a value captured during
        // composition.
        val uiState = WelteZaStore.uiStateFlow.value
        if (uiState.isPaymentRequired) {
            showPaymentConfirmation(cvv, isSaveCard, method)
        } else {
            processPayment(cvv, isSaveCard, method)
        }
    }

    private fun showPaymentConfirmation(
        cvv: String?,
        isSaveCard: Boolean,
        method: PaymentMethodType?,
    ) {
        // Only the primary button starts the payment; no handler is passed for the secondary
        // button here.
        ErrorPopups.showButtonsDialog(
            context = this,
            title = getString(R.string.Generic_Payment_Confirmation_Popup_Title),
            body = getString(R.string.Generic_Payment_Confirmation_Popup_Desc),
            primaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_Yes),
            onPrimaryClick = { processPayment(cvv, isSaveCard, method) },
            secondaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_No),
            tertiaryButtonText = null,
            listLayout = ListLayout.Horizontal,
        )
    }

    private fun processPayment(cvv: String?, isSaveCard: Boolean, method: PaymentMethodType?) {
        val uiState = WelteZaStore.uiStateFlow.value
        // A free activation charges 0.0 whatever the price is; for example, a priceWithVat of 25.0
        // is ignored when isPaymentRequired is false.
        val amount = if (uiState.isPaymentRequired) uiState.priceWithVat else 0.0

        // Passing this as the callback is what makes the processor call back into this activity;
        // the value returned by start() is kept as the current processor.
        paymentProcessor = PaymentProcessor.Builder(this)
            .setChannel(ProductType.ONE_COUNTRY_ROAMING)
            .setPaymentMethod(method)
            .setSaveCard(isSaveCard)
            .setBillingAddress(cvv)
            .setAmount(amount)
            .setPlanIds(uiState.addOnId)
            .setInstallments(uiState.subscriptionId)
            .setCountryCode(selectedCountryCode)
            .setThreeDsHandler(googlePayManager)
            .setCallback(this)
            .build()
            .start()
    }
}

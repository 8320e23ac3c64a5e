/*
 * Screen for buying a booster. It reads the plan type and texts from its launching intent and
 * renders the Compose activation screen. A pay click stores the chosen item and method and then
 * opens a yes/no dialog; only the yes button builds and starts a payment processor, which reports
 * back through the PaymentCallback methods here. Card verification runs in a separate activity
 * whose result is passed back to the processor. After a completed transaction the purchase is
 * logged and then the callback handed over by the screen runs.
 */
package com.dalnevan.uae.ui.boosters

import alerts.ErrorPopups
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import checkout.PaymentHandler as PaymentProcessor
import checkout.PaymentHandler.PaymentCallback
import app.nav.AppNavigator
import app.payment.PaymentMethodType
import carousel.CarouselDataItem
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.designsystem.SystemBarColor
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.util.AnalyticsTracker
import app.ui.styles.ListLayout as ButtonOrientation
import googlepay.PlanActionHandler as GooglePayManager

class BoosterPurchaseUdsActivity : BoosterPurchaseBaseActivity(), PaymentCallback {

    /**
     * Plan type passed by the caller, defaulting to data; null when there is no intent.
     */
    private val planType: Int? by lazy {
        // The data value is used only when the extra is missing; an unknown number is kept and
        // falls into the else branches below.
        intent?.getIntExtra(
            "BOOSTER_PLAN_TYPE",
            PlanType.DATA.value
        )
    }
    /**
     * Missing extras become empty strings, so the UI state never holds null texts.
     */
    private val navBarTitle: String by lazy {
        intent?.getStringExtra("BOOSTER_PLAN_NAV_BAR_TITLE") ?: ""
    }
    private val planDescription: String by lazy {
        intent?.getStringExtra("BOOSTER_PLAN_DESCRIPTION") ?: ""
    }

    private val validityText: String by lazy {
        intent?.getStringExtra("PLAN_VALIDITY_TEXT") ?: ""
    }

    private val shouldShowIntlCommCard: Boolean by lazy {
        intent?.getBooleanExtra("SHOULD_SHOW_INTL_BOOSTER_COMM_CARD", false) ?: false
    }

    /**
     * Assigned only in startPurchase, and the verification result handler uses it, so verification
     * can only follow a started purchase.
     */
    private lateinit var paymentProcessor: PaymentProcessor
    /**
     * Set by the pay click before the dialog opens; it is read by startPurchase and by the
     * post-transaction log.
     */
    private lateinit var selectedBooster: CarouselDataItem
    /**
     * Kept from the last pay click so that performTransaction and the analytics event can reuse
     * it.
     */
    private var paymentMethod: PaymentMethodType? = null
    private var shouldSaveCard: Boolean = false
    lateinit var googlePayManager: GooglePayManager

    /**
     * Registered as a field initializer, which keeps registration before the activity starts, as
     * the activity result API requires. Each result is forwarded with
     * REQUEST_CODE_CARD_VERIFICATION.
     */
    private val cardVerificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            paymentProcessor.onActivityResult(REQUEST_CODE_CARD_VERIFICATION, result.resultCode, result.data)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googlePayManager.launchCheckout(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from card verification logs the screen again.
        trackScreen()
    }

    /**
     * Supplied by the screen through onActivationSuccessCallback; while it is null, a finished
     * transaction is only logged.
     */
    private var transactionCallback: (() -> Unit)? = null

    // ── Payment processing ──────────────────────────────────────────────

    private fun processPayment(cvv: String?, shouldSaveCard: Boolean, paymentMethod: PaymentMethodType?) {
        // Stored so that a later performTransaction, which receives no save flag, reuses this
        // choice.
        this.shouldSaveCard = shouldSaveCard
        showConfirmationDialog(cvv, shouldSaveCard, paymentMethod)
    }

    private fun showConfirmationDialog(cvv: String?, shouldSaveCard: Boolean, paymentMethod: PaymentMethodType?) {
        // Only the primary button is wired to start the purchase.
        ErrorPopups.showButtonsDialog(
            context = this,
            title = getString(R.string.Generic_Payment_Confirmation_Popup_Title),
            body = getString(R.string.Generic_Payment_Confirmation_Popup_Desc),
            secondaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_No),
            primaryButtonText = getString(R.string.Generic_Payment_Confirmation_Popup_Yes),
            onPrimaryClick = { startPurchase(cvv, shouldSaveCard, paymentMethod) },
            listLayout = ButtonOrientation.Horizontal
        )
    }

    private fun startPurchase(cvv: String?, shouldSaveCard: Boolean, paymentMethod: PaymentMethodType?) {
        // Each confirmed purchase builds a new processor that replaces the previous one. The plan
        // id is the booster id as text and the amount is its price.
        paymentProcessor = PaymentProcessor.Builder(this)
            .setChannel(ProductType.BOOSTER)
            .setPaymentMethod(paymentMethod)
            .setPlanIds(selectedBooster.id.toString())
            .setAmount(selectedBooster.price)
            .setCallback(this)
            .setBillingAddress(cvv)
            .setThreeDsHandler(googlePayManager)
            .setSaveCard(shouldSaveCard)
            .build()
            .start()
    }

    // ── PaymentCallback ─────────────────────────────────────────────────

    override fun startCardVerificationActivity() {
        // The processor calls this when a card needs verification, and the result returns through
        // cardVerificationLauncher.
        AppNavigator.openCardVerificationWithResult(this, cardVerificationLauncher)
    }

    override fun handleOrderDetails(orderDetails: PayForServices?) {
        // no need to handle
    }

    override fun performPostTransactionAction() {
        // The log runs before the screen's callback and uses the booster and method still held in
        // the fields.
        logPurchaseEvent(booster = selectedBooster)
        transactionCallback?.invoke()
    }

    override fun onFailure(virginError: VirginError) {
        // no need to handle
    }

    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        // A repeat request goes through the same confirmation with the stored save flag and
        // method; skipPendingPaymentCheck is not used.
        showConfirmationDialog(cvv, shouldSaveCard, paymentMethod)
    }

    // ── UI ──────────────────────────────────────────────────────────────

    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(SystemBarColor, SystemBarColor, false)

        // Without a plan type, which means there is no intent, only the system bar colors are
        // applied.
        val planType = planType ?: return

        // The carousel state is left at its default here.
        val uiState = BoosterActivationScreenUiState(
            navBarTitle = navBarTitle,
            planDescription = planDescription,
            validityText = validityText,
            shouldShowRoamingCommunicationCard = shouldShowIntlCommCard
        )

        // The pay click stores the item and method before calling processPayment, because the
        // dialog and the purchase read them from fields. The close button returns RESULT_OK to the
        // caller.
        BoosterActivationScreen(
            planType = planType,
            boosterActivationScreenUiState = uiState,
            supportFragmentManager = supportFragmentManager,
            onPayButtonClicked = { item, cvv, saveCard, method ->
                selectedBooster = item!!
                paymentMethod = method
                processPayment(cvv, saveCard, method)
            },
            onActivationSuccessCallback = { callback ->
                transactionCallback = callback
            },
            onBoosterInfoClick = {
                ErrorPopups.showCountryList(this, CountryListType.INTERNATIONAL_PACK)
            },
            onCloseClick = {
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
    }

    private fun logPurchaseEvent(booster: CarouselDataItem) {
        // Plan types outside the three known ones get a generic name; for example,
        // PlanType.VOICE_LOCAL.value gives the local purchase event.
        val eventName = when (planType) {
            PlanType.DATA.value -> "5.4.1_Booster_data_purchased"
            PlanType.VOICE_INTERNATIONAL.value -> "5.4.1_Booster_international_purchased"
            PlanType.VOICE_LOCAL.value -> "5.4.1_Booster_local_purchased"
            else -> "booster_purchased"
        }
        // Each map value is cast to a fixed type: item_id as Int, item_name and item_category as
        // String, quantity as Double, and price and tax as Float, which are widened to Double.
        val analyticsParams = booster.analyticsParams
        AnalyticsTracker.logEvent2(
            eventName,
            AnalyticsParam("item_id", analyticsParams["item_id"] as Int),
            AnalyticsParam("item_name", analyticsParams["item_name"] as String),
            AnalyticsParam("item_category", analyticsParams["item_category"] as String),
            AnalyticsParam("quantity", analyticsParams["quantity"] as Double),
            AnalyticsParam("price", (analyticsParams["price"] as Float).toDouble()),
            AnalyticsParam("tax", (analyticsParams["tax"] as Float).toDouble()),
            *listOfNotNull(
                paymentMethod?.let {
                    // The method parameter is added only when a method was chosen. Cards get a
                    // fixed label and other methods get their localized title.
                    AnalyticsParam(
                        "method",
                        when (it) {
                            PaymentMethodType.CARD -> "Card"
                            else -> getString(it.titleResId)
                        }
                    )
                }
            ).toTypedArray()
        )
    }

    private fun trackScreen() {
        // No screen is tracked for other plan types.
        when (planType) {
            PlanType.DATA.value -> AnalyticsTracker.trackScreen("5.4_Booster_data")
            PlanType.VOICE_INTERNATIONAL.value -> AnalyticsTracker.trackScreen("5.4_Booster_international")
            PlanType.VOICE_LOCAL.value -> AnalyticsTracker.trackScreen("5.4_Booster_local")
        }
    }

    companion object {
        /**
         * Request code attached to every card verification result that is handed to the processor.
         */
        private const val REQUEST_CODE_CARD_VERIFICATION = 40000
    }
}

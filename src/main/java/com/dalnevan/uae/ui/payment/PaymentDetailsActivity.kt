/*
 * Shows the customer's payment methods and lets them pick the default, add, replace or remove a
 * card, and set up or release Google Pay. Startup builds the adapter and runs two loads:
 * cardInfoCallback builds the list items, and paymentMethodsInfoCallback fills in the card and
 * Google Pay details. Adapter events start requests. A changed choice goes to
 * setDefaultPaymentMethod with the adapter's methodIdsCsv. A new card goes through
 * fetchCyberSourceJwt, saveCardDetails and orderDetailsCallback, then Cardinal validation, a 3-D
 * Secure web form or a direct refresh. selectedPaymentType holds the last accepted choice. The
 * cardAddPending and googlePayPending flags are set before a request and used up by the next
 * payment-methods refresh.
 */
package com.dalnevan.uae.ui.payment

import android.os.Bundle
import android.text.TextUtils
import app.payment2.CardinalAuthenticator
import app.payment.OfferCategory
import app.payment.PaymentMethodType
import googlepay.GooglePayStatus as AuthenticationResult
import googlepay.GooglePayHelper
import googlepay.PlanActionHandler as GooglePayManager
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.adapter.PaymentDetailsAdapter
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityPaymentDetailsBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentMethodItem
import com.dalnevan.uae.model.PaymentMethodsInfo
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.enums.UpdateOperation
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.view.VirginDialog
import app.cardinal.session.CardinalSession as CardinalClient
import events.PaymentEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the adapter's PaymentListener, so every user action on a list row comes back here as one
 * of the override methods below.
 */
class PaymentDetailsActivity : PaymentDetailsActivityBase<ActivityPaymentDetailsBinding>(),
    PaymentDetailsAdapter.PaymentListener{

    companion object

    /**
     * Set from the third value fetchCyberSourceJwt hands back in onCardTokenized. It is sent with
     * manageCreditCard and with the CyberSource confirmPayment call.
     */
    private var paymentReference: String? = null
    private var adapter: PaymentDetailsAdapter? = null
    /**
     * The type last accepted as default. restoreSelectedType reselects it in the adapter after a
     * failed or cancelled Google Pay step. onItemChosen compares against it, and VoidCallback
     * clears it when the server rejects a default change.
     */
    private var selectedPaymentType: PaymentMethodType? = null
    /**
     * The card most recently entered through the card form. sendCardPaymentRequest reads its
     * expiry date, and the Cardinal branch reads its token.
     */
    private var creditCardDetails: CreditCardDetails? = null
    /**
     * Set in onCardTokenized. paymentMethodsInfoCallback checks it, then clears it after selecting
     * the card and making it the default.
     */
    private var cardAddPending = false
    /**
     * Set by onRemoveCard. It is checked only when cardAddPending is false, so a pending card add
     * is handled first and this flag waits for a later refresh.
     */
    private var googlePayPending = false

    @Inject
    lateinit var googlePayManager: GooglePayManager

    /**
     * Filled only by cardInfoCallback, which appends to it. VoidCallback empties it before
     * reloading.
     */
    private val paymentItems = arrayListOf<PaymentMethodItem>()

    override fun initViews() = Unit

    override fun initData() {
        googlePayManager.launchCheckout(this)
        enableHomeUpButton()
        setActionBarTitle(title)
        // Builds the adapter and starts both list loads.
        setupAdapter()
    }

    /**
     * Collapses the tapped row and closes the card form.
     */
    override fun onAddCardRequested(item: PaymentMethodItem) {
        item.isExpanded = false
        adapter!!.setCardExpanded(false)
    }

    /**
     * The card form reopens only if the user confirms. Dismissing the dialog leaves the list
     * unchanged.
     */
    override fun onChangeCardClicked() {
        VirginDialog.Builder()
            .setTitle(getString(R.string.message_are_you_sure))
            .setRightAction {
                adapter!!.setCardExpanded(true)
            }
            .create(this@PaymentDetailsActivity)
            .show()
    }

    override fun onItemChosen(item: PaymentMethodItem) {
        // A request goes out only when the type changes. Tapping the CARD row twice while CARD is
        // selected sends nothing the second time. The type is recorded before the server replies,
        // and VoidCallback undoes it on error.
        if (selectedPaymentType == null || selectedPaymentType != item.paymentMethod.type) {
            selectedPaymentType = item.paymentMethod.type
            setDefaultPaymentMethod(adapter!!.methodIdsCsv)
        }
    }

    /**
     * Runs after the user says yes in the Google Pay dialog. It gets a CyberSource JWT, then
     * submits a REPLACE plan selection. The handler reports Loading, Error, Success or Idle. Error
     * and Idle reselect the previous type. Success sets the default, selects Google Pay and
     * reloads the details.
     */
    private fun startGooglePayTokenization(item: PaymentMethodItem) {
        // Without SIM details it returns silently, and the adapter keeps whatever row the user
        // tapped.
        if (NumberStore.getSimDetails() == null) return
        val accountNumber = NumberStore.getSimDetails().accountNumber
        CardinalAuthenticator().fetchCyberSourceJwt(this, null) { tokenData, mfg, identityToken ->
            googlePayManager.submitPlanSelection(tokenData, mfg, identityToken, accountNumber, UpdateOperation.REPLACE.value) {

                when(it) {
                    is AuthenticationResult.Loading -> {
                        if(it.loading) showProgress(R.string._loading, R.string._waiting_for_your_bank) else hideProgress()
                    }
                    is AuthenticationResult.Error -> {
                        DialogUtils.showErrorDialog(this@PaymentDetailsActivity, it.exception)
                        restoreSelectedType()
                    }
                    is AuthenticationResult.Success -> {
                        // The default request reads methodIdsCsv before selectMethod(GOOGLE_PAY)
                        // runs on the next lines.
                        setDefaultPaymentMethod(adapter!!.methodIdsCsv)
                        selectedPaymentType = item.paymentMethod.type
                        adapter?.selectMethod(PaymentMethodType.GOOGLE_PAY)
                        fetchPaymentMethods()
                    }
                    is AuthenticationResult.Idle -> {
                        restoreSelectedType()
                    }
                }
            }
        }
    }

    /**
     * Reached through onRemoveItem. If the Google Pay row was selected, the wallet becomes both
     * the selected and the default method. On any success the selected Google Pay card is cleared
     * in the adapter.
     */
    private fun linkGooglePay(item: PaymentMethodItem) {
        if (NumberStore.getSimDetails() == null) return
        val accountNumber = NumberStore.getSimDetails().accountNumber
        googlePayManager.requestLookup(accountNumber) { result ->
            when(result) {
                is AuthenticationResult.Success -> {
                    if(item.isSelected) {
                        adapter?.selectMethod(PaymentMethodType.WALLET)
                        setDefaultPaymentMethod(adapter!!.methodIdsCsv)
                    }
                    adapter?.setSelectedCard(null)
                }
                is AuthenticationResult.Error -> {
                    DialogUtils.showErrorDialog(this@PaymentDetailsActivity, result.exception)
                    restoreSelectedType()
                }
                is AuthenticationResult.Loading -> {
                    if(result.loading) {
                        showProgress(R.string._sending_request, R.string._please_wait)
                    } else hideProgress()
                }
                is AuthenticationResult.Idle -> restoreSelectedType()
            }
        }
    }

    /**
     * Needs the customer id from mobileNumber2. When that id is null, no request is sent and no
     * dialog is shown. The request asks for every offer category.
     */
    private fun fetchCardInfo() {
        if (NumberStore.getSimDetails() == null) return
        val customerId = NumberStore.getSimDetails().mobileNumber2.number
        if (customerId != null) {
            cardInfoCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)
            ApiClient.getPaymentService(this).getCustomerPaymentMethods(customerId, OfferCategory.ALL.value.toString()).enqueue(cardInfoCallback)
        }
    }

    /**
     * Turns the server's methods into adapter rows, but only after
     * GooglePayHelper.checkAvailability calls back. The rows are therefore built inside that
     * lambda.
     */
    private val cardInfoCallback = object : VirginCallback<ArrayList<CustomerPaymentMethod>>() {


        override fun onError(call: Call<ArrayList<CustomerPaymentMethod>>?, error: ResponseBody?, virginError: VirginError) {
            // Skips the dialog once the activity is finishing or no longer injected.
            if (!isFinishing && this@PaymentDetailsActivity.injected) {
                DialogUtils.showErrorDialog(this@PaymentDetailsActivity, virginError)
            }
        }

        override fun onSuccess(call: Call<ArrayList<CustomerPaymentMethod>>?, allPayments: ArrayList<CustomerPaymentMethod>, response: Response<*>?) {

            GooglePayHelper.checkAvailability(googlePayManager, allPayments) {

                for (method in allPayments) {
                    val item = PaymentMethodItem()
                    item.paymentMethod = method
                    // If several methods are marked default, the last one in server order sets
                    // selectedPaymentType.
                    item.isSelected = method.isDefault
                    if (method.isDefault) {
                        selectedPaymentType = item.paymentMethod.type
                    }
                    if (method.type == PaymentMethodType.CARD) {
                        // Cards are listed first
                        paymentItems.add(0, item)
                        // The card row opens expanded when the cached card is expired, which puts
                        // the card form in front of the user.
                        item.isExpanded = CreditCardStore.isCreditCardExpired()
                    } else {
                        // Apple Pay rows are listed but disabled.
                        item.isDisabled = method.type == PaymentMethodType.APPLE_PAY
                        if (method.type == PaymentMethodType.GOOGLE_PAY && method.isDefault) {
                            item.isExpanded = true
                        }
                        paymentItems.add(item)
                    }
                }
                // Hands over the whole accumulated list, including any rows still in paymentItems
                // from an earlier load.
                adapter!!.setItems(paymentItems)
            }
        }
    }

    /**
     * Created with the activity. onCardTokenized replaces it with the validator from
     * fetchCyberSourceJwt, and orderDetailsCallback uses it to validate CyberSource orders.
     */
    private var paymentValidator: CardinalClient? = CardinalClient.create()

    /**
     * Confirms a non-CyberSource order after its 3-D Secure web form. The reply goes to
     * payForServicesCallback.
     */
    private fun sendOrderResponse(responseCode: String, orderId: String) {
        payForServicesCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait)
        ApiClient.getPaymentService(this).confirmPayment(responseCode, orderId, false).enqueue(payForServicesCallback)
    }

    private fun sendCardPaymentRequest(responseCode: String?, orderId: String?, paReq: String?, cardRef: String?) {
        payForServicesCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait)
        // The expiry is sent as two-digit month, a slash and a four-digit year, so month 3 becomes
        // "03/" followed by the year. creditCardDetails must already be set.
        ApiClient2.createCyberSourceService(this).confirmPayment(responseCode, orderId, paReq, cardRef, SimpleDateFormat("MM/yyyy", Locale.US).format(creditCardDetails!!.expiryDate), paymentReference, null)
            .enqueue(payForServicesCallback)
    }

    /**
     * A completed payment posts a PaymentEvent, reloads account info and refreshes the method
     * details. That refresh is where cardAddPending is used up.
     */
    private val payForServicesCallback = object : VirginCallback<PayForServices>() {

        override fun onError(call: Call<PayForServices>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(this@PaymentDetailsActivity, virginError)
        }

        override fun onSuccess(call: Call<PayForServices>, response: PayForServices, response2: Response<*>?) {
            EventBus.getDefault().post(PaymentEvent(Bundle()))
            VirginApp.getInstance().loadAccountInfo()
            fetchPaymentMethods()
        }
    }

    /**
     * Handles the manageCreditCard reply for adding, replacing and removing a card.
     */
    private val orderDetailsCallback = object : VirginCallback<OrderDetails>() {

        override fun onError(call: Call<OrderDetails>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(this@PaymentDetailsActivity, virginError)
        }

        override fun onSuccess(call: Call<OrderDetails>, orderDetails: OrderDetails, response: Response<*>?) {
            if (!isFinishing && this@PaymentDetailsActivity.injected) {
                // CyberSource orders that are not 3-D Secure version one are validated in the app
                // through Cardinal. Other orders with a 3-D Secure URL open the web form. Anything
                // else counts as finished.
                if (orderDetails.isCyberSourceOrder && !orderDetails.isThreeDSVersionOne) {
                    val activity = this@PaymentDetailsActivity
                    paymentValidator!!.validate(orderDetails.authenticationTransactionId, orderDetails.paymentAuthorizationRequest, activity)
                    { _, validateResponse, token ->
                        if (this@PaymentDetailsActivity.injected) {
                            // The validation reply is moved onto the UI thread before views are
                            // touched and the next request is sent.
                            runOnUiThread {
                                if (validateResponse.isValidated && creditCardDetails != null) {
                                    // The payment uses the token of the card just entered (a first card has none
                                    // cached). A failed validation shows an error instead.
                                    sendCardPaymentRequest(orderDetails.authenticationTransactionId, orderDetails.orderID, null, creditCardDetails!!.cardJwtToken)
                                } else activity.let {
                                    // The card form's Continue, turned off while the card was sent, is on again for another try.
                                    findViewById<android.view.View>(R.id.btn_continue)?.isEnabled = true
                                    DialogUtils.showConfirmationDialog(it, getString(R.string.label_error), getString(R.string.error_txn_verification_code))
                                }
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(orderDetails.threeDSecureUrl)) {
                    // The callback keeps the order details, so the verification result goes to the
                    // confirm endpoint that matches the order type.
                    val fragment = ThreeDSecureWebFormFragment.newInstance(orderDetails.threeDSecureUrl, orderDetails.paymentAuthorizationRequest, ThreeDSecureCallback(this@PaymentDetailsActivity, orderDetails))
                    fragment.show(supportFragmentManager, ThreeDSecureWebFormFragment.TAG)
                } else {
                    // With no further authentication needed, these are the same steps as a
                    // payForServicesCallback success. A card removal normally ends here, and the
                    // refresh then applies googlePayPending.
                    EventBus.getDefault().post(PaymentEvent(Bundle()))
                    VirginApp.getInstance().loadAccountInfo()
                    fetchPaymentMethods()
                }
            }
        }
    }

    /**
     * Keyed by the account number, unlike fetchCardInfo, which uses the customer id. No request is
     * sent when either the SIM details or the account number is missing.
     */
    private fun fetchPaymentMethods() {
        if (NumberStore.getSimDetails() == null) return
        val subscriptionNumber = NumberStore.getSimDetails().accountNumber
        if (subscriptionNumber != null) {
            paymentMethodsInfoCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait)
            ApiClient.getBalanceService(this).getPaymentMethods(subscriptionNumber).enqueue(paymentMethodsInfoCallback)
        }
    }

    /**
     * Loads the stored card and Google Pay details into the adapter. Pending add or remove flags
     * are resolved here.
     */
    private val paymentMethodsInfoCallback = object : VirginCallback<List<PaymentMethodsInfo>>() {

        override fun onError(call: Call<List<PaymentMethodsInfo>>, error: ResponseBody, virginError: VirginError) {
            if (!isFinishing && this@PaymentDetailsActivity.injected) {
                DialogUtils.showErrorDialog(this@PaymentDetailsActivity, virginError)
            }
        }

        override fun onSuccess(call: Call<List<PaymentMethodsInfo>>, paymentsInfo: List<PaymentMethodsInfo>, response: Response<*>?) {
            var cardDetails: CreditCardDetails? = null
            var googlePayDetails: CreditCardDetails? = null
            for (info in paymentsInfo) {
                // If several entries share a type, the last one wins. For cards, that one is also
                // cached in CreditCardStore.
                if (info.paymentMethodType === PaymentMethodType.CARD) {
                    cardDetails = info.getCreditCardDetails(PaymentMethodType.CARD)
                    CreditCardStore.saveCreditCardDetails(cardDetails)
                } else if (info.paymentMethodType === PaymentMethodType.GOOGLE_PAY) googlePayDetails = info.getCreditCardDetails(PaymentMethodType.GOOGLE_PAY)
            }

            // A pending card or Google Pay change also updates the default payment method
            when {
                // After a card add, the form closes, the new card is shown and selected, it
                // becomes selectedPaymentType and the server default, and the flag is cleared.
                cardAddPending -> { adapter?.setCardExpanded(false); adapter?.setCreditCard(cardDetails); adapter?.selectMethod(PaymentMethodType.CARD); updateSelectedPaymentType(PaymentMethodType.CARD); setDefaultPaymentMethod(adapter!!.methodIdsCsv); cardAddPending = false }

                // After a card removal, the card details (whatever the server now returns) and the
                // Google Pay card are shown, the Google Pay rows are expanded, the default is
                // sent, and the flag is cleared.
                googlePayPending -> { adapter?.setCardExpanded(false); adapter?.setCreditCard(cardDetails); adapter?.setSelectedCard(googlePayDetails); adapter?.expandItemsOfMethod(PaymentMethodType.GOOGLE_PAY); setDefaultPaymentMethod(adapter!!.methodIdsCsv); googlePayPending = false }

                else -> { adapter?.setCardExpanded(false); adapter?.setCreditCard(cardDetails); adapter?.setSelectedCard(googlePayDetails) }
            }
        }
    }

    /**
     * Called with the card form's tokenized data. The details are kept on the activity because the
     * later order and payment steps read them back.
     */
    override fun onCardTokenized(tokenizedData: String, customerName: String, cvv: String, cardNumber: String, expiryDate: Date) {
        creditCardDetails = CreditCardDetails()
        creditCardDetails!!.cardJwtToken = tokenizedData
        creditCardDetails!!.holderName = customerName
        creditCardDetails!!.cvv = cvv
        creditCardDetails!!.expiryDate = expiryDate
        creditCardDetails!!.cardNumber = cardNumber

        val activity = this@PaymentDetailsActivity
        CardinalAuthenticator().fetchCyberSourceJwt(activity, null) { validator, sessionReference, paymentReference ->
            paymentValidator = validator
            this@PaymentDetailsActivity.paymentReference = paymentReference
            // Set before the request, so the refresh that follows the finished order selects the
            // new card.
            cardAddPending = true
            // The month uses pattern "M" without padding, so month 3 is sent as "3" and month 11
            // as "11". The year has four digits. REPLACE is used when a card is already cached,
            // ADD otherwise.
            activity.saveCardDetails(
                activity.creditCardDetails!!.cardJwtToken,
                activity.creditCardDetails!!.cvv,
                SimpleDateFormat("M", Locale.US).format(activity.creditCardDetails!!.expiryDate),
                SimpleDateFormat("yyyy", Locale.US).format(activity.creditCardDetails!!.expiryDate),
                activity.creditCardDetails!!.holderName,
                if (CreditCardStore.hasCreditCard()) UpdateOperation.REPLACE else UpdateOperation.ADD, sessionReference)
        }
    }

    /**
     * Yes starts Google Pay tokenization. Cancel reselects the last accepted type, so the tapped
     * Google Pay row does not stay selected.
     */
    private fun showGooglePayConfirmDialog(item: PaymentMethodItem) {
        DialogUtils.showTwoButtonDialog(this, R.string.title_google_pay, R.string.message_google_pay_added, R.string.btn_yes, { startGooglePayTokenization(item) } ,R.string.btn_cancel, { restoreSelectedType() }, false)
    }

    /**
     * One path for add, replace and remove; removal passes nulls for every card field. The reply
     * goes to orderDetailsCallback.
     */
    private fun saveCardDetails(cardJwtToken: String?, cvv: String?, expiryMonth: String?, expiryYear: String?, holderName: String?, updateOperation: UpdateOperation, sessionReference: String?) {
        val customerId = NumberStore.getSimDetails().mobileNumber2.number
        val subscriptionNumber = NumberStore.getSimDetails().accountNumber
        orderDetailsCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait)
        ApiClient.getPaymentService(this).manageCreditCard(cardJwtToken, cvv, expiryMonth, expiryYear, holderName, customerId, subscriptionNumber, updateOperation.value, sessionReference, paymentReference)
            .enqueue(orderDetailsCallback)
    }

    /**
     * When the customer id is null, no request is sent and no dialog is shown. The reply goes to
     * voidCallback.
     */
    private fun setDefaultPaymentMethod(paymentMethodId: String?) {
        val customerId = NumberStore.getSimDetails().mobileNumber2.number
        if (customerId != null) {
            voidCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)
            ApiClient.getPaymentService(this).setDefaultPaymentMethod(customerId, paymentMethodId).enqueue(voidCallback)
        }
    }

    /**
     * Replies to the default-method request. An error is shown and the list is reloaded from the
     * server; a success needs no refresh.
     */
    private val voidCallback = VoidCallback()

    /**
     * Puts the adapter's selection back on the last accepted type. When none is recorded yet, the
     * adapter keeps its current selection.
     */
    private fun restoreSelectedType() {
        val type = selectedPaymentType
        if (type != null) {
            adapter?.selectMethod(type)
        }
    }

    /**
     * The adapter starts with the cached card, so a saved card shows before either network load
     * returns.
     */
    private fun setupAdapter() {
        adapter = PaymentDetailsAdapter(this, CreditCardStore.getCreditCardDetails())
        binding.recyclerView.adapter = adapter
        fetchCardInfo()
        fetchPaymentMethods()
    }

    private fun updateSelectedPaymentType(type: PaymentMethodType?) {
        selectedPaymentType = type
    }

    /**
     * Removing the card sends REMOVE with no card data. googlePayPending makes the following
     * refresh move the selection and default over to Google Pay.
     */
    override fun onRemoveCard() {
        googlePayPending = true
        saveCardDetails(null, null, null, null, null, UpdateOperation.REMOVE, null)
    }

    /**
     * A remove action on a row runs the Google Pay lookup.
     */
    override fun onRemoveItem(item: PaymentMethodItem) = linkGooglePay(item)

    /**
     * Selecting a row asks for confirmation before any Google Pay tokenization starts.
     */
    override fun onItemSelected(item: PaymentMethodItem) = showGooglePayConfirmDialog(item)

    /**
     * Always true for this screen.
     */
    val isHomeUpEnabled: Boolean
        get() = true

    /**
     * Forwards the web form's verification result. Success and failure take the same path, so the
     * confirm request carries the result either way.
     */
    private class ThreeDSecureCallback internal constructor(private val activity: PaymentDetailsActivity, private val details: OrderDetails) : ThreeDSecureWebFormFragment.AuthorizationListener {

        override fun onAuthorizationSucceeded(verificationResult: ThreeDSecureVerificationResult) {
            if (!activity.isFinishing && activity.injected) {
                activity.runOnUiThread {
                    if (details.isCyberSourceOrder) {
                        // For CyberSource, the paRes goes in the paReq position with an empty
                        // response code and no card token.
                        activity.sendCardPaymentRequest("", details.orderID, verificationResult.paRes, null)
                    } else {
                        activity.sendOrderResponse(verificationResult.orderID, verificationResult.responseCode)
                    }
                }
            }
        }

        override fun onAuthorizationFailed(verificationResult: ThreeDSecureVerificationResult) {
            if (!activity.isFinishing && activity.injected) {
                activity.runOnUiThread {
                    if (details.isCyberSourceOrder) {
                        activity.sendCardPaymentRequest("", details.orderID, verificationResult.paRes, null)
                    } else {
                        activity.sendOrderResponse(verificationResult.orderID, verificationResult.responseCode)
                    }
                }
            }
        }
    }

    /**
     * Handles the reply to a default-method change. An error brings the list back to what the
     * server holds.
     */
    private inner class VoidCallback : VirginCallback<Void>() {
        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            if (!isFinishing && this@PaymentDetailsActivity.injected) {
                DialogUtils.showErrorDialog(this@PaymentDetailsActivity, virginError)
                // The list is reloaded so the default shown is the one the server holds.
                selectedPaymentType = null
                // Cleared because cardInfoCallback appends to paymentItems. Without this, every
                // row would appear twice after the reload.
                paymentItems.clear()
                fetchCardInfo()
            }
        }
        /**
         * A success needs no action: the adapter already shows the choice that was sent.
         */
        override fun onSuccess(call: Call<Void>, aVoid: Void?, response: Response<*>?) = Unit
    }
}

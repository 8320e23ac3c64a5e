/*
 * Runs one payment attempt for an activity. start() picks a path from the payment method and the
 * stored card, and may first fetch a JWT and a Google Pay token. It then sends either a service
 * payment or a plan recharge, chosen by flow. The answer goes to paymentCallback, which may start
 * app-based 3-D Secure authentication or show a web form; both paths end in a confirmOrder request
 * whose answer reaches simpleCallback. Fields such as authToken, cybersourceToken, msisdn and
 * verificationHash carry state between these asynchronous steps, so each must be set before the
 * request that reads it.
 */
package checkout

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.payment.PaymentMethodType
import app.payment2.CardinalAuthenticator
import googlepay.GooglePayStatus as AuthenticationResult
import googlepay.PlanActionHandler as GooglePayManager
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentResponse
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.PaymentGateway
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DialogUtils.showErrorDialog
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import okhttp3.ResponseBody
import formatting.AmountFormatter
import retrofit2.Call
import retrofit2.Response
import app.cardinal.session.CardinalSession as CardinalClient
import payment2.PayServiceReq as PaymentRequest
import payment2.RechargeBalanceReq as PlanPaymentRequest
import app.cardinal.models.ValidateResponse as CardinalValidateResponse

/**
 * Only Builder can create an instance, because the constructor is private. amount is the full
 * price; a positive partialAmount replaces it in makePayment and handleGooglePay, but not in
 * makePlanPayment.
 */
class PaymentHandler private constructor(
    private val activity: FragmentActivity?,
    private var channel: ProductType?,
    private val flow: Int,
    private val paymentMethod: PaymentMethodType?,
    private var msisdn: String?,
    private val planId: Array<out String>,
    private val amount: Double,
    private val referenceId: String?,
    private val address: String?,
    private val emailAddress: String?,
    private val customerName: String?,
    private val saveCard: Boolean,
    private val autoRenewal: Boolean,
    private val creditSharing: Boolean,
    private val recurring: Boolean,
    private val callback: PaymentCallback?,
    private val installments: Int,
    private val partialAmount: Float,
    private val promoCode: String?,
    private val googlePayToken: String?,
    private val threeDsHandler: GooglePayManager?,
    private var verificationHash: String?,
    private var verificationType: OtpPurpose?,
    private var countryCode: String?
) {

    /**
     * A shared instance fetched once per handler. paymentCallback uses it for app-based
     * authentication of CyberSource orders that are not marked as 3-D Secure version one.
     */
    private val threeDsVerifier: CardinalClient =
        CardinalClient.getInstance()

    /**
     * Set only when the GOOGLE_PAY token request succeeds in handleGooglePay. Both payment
     * requests read it, and the confirm calls send it only for GOOGLE_PAY.
     */
    private var authToken: String? = null
    /**
     * Passed into each JWT fetch and then overwritten with the authentication transaction id that
     * the fetch returns. The five-argument confirmOrder sends it with the confirm request.
     */
    private var cybersourceToken: String? = null
    /**
     * Holds the CVV taken from an activity result; it is passed to performTransaction straight
     * away.
     */
    private var vmcCyberSourceCVV: String? = null
    /**
     * Starts false and becomes true only in enableBypassAndRestart. It is never reset, so every
     * later plan recharge from this handler sends true.
     */
    private var bypassPendingPaymentCheck = false

    /**
     * Every field starts at a default, so anything not set stays null, zero, false or an empty
     * array. No setter exists for referenceId, emailAddress or autoRenewal, so build always passes
     * null, null and false for them.
     */
    class Builder(private val activity: FragmentActivity?) {

        private var amount: Double = 0.0
        private var flow: Int = 0
        private var channel: ProductType? = null
        private var paymentMethod: PaymentMethodType? = null
        private var msisdn: String? = null
        private var planId: Array<out String> = emptyArray()
        private var referenceId: String? = null
        private var address: String? = null
        private var emailAddress: String? = null
        private var customerName: String? = null
        private var promoCode: String? = null
        private var installments: Int = 0
        private var partialAmount: Float = 0F
        private var saveCard: Boolean = false
        private var autoRenewal: Boolean = false
        private var creditSharing: Boolean = false
        private var recurring: Boolean = false
        private var callback: PaymentCallback? = null
        private var googlePayToken: String? = null
        private var threeDsHandler: GooglePayManager? = null
        private var verificationHash: String? = null
        private var verificationType: OtpPurpose? = null
        private var countryCode: String? = null

        /**
         * Each call creates a new handler from the values set so far; the Builder can be reused
         * afterwards.
         */
        fun build() = PaymentHandler(
            activity,
            channel,
            flow,
            paymentMethod,
            msisdn,
            planId,
            amount,
            referenceId,
            address,
            emailAddress,
            customerName,
            saveCard,
            autoRenewal,
            creditSharing,
            recurring,
            callback,
            installments,
            partialAmount,
            promoCode,
            googlePayToken,
            threeDsHandler,
            verificationHash,
            verificationType,
            countryCode
        )

        fun setChannel(channel: ProductType?) = apply { this.channel = channel }

        /**
         * The token set here is sent as googlePayToken by makePayment only; makePlanPayment does
         * not send it.
         */
        fun setToken(token: String?) = apply { googlePayToken = token }

        fun setPartialAmount(partialAmount: Float) = apply { this.partialAmount = partialAmount }

        fun setCreditSharing(creditSharing: Boolean) = apply { this.creditSharing = creditSharing }

        fun setBillingAddress(address: String?) = apply { this.address = address }

        /**
         * Unlike the other string setters, this one takes a non-null value. Only makePayment sends
         * the value.
         */
        fun setCountryCode(countryCode: String) = apply { this.countryCode = countryCode }

        fun setRecurring(recurring: Boolean) = apply { this.recurring = recurring }

        fun setThreeDsHandler(handler: GooglePayManager?) = apply { this.threeDsHandler = handler }

        fun setMsisdn(msisdn: String?) = apply { this.msisdn = msisdn }

        fun setPaymentMethod(paymentMethod: PaymentMethodType?) =
            apply { this.paymentMethod = paymentMethod }

        fun setCallback(callback: PaymentCallback?) = apply { this.callback = callback }

        /**
         * The plan ids are joined with commas, so "a" and "b" become "a,b". The joined string goes
         * to makePayment and to the OTP activity launched from onActivityResult.
         */
        fun setPlanIds(vararg planId: String) = apply { this.planId = planId }

        fun setCustomerName(customerName: String?) = apply { this.customerName = customerName }

        fun setPromoCode(promoCode: String?) = apply { this.promoCode = promoCode }

        fun setSaveCard(saveCard: Boolean) = apply { this.saveCard = saveCard }

        fun setInstallments(installments: Int) = apply { this.installments = installments }

        /**
         * Flow 0 sends a service payment through makePayment and flow 1 a plan recharge through
         * makePlanPayment. dispatchPayment sends no request for any other value, and onError shows
         * the spend-limit dialog only for flow 1.
         */
        fun setFlow(flow: Int) = apply { this.flow = flow }

        fun setAmount(amount: Double) = apply { this.amount = amount }

        /**
         * Both kinds of request send this hash. onActivityResult replaces it with the OTP result
         * before it runs start() again.
         */
        fun setVerificationHash(verificationHash: String?) =
            apply { this.verificationHash = verificationHash }

        /**
         * When this stays null, onActivityResult skips the OTP activity and performs the
         * transaction directly.
         */
        fun setVerificationType(verificationType: OtpPurpose) =
            apply { this.verificationType = verificationType }

    }

    /**
     * Implemented by the caller to receive outcomes. Each method is invoked through the nullable
     * callback, so without a callback only the dialogs report results.
     */
    interface PaymentCallback {


        /**
         * Called with every successful payment response, even when the body is null. For a confirm
         * response it is called only when the response carries creditSharingDetails.
         */
        fun handleOrderDetails(orderDetails: PayForServices?)

        /**
         * Called after a CVV or OTP activity result and from the pending-payment and pay-anyway
         * dialogs. Depending on the caller, the first argument is the CVV from the result intent,
         * null, or the billing address.
         */
        fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean)


        /**
         * Called when a payment needs no further authentication step, and when a confirm request
         * succeeds.
         */
        fun performPostTransactionAction()

        /**
         * Called when a payment request fails with the error flagged isError10013.
         */
        fun startCardVerificationActivity()

        /**
         * Called only for errors that no specific dialog handles, after the generic error dialog
         * is shown.
         */
        fun onFailure(virginError: VirginError)
    }

    /**
     * The host activity must forward its results here. Any request code other than the three
     * checked below is ignored, and so is any result code that is not matched below.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 40000) {
            // Here the second argument is the saveCard flag, whereas request code 50000 below
            // always passes true.
            if (resultCode == 71717) {
                vmcCyberSourceCVV = data?.getStringExtra("EXTRA_CVV")
                callback?.performTransaction(vmcCyberSourceCVV, saveCard)
            }

        } else if (requestCode == 50000) {
            if (resultCode == 71717) {
                vmcCyberSourceCVV = data?.getStringExtra("EXTRA_CVV")
                callback?.performTransaction(vmcCyberSourceCVV, true)
            }
        } else if (requestCode == 736) {
            if (resultCode == 81230) {
                // The OTP step runs only when the config flag is on and a verification type is
                // set; otherwise the transaction goes ahead with no CVV.
                if (AppConfig.getInstance().config.isEnable2fa && verificationType != null) {
                    // The OTP activity is started with the same request code 736, so its result
                    // comes back to this method under that code.
                    activity?.let { activity ->
                        verificationType?.let { verificationType ->
                            activity.startActivityForResult(
                                OtpAuthenticationActivity.createIntent(
                                    activity,
                                    verificationType,
                                    flow,
                                    TextUtils.join(
                                        ",",
                                        planId
                                    )
                                ), 736
                            )
                        }
                    }
                } else {
                    callback?.performTransaction(null, false)
                }
            } else if (resultCode == 36231) {
                // A missing extra becomes an empty string rather than null. start() then reruns
                // the whole payment path with the new hash.
                verificationHash = data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
                start()
            }
        }
    }

    /**
     * Returns this so a caller can chain it after build(). Each call sends a new request and may
     * fetch a new JWT, so calling it twice sends two requests.
     */
    fun start(): PaymentHandler {

        // A missing msisdn falls back to the SIM details; an msisdn set through the Builder is
        // kept.
        if (msisdn == null && NumberStore.getSimDetails() != null) {
            msisdn = NumberStore.getSimDetails().mobileNumber2.number
        }

        // The branch order matters. GOOGLE_PAY is handled first; any method other than CARD or
        // PREFERRED, and PREFERRED with no stored card, then go straight to dispatchPayment
        // without a JWT.
        if (paymentMethod == PaymentMethodType.GOOGLE_PAY) {
            handleGooglePay()
        } else if ((
                    paymentMethod != PaymentMethodType.CARD
                            && paymentMethod != PaymentMethodType.PREFERRED
                            ) || (
                    paymentMethod == PaymentMethodType.PREFERRED
                            && CreditCardStore.getCreditCardDetails() == null
                            )
        ) {

            dispatchPayment(null, null)

        } else if (CreditCardStore.getCreditCardDetails()!!.cardChannel == PaymentGateway.CYBERSOURCE && !TextUtils.isEmpty(
                address
            )
        ) {
            handleCybersource()

        } else {

            dispatchPayment(null, null)

        }

        return this
    }



    /**
     * Confirms a web form result for an order that is not a CyberSource order, using the plain
     * payment service with false as the third argument. simpleCallback receives the answer.
     */
    private fun confirmOrder(
        authTransactionId: String,
        cybersourceOrderId: String
    ) {
        simpleCallback.showDialogWithTitle(
            activity,
            R.string._confirming,
            R.string._please_wait
        )
        val request = ApiClient.paymentService(activity)
            .confirmPayment(authTransactionId, cybersourceOrderId, false)
        request.enqueue(simpleCallback)
    }

    /**
     * Confirms an order after app-based or web form authentication through the CyberSource
     * service. The cybersourceToken field is sent alongside the given values, and the service's
     * fifth argument is always null here.
     */
    private fun confirmOrder(
        authTransactionId: String,
        cybersourceOrderId: String,
        cybersourcePA: String?,
        transactionId: String?,
        authToken: String?
    ) {

        simpleCallback.showDialogWithTitle(
            activity,
            R.string._confirming,
            R.string._please_wait
        )

        val request =
            ApiClient2.createCyberSourceService(activity).confirmPayment(
                authTransactionId, cybersourceOrderId,
                cybersourcePA, transactionId, null, cybersourceToken, authToken
            )
        request.enqueue(simpleCallback)
    }

    /**
     * Builds a plan recharge request from the full amount, never from partialAmount, and includes
     * bypassPendingPaymentCheck. For GOOGLE_PAY, referenceId moves from the seventh slot to the
     * last, so exactly one of the two slots is filled. A null paymentMethod is sent as UNKNOWN's
     * value.
     */
    private fun makePlanPayment(
        referenceId: String?,
        cTSTransactionId: String?
    ) {

        val isGooglePay = (paymentMethod == PaymentMethodType.GOOGLE_PAY)

        val request = PlanPaymentRequest(
            msisdn,
            AmountFormatter.format(amount),
            address,
            saveCard,
            bypassPendingPaymentCheck,
            paymentMethod?.value ?: PaymentMethodType.UNKNOWN.value,
            if (isGooglePay) null else referenceId,
            cTSTransactionId,
            authToken,
            verificationHash,
            if (isGooglePay) referenceId else null
        )

        val paymentService = ApiClient.paymentService(activity)

        val requestCall = paymentService.rechargeAccountBalanceByBody(request)

        requestCall.enqueue(paymentCallback)
    }

    /**
     * orderID receives dispatchPayment's first argument, which is the reference id from the JWT
     * fetch; referenceId receives its second, the authentication transaction id. The Builder's own
     * referenceId is sent separately through this.referenceId.
     */
    private fun makePayment(orderID: String?, referenceId: String?) {

        // This local value shadows the field. For example, partialAmount 25.0 with amount 100.0
        // gives 25.0, while partialAmount 0 keeps 100.0. The value only decides whether authToken
        // and the GOOGLE_PAY order id are sent; the request itself carries partialAmount.
        val amount = if (partialAmount > 0) partialAmount.toDouble() else amount

        val isGooglePay = (paymentMethod == PaymentMethodType.GOOGLE_PAY)

        // For GOOGLE_PAY, orderID moves from its usual slot to the later one, and only when the
        // amount is positive. A GOOGLE_PAY payment with a zero amount therefore sends the order id
        // in neither slot.
        val request = PaymentRequest(
            msisdn,
            channel?.value,
            paymentMethod?.value,
            saveCard,
            autoRenewal,
            customerName,
            this.referenceId,
            address,
            emailAddress,
            creditSharing,
            recurring,
            if (isGooglePay) null else orderID,
            referenceId,
            installments,
            partialAmount,
            partialAmount,
            promoCode,
            googlePayToken,
            TextUtils.join(",", planId),
            if (amount > 0) authToken else null,
            verificationHash,
            if (isGooglePay && amount > 0) orderID else null,
            countryCode
        )

        val paymentService = ApiClient.paymentService(activity)

        val requestCall = paymentService.payForServices(request)
        requestCall.enqueue(paymentCallback)
    }

    /**
     * The progress dialog is opened on paymentCallback, the same object that receives the
     * response.
     */
    private fun dispatchPayment(referenceId: String?, authenticationTransactionId: String?) {
        // Show progress dialog
        paymentCallback.showDialogWithTitle(
            activity,
            R.string._sending_request,
            R.string._please_wait
        )

        // Any flow value other than 0 or 1 sends no request.
        when (flow) {
            0 -> makePayment(referenceId, authenticationTransactionId)
            1 -> makePlanPayment(
                referenceId,
                authenticationTransactionId
            )
        }
    }

    /**
     * Fetches a JWT first. For a positive amount it then requests a Google Pay token through
     * threeDsHandler before dispatching; a zero or negative amount dispatches right after the JWT
     * fetch, with no token.
     */
    private fun handleGooglePay() {
        val amount =
            if (partialAmount > 0
            ) partialAmount.toDouble()
            else amount

        // The callback's first value is ignored. The second becomes the reference id, and the
        // third becomes both the new cybersourceToken and the authentication transaction id.
        CardinalAuthenticator().fetchCyberSourceJwt(activity, cybersourceToken) { _, referenceId, authenticationTransactionId ->

            cybersourceToken = authenticationTransactionId

            if (amount > 0) {

                // threeDsHandler must be set for a positive amount: if it is null, the ?. call
                // does nothing and no payment is dispatched. An Error result shows a dialog but
                // does not call onFailure.
                threeDsHandler?.requestAmount(amount) { result ->
                    when (result) {
                        is AuthenticationResult.Success -> {
                            // Stored before dispatchPayment runs, so that makePayment or
                            // makePlanPayment reads the new token.
                            authToken = result.token
                            dispatchPayment(referenceId, authenticationTransactionId)
                        }
                        is AuthenticationResult.Error -> showErrorDialog(activity, result.exception)
                        is AuthenticationResult.Loading -> {
                            //Do Nothing
                        }
                        // Loading and Idle are passed over, so only Success and Error move the
                        // flow on.
                        AuthenticationResult.Idle -> {
                            //Do Nothing
                        }
                    }
                }
            } else
                dispatchPayment(referenceId, authenticationTransactionId)
        }
    }

    /**
     * The card counterpart of handleGooglePay. It updates cybersourceToken from the JWT fetch and
     * dispatches at once, with no amount check and no token request.
     */
    private fun handleCybersource() {
        CardinalAuthenticator().fetchCyberSourceJwt(
            activity,
            cybersourceToken
        ) { _, referenceId, authenticationTransactionId ->
            cybersourceToken = authenticationTransactionId
            dispatchPayment(referenceId, authenticationTransactionId)
        }
    }

    /**
     * Handles the answer to either confirmOrder call. It returns without action when the activity
     * is finishing or destroyed, but with a null activity the error dialog and the callbacks still
     * run.
     */
    private val simpleCallback = object : VirginCallback<PayForServices>() {
        override fun onError(
            call: Call<PayForServices>,
            errorBody: ResponseBody?,
            virginError: VirginError
        ) {
            val activity = activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return
            }
            showErrorDialog(this@PaymentHandler.activity, virginError)
            callback?.onFailure(virginError)
        }

        override fun onSuccess(
            call: Call<PayForServices>,
            payForServices: PayForServices?,
            response: Response<*>?
        ) {
            val activity = activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return
            }
            // Order details are passed on only when credit sharing details are present. The
            // post-transaction action runs on every success, including one with a null body.
            if (payForServices != null && payForServices.creditSharingDetails != null) {
                callback?.handleOrderDetails(payForServices)
            }
            callback?.performPostTransactionAction()
        }
    }

    /**
     * Handles the answer to the first payment request and decides whether an authentication step
     * is needed before the order is confirmed.
     */
    private val paymentCallback = object : VirginCallback<PayForServices>() {
        // Receives the verifier's result. The activity is checked again here because this runs
        // later, after the authentication step.
        private fun onValidationComplete(
            handler: PaymentHandler,
            response: PaymentResponse,
            context: Context?,
            cardinalValidateResponse: CardinalValidateResponse,
            s: String?
        ) {
            val activity = handler.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // runOnUiThread posts the dialog and the confirm request to the main thread, whichever
            // thread the verifier calls back on.
            activity.runOnUiThread {
                showValidationResult(
                    cardinalValidateResponse,
                    handler,
                    response,
                    s
                )
            }
        }

        // A valid result confirms with the response's own transaction id and order id, and passes
        // the verifier's string s as the transaction id. An invalid result shows the verification
        // code error and calls no PaymentCallback method.
        private fun showValidationResult(
            cardinalValidateResponse: CardinalValidateResponse,
            handler: PaymentHandler,
            response: PaymentResponse,
            s: String?
        ) {
            if (cardinalValidateResponse.isValid()) {
                val authenticationTransactionId = response.authenticationTransactionId
                val cybersourceOrderId = response.orderID
                handler.confirmOrder(
                    authenticationTransactionId,
                    cybersourceOrderId,
                    null,
                    s,
                    if (handler.paymentMethod == PaymentMethodType.GOOGLE_PAY) handler.authToken else null
                )
            } else {
                DialogUtils.showErrorDialog(
                    handler.activity, handler.activity
                        ?.getString(R.string.label_error), handler.activity
                        ?.getString(R.string.error_txn_verification_code)
                )
            }
        }

        override fun onSuccess(
            call: Call<PayForServices>?,
            payForServices: PayForServices?,
            response: Response<*>?
        ) {
            val activity = activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return
            }
            val paymentResponse = payForServices?.paymentResponse


            // Called before the branches, so the caller receives the details, possibly null, even
            // when an authentication step follows.
            callback?.handleOrderDetails(payForServices)

            if (paymentResponse == null) {
                callback?.performPostTransactionAction()
            } else if (paymentResponse.isCyberSourceOrder && !paymentResponse.isThreeDSVersionOne) {
                threeDsVerifier.startAuthentication(
                    paymentResponse.authenticationTransactionId,
                    paymentResponse.paymentAuthorizationRequest,
                    activity
                ) { context, cardinalValidateResponse, s ->
                    onValidationComplete(
                        this@PaymentHandler,
                        paymentResponse,
                        context,
                        cardinalValidateResponse,
                        s
                    )
                }
            } else if (!TextUtils.isEmpty(paymentResponse.threeDSecureUrl)) {
                // The local activity may be null here; in that case no form is shown and nothing
                // else happens.
                if (activity != null) {
                    val formFragment = ThreeDSecureWebFormFragment.newInstance(
                        paymentResponse.threeDSecureUrl,
                        paymentResponse.paymentAuthorizationRequest,
                        object : ThreeDSecureWebFormFragment.AuthorizationListener {
                            // Each report checks the activity again and then posts the confirm
                            // step to the main thread.
                            override fun onAuthorizationSucceeded(verificationResult: ThreeDSecureVerificationResult) {
                                val tempActivity = activity
                                if (tempActivity.isFinishing || tempActivity.isDestroyed) {
                                    return
                                }
                                tempActivity.runOnUiThread { handleVerificationSuccess(paymentResponse, verificationResult) }
                            }

                            override fun onAuthorizationFailed(verificationResult: ThreeDSecureVerificationResult) {
                                val tempActivity = activity
                                if (tempActivity.isFinishing || tempActivity.isDestroyed) {
                                    return
                                }
                                tempActivity.runOnUiThread { handleVerificationFailure(paymentResponse, verificationResult) }
                            }

                            // A CyberSource order is confirmed with an empty transaction id and
                            // the form's paRes. Any other order is confirmed with the form's order
                            // id and response code.
                            private fun handleVerificationFailure(
                                response: PaymentResponse,
                                verificationResult: ThreeDSecureVerificationResult
                            ) {
                                if (response.isCyberSourceOrder) {
                                    val orderID = response.orderID
                                    confirmOrder(
                                        "",
                                        orderID,
                                        verificationResult.paRes,
                                        null,
                                        if (paymentMethod === PaymentMethodType.GOOGLE_PAY) authToken else null
                                    )
                                } else {
                                    confirmOrder(
                                        verificationResult.orderID,
                                        verificationResult.responseCode
                                    )
                                }
                            }

                            // Takes the same two paths as handleVerificationFailure.
                            private fun handleVerificationSuccess(
                                response: PaymentResponse,
                                verificationResult: ThreeDSecureVerificationResult
                            ) {
                                if (response.isCyberSourceOrder) {
                                    val orderID = response.orderID
                                    confirmOrder(
                                        "",
                                        orderID,
                                        verificationResult.paRes,
                                        null,
                                        if (paymentMethod === PaymentMethodType.GOOGLE_PAY) authToken else null
                                    )
                                } else {
                                    confirmOrder(
                                        verificationResult.orderID,
                                        verificationResult.responseCode
                                    )
                                }
                            }
                        })
                    formFragment.show(activity.supportFragmentManager, ThreeDSecureWebFormFragment.TAG)
                }
            } else {
                // A response with neither a CyberSource order nor a threeDSecureUrl needs no
                // authentication, so the transaction is treated as done.
                callback?.performPostTransactionAction()
            }
        }

        // The checks run in order, so an error with several flags takes the first matching branch.
        // The flagged branches show their own dialog or start card verification, and none of them
        // calls onFailure; only the last branch reports the failure to the caller.
        override fun onError(
            call: Call<PayForServices>?,
            errorBody: ResponseBody?,
            virginError: VirginError
        ) {
            val activity = activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                return
            }
            if (virginError.isError10030) {
                DialogUtils.showConfirmationDialog(activity, activity?.getString(R.string.s12_17_Credit_Share_UnableToShareErrorPopup_Label_Title),
                    activity?.getString(R.string.s12_17_Credit_Share_UnableToShareErrorPopup_Label_Body),
                    R.drawable.ic_alert_triangle_red,
                    activity?.getString(R.string.s12_17_Credit_Share_UnableToShareErrorPopup_Button_FAQ),
                    { openCreditSharingHelp(it) },
                    activity?.getString(R.string.s12_17_Credit_Share_UnableToShareErrorPopup_Button_Close),
                    { dismissDialog(it) },
                    AppDialog.Orientation2.HORIZONTAL
                )
            } else if (virginError.isError10013) {
                callback?.startCardVerificationActivity()
            } else if (virginError.isError10015) {
                // Continue asks the caller to pay again; Close has no handler.
                DialogUtils.showOrientedDialog(activity,
                    activity?.getString(R.string.message_payment_pending_title),
                    activity?.getString(R.string.message_payment_pending_body),
                    activity?.getString(R.string.btn_continue),
                    { retryTransaction(it) },
                    activity?.getString(R.string.btn_close),
                    null,
                    AppDialog.Orientation2.HORIZONTAL
                )
            } else if (virginError.isError360 && flow == 1) {
                DialogUtils.showConfirmationDialog(activity,
                    activity?.getString(R.string.message_exceeding_spend_limit_warning_title),
                    activity?.getString(R.string.message_exceeding_spend_limit_warning_body),
                    activity?.getString(R.string.btn_continue),
                    { enableBypassAndRestart(it) },
                    activity?.getString(R.string.btn_cancel),
                    { dismissFragment(it) },
                    false
                )
            } else if (virginError.isError586) {
                // The dialog has no title, and only the pay-anyway button has an action.
                DialogUtils.showConfirmationDialog(activity,
                    null,
                    activity?.getString(R.string.title_multiple_manual_purchases),
                    activity?.getString(R.string.btn_pay_any_way),
                    { payAnyWay(it) },
                    activity?.getString(R.string.btn_ok),
                    null
                )
            } else {
                showErrorDialog(this@PaymentHandler.activity, virginError)
                callback?.onFailure(virginError)
            }
        }

        // Opens the credit-sharing help article; the dialog is not dismissed here.
        private fun openCreditSharingHelp(dialog: AppDialog?) {
            DeepLinkRouter.openHelpCenterArticle(activity, "credit-sharing")
        }

        private fun dismissDialog(dialog: AppDialog) {
            dialog.dismiss()
        }

        // Dismisses the dialog, then asks the caller to pay again with skipPendingPaymentCheck set
        // to true.
        private fun retryTransaction(dialog: AppDialog?) {
            dialog?.dismiss()
            callback?.performTransaction(address, true)
        }

        // The flag is set before start() so that the rerun request carries it. Only
        // makePlanPayment sends the flag, which matches the flow 1 condition for this dialog.
        private fun enableBypassAndRestart(dialog: AppDialog?) {
            bypassPendingPaymentCheck = true
            start()
            dialog?.dismiss()
        }

        private fun dismissFragment(fragment: DialogFragment?) {
            fragment?.dismiss()
        }

        // Asks the caller to pay again with skipPendingPaymentCheck set to true; the dialog is not
        // dismissed here.
        private fun payAnyWay(fragment: AppDialog?) {
            callback?.performTransaction(address, true)
        }
    }

    companion object

}

/*
 * Runs a Google Pay flow for charging an amount, changing a saved card or just fetching a token. A
 * host first calls showFragment or launchCheckout, which bind the activity, a lifecycle coroutine
 * scope and an intent-sender launcher. One of the submit or request methods then stores its
 * context and callback and asks the Wallet client for payment data. The returned token is
 * Base64-encoded and, depending on googlePayType, sent to the payment API or handed straight back.
 * Payments may pass through a 3-D Secure step before a confirming call, and every status reaches
 * the caller through googlePayStatus on the main thread.
 */
package googlepay

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.PaymentApiClient
import app.extensions.toVirginError
import app.network3.unwrapResponse as unwrap
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.enums.ChangeAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.math.roundToLong
import app.cardinal.session.CardinalSession
import org.json.JSONException
import org.json.JSONObject
import org.xms.g.common.api.ApiException
import payment2.DigitalWalletPayReq as DigitalWalletPayRequest

/**
 * API calls run on coroutineDispatcher, and status callbacks are switched back to
 * Dispatchers.Main.
 */
class GooglePayManagerImp(private var coroutineDispatcher: CoroutineDispatcher, private val paymentsService: PaymentApiClient) :
    PlanActionHandler {

    /**
     * Set only by the two submit methods and read only by startAuthentication; requestAmount and
     * requestLookup leave any earlier value in place.
     */
    private var authenticator: CardinalSession? = null
    /**
     * Held weakly so the manager does not keep a finished screen alive. It is lateinit and set by
     * showFragment or launchCheckout, but checkInitialized does not check it.
     */
    private lateinit var activity: WeakReference<FragmentActivity>

    /**
     * Sent as deviceFingerprintId, while orderId goes out as enrollReferenceId and again in the
     * details confirmation; both keep their values across calls until a submit method overwrites
     * them.
     */
    private var sessionId: String? = null
    private var orderId: String? = null

    /**
     * One shared callback that receives every status. Each public entry point replaces it, so it
     * must be assigned before anything can emit, including notifyError.
     */
    internal lateinit var googlePayStatus: (GooglePayStatus) -> Unit

    /**
     * Launches the resolution UI for a ResolvableApiException; which handler gets the result
     * depends on whether showFragment or launchCheckout registered it.
     */
    private lateinit var resolver: ActivityResultLauncher<IntentSenderRequest>

    private lateinit var coroutineScope: LifecycleCoroutineScope

    /**
     * Chooses what handlePaymentData does with the token. Every path into requestPaymentData sets
     * it first.
     */
    private lateinit var googlePayType: GooglePayAction

    /**
     * savedAccountNumber and cardId are used only on the MANAGE path.
     */
    private var savedAccountNumber: String? = null
    private var cardId: Int? = null

    /**
     * Encodes the UTF-8 bytes with NO_WRAP so the result has no line breaks; for example, "abc"
     * becomes "YWJj".
     */
    private fun toBase64(input: String): String {
        val data = input.toByteArray()
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * Builds a fresh client on each request from the context passed in, with the environment
     * constant passed as it stands.
     */
    private fun buildPaymentsClient(context: Context): PaymentsClient {
        val environment = Wallet.WalletOptions.Builder().setEnvironment(1).build()
        return Wallet.getPaymentsClient(context, environment)
    }

    /**
     * On success the task's PaymentData goes to handlePaymentData. A resolvable failure opens the
     * resolution UI, and its result returns through the handler registered with resolver. Other
     * failures go to the callback as an error. That callback is the same function the entry points
     * stored in googlePayStatus just before.
     */
    private fun onPaymentTaskComplete(callback: (GooglePayStatus) -> Unit, completedTask: Task<*>) {
        if (completedTask.isSuccessful) {
            handlePaymentData(completedTask.result as PaymentData)
        } else {
            when (val e: Exception? = completedTask.exception) {
                is ResolvableApiException -> {
                    resolver.launch(IntentSenderRequest.Builder(e.resolution).build())
                }

                is ApiException -> {
                    callback(GooglePayStatus.Error(e.toVirginError()))
                }

                else -> {
                    callback(GooglePayStatus.Error(VirginError(Int.MAX_VALUE)))
                }
            }

        }
    }

    /**
     * Reads paymentMethodData.info.billingAddress.name and
     * paymentMethodData.tokenizationData.token from the Wallet JSON. Any missing key throws
     * JSONException, which becomes an Error status and stops the flow before any API call.
     */
    private fun handlePaymentData(data: PaymentData) {
        val jsonFromGoogle = data.toJson()
        try {
            // Parse the JSON string
            val json: JSONObject = JSONObject(jsonFromGoogle)

            // Extract the "paymentMethodData" object
            val paymentMethodData = json.getJSONObject("paymentMethodData")

            // Extract the "info" object within "paymentMethodData"
            val infoObject = paymentMethodData.getJSONObject("info")

            // Extract the "billingAddress" object within "info"
            val billingAddress = infoObject.getJSONObject("billingAddress")

            // Extract the "name" from "billingAddress"
            val name = billingAddress.getString("name")

            // Log the name value
            Log.d("BillingName", name)

            // Extract the "tokenizationData" object
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")

            // Extract the value of the "token" key
            val tokenValue = tokenizationData.getString("token")

            val tokenEncoded = toBase64(tokenValue)

            // PAY and MANAGE go on to network calls with their own Loading events. GET_TOKEN
            // returns the encoded token at once, with no Loading events.
            when (googlePayType) {
                GooglePayAction.PAY -> {
                    payWithGoogle(tokenEncoded, name)
                }

                GooglePayAction.MANAGE -> {
                    manageCard(tokenEncoded, name, savedAccountNumber, cardId)
                }

                GooglePayAction.GET_TOKEN -> {
                    googlePayStatus(GooglePayStatus.Success(tokenEncoded))
                }
            }

        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
            googlePayStatus(GooglePayStatus.Error(e.toVirginError()))
        }

    }


    /**
     * Reports an error through notifyError and returns false when the activity is finishing or
     * destroyed, so callers only need to return.
     */
    private fun isActivityAlive(): Boolean {
        if (activity.get()?.isFinishing == true || activity.get()?.isDestroyed == true) {
            notifyError("Activity is Dead")
            return false
        }

        return true
    }

    /**
     * Emits Loading(true) before the request. The response is unwrapped only to surface failures;
     * its body is discarded, and success carries an empty string. cardId travels as actionTypeId.
     */
    private fun manageCard(token: String?, name: String?, accountNumber: String?, cardId: Int?) {
        googlePayStatus(GooglePayStatus.Loading(true))

        coroutineScope.launch(coroutineDispatcher) {
            try {
                paymentsService.getOrderDetailsByRef(
                    DigitalWalletPayRequest(
                        token, customerName = name, accountNumber = accountNumber, actionTypeId = cardId,
                        enrollReferenceId = orderId, deviceFingerprintId = sessionId
                    )
                ).unwrap()
                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Success(""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Error(e.toVirginError()))
                }
            }
        }
    }

    /**
     * A successful order lookup does not end the flow here: validate3dSecure decides whether a
     * challenge, a web form or an immediate success follows, and Loading stays on until then.
     */
    private fun payWithGoogle(token: String, name: String) {
        googlePayStatus(GooglePayStatus.Loading(true))

        coroutineScope.launch(coroutineDispatcher) {
            try {
                // initiate a payment transaction
                val digitalWalletPayRequest = DigitalWalletPayRequest(
                    token, customerName = name, enrollReferenceId = orderId, deviceFingerprintId = sessionId
                )

                // unwrap throws on a failed response, which lands in the catch below and reports
                // Loading(false) followed by Error.
                val result = paymentsService.getOrderDetailsByAlt(digitalWalletPayRequest).unwrap()

                validate3dSecure(result, token)

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Error(e.toVirginError()))
                }
            }
        }
    }

    /**
     * Handles results for the launcher registered by launchCheckout. A missing intent or
     * unreadable PaymentData emits nothing, and result codes other than OK and CANCELED emit
     * nothing either.
     */
    private fun onPaymentResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                result.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { paymentData ->
                        handlePaymentData(paymentData)
                    }
                }
            }

            RESULT_CANCELED -> {
                // The user cancelled the payment attempt
                googlePayStatus(GooglePayStatus.Idle)
            }
            // do nothing.
        }
    }

    override fun showFragment(fragment: Fragment) {

        // fragment.activity may be null here, in which case the weak reference holds null from the
        // start.
        activity = WeakReference(fragment.activity)

        coroutineScope = fragment.lifecycleScope

        // Results from this setup go to onResolutionResult, which sends Idle on cancellation.
        // AndroidX requires this registration before the fragment reaches STARTED.
        resolver = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onResolutionResult(it)
        }
    }

    /**
     * Stores the card-change context, then requests payment data with an amount of 0;
     * handlePaymentData later routes the token to manageCard.
     */
    override fun submitPlanSelection(
        authenticator: CardinalSession,
        sessionId: String,
        orderId: String?,
        accountNumber: String,
        cardId: Int,
        callback: (GooglePayStatus) -> Unit
    ) {
        // Throws unless showFragment or launchCheckout has run, because both the scope and the
        // launcher are needed later.
        checkInitialized()

        googlePayType = GooglePayAction.MANAGE

        this.authenticator = authenticator

        this.sessionId = sessionId
        this.orderId = orderId

        googlePayStatus = callback

        savedAccountNumber = accountNumber
        this.cardId = cardId

        requestPaymentData(0, callback)
    }

    /**
     * Unlike onPaymentResult, any result code other than OK or CANCELED is reported as an Error.
     */
    private fun onResolutionResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                // Try to get the PaymentData from the intent
                PaymentData.getFromIntent(intent)?.let { paymentData ->
                    handlePaymentData(paymentData)
                }
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            googlePayStatus(GooglePayStatus.Idle)
        } else {
            googlePayStatus(GooglePayStatus.Error(VirginError(Int.MAX_VALUE)))
        }
    }

    /**
     * Same binding as showFragment, except that resolution results are routed to onPaymentResult.
     */
    override fun launchCheckout(activity: FragmentActivity) {

        this.activity = WeakReference(activity)

        coroutineScope = activity.lifecycleScope

        resolver = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onPaymentResult(it)
        }

    }

    /**
     * amount is in minor units. The builder's JSON is converted into a PaymentDataRequest, and the
     * task's completion listener runs on the main thread, which is where googlePayStatus expects
     * to be called.
     */
    private fun requestPaymentData(amount: Long, callback: (GooglePayStatus) -> Unit) {
        val isReadyToPayJson = GooglePayRequestBuilder.buildPaymentDataRequest(amount)
        val request = PaymentDataRequest.fromJson(isReadyToPayJson.toString())

        buildPaymentsClient(VirginApp.getInstance()).loadPaymentData(request)
            .addOnCompleteListener { completedTask ->
                onPaymentTaskComplete(callback, completedTask = completedTask)
            }
    }

    override fun onConfirm(callback: (Boolean) -> Unit) {
        // After the initialization check, the callback always receives false.
        checkInitialized()
        callback(false)
    }

    override fun submitAmountSelection(
        authenticator: CardinalSession,
        sessionId: String,
        orderId: String?,
        amount: Double,
        callback: (GooglePayStatus) -> Unit
    ) {
        checkInitialized()

        // Converts to minor units with rounding rather than truncation: 19.99 * 100.0 evaluates to
        // 1998.9999999999998, which rounds to 1999, whereas toLong would give 1998.
        val paymentAmount = (amount * 100.0).roundToLong()

        googlePayType = GooglePayAction.PAY

        this.authenticator = authenticator

        this.sessionId = sessionId
        this.orderId = orderId

        googlePayStatus = callback

        requestPaymentData(paymentAmount, callback)
    }

    /**
     * Skips the Google Pay sheet entirely: it calls manageCard directly with a null token and name
     * and the REMOVE action value, without changing googlePayType.
     */
    override fun requestLookup(
        accountNumber: String, callback: (GooglePayStatus) -> Unit
    ) {
        checkInitialized()
        googlePayStatus = callback
        manageCard(null, null, accountNumber, ChangeAction.REMOVE.value)
    }

    override fun requestAmount(amount: Double, callback: (GooglePayStatus) -> Unit) {
        checkInitialized()

        val paymentAmount = (amount * 100.0).roundToLong()

        googlePayType = GooglePayAction.GET_TOKEN
        googlePayStatus = callback

        requestPaymentData(paymentAmount, callback)
    }

    /**
     * Checks only the scope and the launcher, since those are the lateinit fields the request
     * paths touch first.
     */
    private fun checkInitialized() {
        if (!::coroutineScope.isInitialized || !::resolver.isInitialized) {
            throw IllegalArgumentException(" Looks like you forgot to call init before using this manager")
        }
    }

    /**
     * Sends Loading(false) before the Error so any progress indicator is cleared; a null message
     * is replaced before the error is built.
     */
    private fun notifyError(message: String?) {
        googlePayStatus(GooglePayStatus.Loading(false))
        googlePayStatus(GooglePayStatus.Error(VirginError(message ?: "")))
    }

    /**
     * Runs on the main thread because it may show UI. If the activity is dead it stops after
     * isActivityAlive has reported the error. Otherwise, when isThreeDSVersionOne is false and the
     * other order flag is set, it uses the authenticator's challenge; else it shows the web form
     * if a URL is present, or reports success.
     */
    private fun validate3dSecure(
        orderDetails: OrderDetails,
        paymentRef: String?,
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            if (!isActivityAlive()) {
                return@launch
            } else {
                if (orderDetails.isCyberSourceOrder && !orderDetails.isThreeDSVersionOne) {
                    startAuthentication(orderDetails, paymentRef)
                } else {
                    if (!TextUtils.isEmpty(orderDetails.threeDSecureUrl)) {
                        show3dSecureDialog(orderDetails, paymentRef)
                    } else withContext(Dispatchers.Main) {
                        googlePayStatus(GooglePayStatus.Loading(false))
                        googlePayStatus(GooglePayStatus.Success(""))
                    }
                }
            }
        }
    }

    /**
     * Shows the web form dialog. A cleared activity reference skips the dialog and reports an
     * error instead.
     */
    private fun show3dSecureDialog(
        orderDetails: OrderDetails,
        paymentRef: String?,
    ) {
        activity.get()?.let {
            ThreeDSecureWebFormFragment.newInstance(
                orderDetails.threeDSecureUrl,
                orderDetails.paymentAuthorizationRequest,
                object : ThreeDSecureWebFormFragment.AuthorizationListener {
                    override fun onAuthorizationSucceeded(verificationResult: ThreeDSecureVerificationResult) {
                        if (!isActivityAlive()) return
                        // The success and failure callbacks do the same thing: both make the
                        // confirming call, passing on the form's result data. With the order flag
                        // set, it confirms through payForServicesWithDetails with paRes and an
                        // empty transaction id; otherwise it uses payForServicesWithCard with the
                        // response code.
                        if (orderDetails.isCyberSourceOrder) confirmCyberSource3DSPayment(
                            "", orderDetails.orderID, verificationResult.paRes, null, paymentRef
                        )
                        else confirm3DSPayment(verificationResult.orderID, verificationResult.responseCode, paymentRef)
                    }

                    override fun onAuthorizationFailed(verificationResult: ThreeDSecureVerificationResult) {
                        if (!isActivityAlive()) return
                        if (orderDetails.isCyberSourceOrder) confirmCyberSource3DSPayment(
                            "", orderDetails.orderID, verificationResult.paRes, null, paymentRef
                        )
                        else confirm3DSPayment(verificationResult.orderID, verificationResult.responseCode, paymentRef)
                    }
                },
            ).show(it.supportFragmentManager, ThreeDSecureWebFormFragment.TAG)
        } ?: notifyError("Activity is dead")
    }

    /**
     * Final step on the web-form path: it confirms the payment and ends the flow with
     * Loading(false) followed by Success or Error.
     */
    private fun confirm3DSPayment(
        orderID: String?, responseCode: String?, paymentRef: String?
    ) {
        coroutineScope.launch(coroutineDispatcher) {
            try {
                paymentsService.payForServicesWithCard(orderID, responseCode, paymentRef, true).unwrap()
                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Success(""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Error(e.toVirginError()))
                }
            }
        }
    }

    /**
     * Shared by the web form, which supplies paRes with a null cRes, and the challenge, which
     * supplies the jwt as cRes with a null paRes. The stored orderId is sent alongside the order's
     * own ID.
     */
    private fun confirmCyberSource3DSPayment(
        authorizationTransactionId: String?,
        orderID: String,
        paRes: String?,
        cRes: String?,
        paymentRef: String?,
    ) {
        coroutineScope.launch(coroutineDispatcher) {
            try {
                paymentsService.payForServicesWithDetails(
                    authorizationTransactionId, orderID, paRes, cRes, null, this@GooglePayManagerImp.orderId, paymentRef
                ).unwrap()

                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Success(""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    googlePayStatus(GooglePayStatus.Loading(false))
                    googlePayStatus(GooglePayStatus.Error(e.toVirginError()))
                }
            }
        }
    }

    /**
     * Hands the transaction id and authorization payload to the authenticator with the current
     * activity. A validated response confirms with the returned jwt, and any other response
     * reports the verification error string. If authenticator is null, the ?. call does nothing.
     */
    private fun startAuthentication(result: OrderDetails, paymentRef: String?) {
        authenticator?.continueChallenge(
            result.authenticationTransactionId,
            result.paymentAuthorizationRequest,
            activity.get(),
        ) { _, response, jwt ->
            if (!isActivityAlive()) return@continueChallenge
            if (response.isValidated) confirmCyberSource3DSPayment(result.authenticationTransactionId, result.orderID, null, jwt, paymentRef)
            else {
                notifyError(activity.get()?.getString(R.string.error_txn_verification_code))
            }
        }
    }

}

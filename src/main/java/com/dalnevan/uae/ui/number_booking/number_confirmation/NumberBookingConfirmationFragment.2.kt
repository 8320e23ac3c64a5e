package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import listeners.RetryClickListener
import app.logout.PaymentProcessor
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.SettingsActivity
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.LoyaltyCheckoutPoints
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.OfferCategory
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PromotionsEligibilityResponse
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.BookingConfirmationListener
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import y4.CardinalValidateResponse
import v4.CardinalClient
import java.util.ArrayList

/**
 * Final confirmation step of a number booking: payment, 3-D Secure, promo codes, loyalty points
 * and consent. Every network callback below does nothing once the holder activity or the view is
 * gone, so `binding` is never touched after the view is destroyed.
 */
@AndroidEntryPoint
class NumberBookingConfirmationFragment :
    Hilt_NumberBookingConfirmationFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
    BookingConfirmationListener, PromoCodeEntryDialogFragment.PromoCodeEntryListener,
    PaymentSelectionDialog.PaymentSelectionListener, PaymentProcessor.PaymentCallback {

    companion object {
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_DETAILS = "ARG_NUMBER_TRANSFER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_OPERATOR = "ARG_NUMBER_TRANSFER_OPERATOR"

        /**
         * Either `NumberDetails` may be null. The operator id is stored as a plain int and read
         * back lazily.
         */
        fun newInstance(
            numberDetails: NumberDetails?, numberTransferDetails: NumberDetails?, @IdRes numberTransferOperator: Int,
        ): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val args = Bundle()
            args.putParcelable(ARG_NUMBER_DETAILS, numberDetails)
            args.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, numberTransferDetails)
            args.putInt(ARG_NUMBER_TRANSFER_OPERATOR, numberTransferOperator)
            fragment.arguments = args
            return fragment
        }
    }

    private val REQUEST_CODE_UPDATE_PLAN = 30000
    private val REQUEST_CODE_VOUCHER_PAYMENT = 30001

    private var savedNumberPlan: SavedNumbersPlans? = null
    private var numberDetails: NumberDetails? = null
    /**
     * Starts as an empty instance rather than null, so price reads need no null check.
     */
    private var packagePrice: PackagePrice = PackagePrice()

    /**
     * The configured auto-apply promo code is tried at most once per fragment instance. An offer
     * handed over through the flow session is still applied every time.
     */
    private var hasAttemptedAutoApplyPromo = false
    private var promotionsEligibility: PromotionsEligibilityResponse? = null
    private var availablePromotions: ArrayList<OfferDetails>? = null
    private var loyaltyPoints: LoyaltyCheckoutPoints? = null
    private var legalStuffConsentDetails: ConsentDetails? = null

    private var selectedPaymentOption = 0

    /**
     * When set together with `threeDSecureVerificationResult`, a successful numbers refresh
     * confirms the 3-D Secure payment instead of committing the number directly.
     */
    private var pending3DSecure = false
    var threeDSecureVerificationResult: ThreeDSecureVerificationResult? = null
    private var cardinal: CardinalClient? = null
    private var partnershipCode: String? = null

    private var needShowZaamOnClick = true

    override val viewModel: NumberBookingConfirmationViewModel by viewModels()

    private val numberTransferDetails: NumberDetails? by lazy {
        arguments?.getParcelable<NumberDetails>(ARG_NUMBER_TRANSFER_DETAILS)
    }
    /**
     * Gives 0 when there are no arguments and also when the key is absent, because `getInt`
     * defaults to 0.
     */
    private val numberTransferOperator: Int by lazy {
        arguments?.getInt(ARG_NUMBER_TRANSFER_OPERATOR) ?: 0
    }

    private val businessConfig by lazy { AppConfig.getInstance().getBusinessConfig() }

    /**
     * Result launchers must be registered before the fragment is created. Property initializers
     * meet that rule; registering in a later lifecycle method throws.
     */
    private val registerInstallmentWebResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onInstallmentWebResult(result)
    }
    private val registerScanResultZaamCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onScanResultZaamResult(result)
    }
    private val registerScanIDZaamCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onScanIdZaamResult(result)
    }

    /**
     * Three outcomes after the card order is placed. A CyberSource order that is not 3-D Secure
     * version one goes through Cardinal. Otherwise an order with a non-empty 3-D Secure URL opens
     * the web form. Anything else commits the number at once.
     */
    private val addCreditCardCallback: VirginCallback<OrderDetails?> = object : VirginCallback<OrderDetails?>() {
        override fun onSuccess(call: Call<OrderDetails?>, orderDetails: OrderDetails?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false, R.string._waiting_for_your_bank)
                binding.btnConfirm.isEnabled = true

                val threeDSecureUrl = orderDetails?.threeDSecureUrl
                if (orderDetails != null && orderDetails.isCyberSourceOrder && !orderDetails.isThreeDSVersionOne) {
                    if (cardinal != null) {
                        val token = orderDetails.authenticationTransactionId
                        val jwt = orderDetails.paymentAuthorizationRequest
                        // Cardinal reports back through a callback, and its result is handed to
                        // the UI thread before any dialog is shown.
                        cardinal?.continueAuthentication(token, jwt, activity) { context, validateResponse, jwt ->
                            onCardinalValidated(this@NumberBookingConfirmationFragment, orderDetails, context, validateResponse, jwt)
                        }
                    }
                } else if (orderDetails != null && !TextUtils.isEmpty(threeDSecureUrl)) {
                    val dialog = ThreeDSecureWebFormFragment.newInstance(
                        threeDSecureUrl,
                        orderDetails.paymentAuthorizationRequest,
                        ThreeDSecureResultCallback(this@NumberBookingConfirmationFragment, orderDetails)
                    )
                    dialog.show(parentFragmentManager, ThreeDSecureWebFormFragment.TAG)
                } else {
                    commitNumber()
                }
            }
        }

        override fun onFailure(call: Call<OrderDetails?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.btnConfirm.isEnabled = true
                handleServerError(error)
            }
        }

        private fun onCardinalValidated(
            fragment: NumberBookingConfirmationFragment,
            orderDetails: OrderDetails,
            context: Context?,
            validateResponse: CardinalValidateResponse,
            jwt: String?,
        ) {
            // The fragment may be detached by the time Cardinal answers, so nothing is posted
            // without a live activity.
            if (fragment.activity != null && fragment.isHolderActivityAlive) {
                fragment.activity?.runOnUiThread {
                    finishCardinalValidation(validateResponse, fragment, orderDetails)
                }
            }
        }

        private fun finishCardinalValidation(
            validateResponse: CardinalValidateResponse,
            fragment: NumberBookingConfirmationFragment,
            orderDetails: OrderDetails,
        ) {
            // On success the payment is confirmed with the stored card's JWT rather than the one
            // Cardinal returned. A failed validation only shows the verification error dialog.
            if (validateResponse.isValidated()) {
                val token = orderDetails.authenticationTransactionId
                val orderId = orderDetails.orderID
                val creditCardDetails = fragment.getUserCreditCard()
                val jwt = (creditCardDetails?.cardJwtToken)
                fragment.confirmCyberSource3DSPayment(token, orderId, null, jwt)
            } else {
                DialogUtils.showMessageDialog(
                    fragment.activity,
                    fragment.getString(R.string.label_error),
                    fragment.getString(R.string.error_txn_verification_code)
                )
            }
        }
    }

    /**
     * After a successful commit the commerce event is logged first. A non-null partnership code is
     * then sent instead of moving to the confirmation screen, and an empty code sends nothing.
     */
    private val commitNumberCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>, void: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.btnConfirm.isEnabled = true

                // log analytics commerce event
                logCommerceEvent()

                if (partnershipCode != null) {
                    partnershipCode?.let { code ->
                        if (code.isNotEmpty()) {
                            viewModel.submitPartnershipCode(code)
                        }
                    }
                }
                else {
                    proceedToConfirmationScreen()
                }
            }
        }

        override fun onFailure(call: Call<Void?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.btnConfirm.isEnabled = true
                handleServerError(error)
            }
        }
    }

    /**
     * Refreshes the user's numbers to find the reserved one with its booking code, which must be
     * in place before the commit. `numberDetails` must already be set, or the lookup throws.
     */
    private val getMyNumbersCallback: VirginCallback<MyNumbers> = object : VirginCallback<MyNumbers>() {
        override fun onSuccess(call: Call<MyNumbers>, myNumbers: MyNumbers?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                if (myNumbers?.numbers != null && myNumbers.numbers!!.size > 0) {
                    val bookedNumberDetails = SessionManager.findBookedNumber(numberDetails!!, myNumbers.numbers!!)
                    if (bookedNumberDetails != null && !TextUtils.isEmpty(bookedNumberDetails.bookingCode)) {
                        numberDetails = bookedNumberDetails
                        SessionManager.saveMyNumbers(myNumbers.numbers)

                        // Resumes whichever step was waiting: a pending 3-D Secure confirmation or
                        // a plain commit.
                        if (pending3DSecure && threeDSecureVerificationResult != null) {
                            confirm3DSPayment(threeDSecureVerificationResult!!.orderID, threeDSecureVerificationResult!!.responseCode)
                        } else {
                            commitNumber()
                        }
                    } else {
                        // "UNKNOWN" only labels the log line when no profile is loaded.
                        val userId: Any = UserSession.getUserProfile()?.userId ?: "UNKNOWN"
                        val responseString = Gson().toJson(myNumbers)
                        Logger2.logError("Number details error in confirmation step getMyNumbersCallback Returned a NO matching number for the reservation or number with no BookingCode for the user " + userId + " result was: " + responseString)
                        setProgressDialogVisibility(false)
                        DialogUtils.showAlertDialog(
                            requireActivity(),
                            getString(R.string.label_error),
                            getString(R.string.error_server),
                            getString(R.string.btn_ok),
                            null
                        )
                    }
                } else {
                    val userId: Any = UserSession.getUserProfile()?.userId ?: "UNKNOWN"
                    val responseString = Gson().toJson(myNumbers)
                    Logger2.logError("Number details error in confirmation step getMyNumbersCallback Returned No number for the user $userId result was: $responseString")
                    setProgressDialogVisibility(false)
                    DialogUtils.showAlertDialog(
                        requireActivity(),
                        getString(R.string.label_error),
                        getString(R.string.error_server),
                        getString(R.string.btn_ok),
                        null
                    )
                }
            }
        }

        override fun onFailure(call: Call<MyNumbers>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                // `isError2009` gets the booking-expired message; every other error uses the
                // generic error dialog.
                if (error.isError2009) {
                    showBookingExpiredMessage()
                }
                else {
                    DialogUtils.showError(activity, error)
                }
            }
        }
    }

    /**
     * On success the progress dialog stays up, because the commit follows straight away and hides
     * it when done.
     */
    private val setPaymentMethodCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>, void: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                commitNumber()
            }
        }

        override fun onFailure(call: Call<Void?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.btnConfirm.isEnabled = true
                handleServerError(error)
            }
        }
    }

    /**
     * The number is committed only after the 3-D Secure payment is confirmed.
     */
    private val confirm3DSPaymentCallback: VirginCallback<PayForServices?> = object : VirginCallback<PayForServices?>() {
        override fun onSuccess(call: Call<PayForServices?>, payForServices: PayForServices?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.btnConfirm.isEnabled = true
                commitNumber()
            }
        }

        override fun onFailure(call: Call<PayForServices?>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.btnConfirm.isEnabled = true
                handleServerError(error)
            }
        }
    }

    private val savePreferencesCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>, void: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                Logger2.logInfo(SettingsActivity::class.java.simpleName, "Settings saved successfully")
                // Option 3 goes to the instalment flow only while the feature flag is on;
                // otherwise it falls through to normal checkout.
                if (selectedPaymentOption == 3 && FeatureFlags2.isInstallmentPaymentEnabled()) {
                    confirmInstallmentPayment()
                } else {
                    performCheckout()
                }
            }
        }

        override fun onFailure(call: Call<Void?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogUtils.showError(activity, error)
            }
        }
    }

    /**
     * A failure keeps the previous points and leaves the views as they are. A success stores the
     * points and rebuilds the views.
     */
    private val getLoyaltyPointsCallback: VirginCallback<LoyaltyCheckoutPoints?> = object : VirginCallback<LoyaltyCheckoutPoints?>() {
        override fun onSuccess(call: Call<LoyaltyCheckoutPoints?>, loyaltyPoints: LoyaltyCheckoutPoints?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                this@NumberBookingConfirmationFragment.loyaltyPoints = loyaltyPoints
                setupViews()
            }
        }

        override fun onFailure(call: Call<LoyaltyCheckoutPoints?>?, errorResponse: ResponseBody?, error: VirginError) {
            // Nothing to do
        }
    }

    private val getPromotionsCallback: VirginCallback<List<OfferCategory?>> = object : VirginCallback<List<OfferCategory?>>() {
        override fun onSuccess(call: Call<List<OfferCategory?>>, offerCategories: List<OfferCategory?>?, networkResponse: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                // The list is replaced on every response, so offers never pile up across reloads.
                // Null categories and null offer lists are skipped.
                val offerList = ArrayList<OfferDetails>()
                availablePromotions = offerList
                if (offerCategories != null) {
                    for (offerCategory2 in offerCategories) {
                        if (offerCategory2 == null) {
                            continue
                        }
                        val offers = offerCategory2.offers
                        if (offers != null) {
                            for (offerDetails in offers) {
                                // Only offers available on MOBILE or ALL are kept. The
                                // "esim-5g-promo" slug is kept only when `userFitEsimPromo()`
                                // allows it.
                                if (offerDetails.availability == OfferDetails.OfferAvailability.MOBILE ||
                                        offerDetails.availability == OfferDetails.OfferAvailability.ALL) {
                                    if(offerDetails.slug == "esim-5g-promo") {
                                        if(userFitEsimPromo()) {
                                            availablePromotions?.add(offerDetails)
                                        }
                                    }else {
                                        availablePromotions?.add(offerDetails)
                                    }
                                }
                            }
                        }
                    }
                }
                binding.showAlternateList.showLoading()
                // Eligibility is requested even when no offer passed the filter, so the list
                // always leaves its loading state through the eligibility callback.
                getPromoCodesEligibility(availablePromotions!!)
            }
        }

        override fun onFailure(call: Call<List<OfferCategory?>>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogUtils.showError(activity, error)
            }
        }
    }

    private val getPromoCodesEligibilityCallback: VirginCallback<PromotionsEligibilityResponse?> = object : VirginCallback<PromotionsEligibilityResponse?>() {
        override fun onSuccess(call: Call<PromotionsEligibilityResponse?>, promoCodesEligibility: PromotionsEligibilityResponse?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                promotionsEligibility = promoCodesEligibility
                val lastAppliedPromoCode: String?
                if (savedNumberPlan!!.rewards.userPromotionRewards.size > 0) {
                    lastAppliedPromoCode = (savedNumberPlan!!.rewards.userPromotionRewards[0] as RewardDetails).code
                } else {
                    lastAppliedPromoCode = null
                }

                binding.showAlternateList.updateOffers(availablePromotions!!, promotionsEligibility, lastAppliedPromoCode, true)

                var appliedOffer: OfferDetails? = null
                // An offer stored in the flow session takes precedence over auto-apply, even when
                // its stored value is null. In that case nothing is validated and the entry is not
                // removed.
                if (VirginApp.getFlowSession().getData().containsKey("DATA_APPLIED_OFFER")) {
                    appliedOffer = VirginApp.getFlowSession().getData()["DATA_APPLIED_OFFER"] as OfferDetails?
                } else if (!hasAttemptedAutoApplyPromo) {
                    hasAttemptedAutoApplyPromo = true
                    val promoCodeToConsider = AppConfig.getInstance().getBusinessConfig().getAutoApplyPromoCode()
                    // No offer is applied when no promotion carries the configured code.
                    appliedOffer = availablePromotions?.firstOrNull { it.promoCode == promoCodeToConsider }
                }

                if(appliedOffer != null) {
                    validatePromoCode(appliedOffer.promoCode, true)
                    // The entry is removed only after validation has been started, so it is
                    // applied once.
                    VirginApp.getFlowSession().getData().remove("DATA_APPLIED_OFFER")
                }

            }
        }

        override fun onFailure(call: Call<PromotionsEligibilityResponse?>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogUtils.showError(activity, error)
            }
        }
    }

    private val getConsentDetailsCallback: VirginCallback<ConsentDetails?> = object : VirginCallback<ConsentDetails?>() {
        override fun onSuccess(call: Call<ConsentDetails?>, consentDetails: ConsentDetails?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                // Only LEGAL_STUFF consent is kept. Other groups and failures leave the earlier
                // value unchanged.
                if (consentDetails?.groupConsent?.code == ConsentType.LEGAL_STUFF) {
                    legalStuffConsentDetails = consentDetails
                }
            }
        }

        override fun onFailure(call: Call<ConsentDetails?>?, errorResponse: ResponseBody?, error: VirginError) {
        }
    }

    private val onRetryClickedListener: RetryClickListener = RetryClickListener {
        onRetryClicked()
    }
}

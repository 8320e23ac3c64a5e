/*
 * Runs the checkout step of a number-booking signup. It loads saved plans, promotions, loyalty
 * points and the legal consent text, shows prices, discounts and payment options, and then pays
 * for and commits the booked number. Data comes in through the view model's flows, collected in
 * subscribeUI, and through callbacks enqueued on Retrofit calls, which check that the host
 * activity and view are alive before they touch the binding. The payment option (0 none, 1 pay
 * now, 2 pay on delivery, 3 Zaam) and the selected method decide which path performCheckout and
 * onConfirmZaamClick take, and most paths end in commitNumber. commitNumber needs a booking code
 * and refreshes the user's numbers first when it is missing. setupViews redraws the whole screen
 * from the shared fields (packagePrice, savedNumberPlan, selectedProduct, packagePlans), so it
 * runs again after almost every state change.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import kotlinx.coroutines.flow.receiveAsFlow
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.LoyaltyCheckoutPoints
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Preferences
import com.dalnevan.uae.model.PromotionsEligibilityResponse
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.view.BookingConfirmationListener
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment
import dagger.hilt.android.AndroidEntryPoint
import googlepay.PlanActionHandler as GooglePayManager
import java.util.ArrayList
import javax.inject.Inject
import checkout.PaymentHandler as PaymentProcessor
import android.content.Context
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.SettingsActivity
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.OfferCategory
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import app.cardinal.models.ValidateResponse as CardinalValidateResponse
import app.cardinal.session.CardinalSession as CardinalClient
import googlepay.GooglePayStatus as AuthenticationResult
import app.payment.PaymentMethodType
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.ApiClient2
import app.navigation2.Navigator2
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.PromoCodeConfirmationDialogFragment
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.RenewalUtils as PlanPreferences
import app.payment2.CardinalAuthenticator
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Callback
import android.os.Build
import android.os.Parcelable
import android.view.View
import analytics.Analytics
import flow.FlowFlagHelper
import com.dalnevan.uae.activity.LegalStuffWebViewActivity
import com.dalnevan.uae.activity.PaymentErrorHandlerActivity
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.ui.devicesubscription.confirmation.DeviceSubscriptionConfirmationDialog
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.HtmlUtils
import app.payment.PaymentMethodsDetails
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.uae.activity.RegistrationIDScanFailureActivity
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.Preference
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.model.enums.PromotionType
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanResultsActivity
import com.squareup.picasso.Picasso
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.DimensionUtils
import extensions.ContextDrawableUtils
import app.extensions.setGone as hide
import extensions.ViewVisibility.hide
import app.extensions.setVisible as show
import extensions.ViewVisibility.show
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.DiscountType
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.formatAmount
import com.dalnevan.uae.view.PlanValueTextView
import extensions.setLabel
import extensions.setLabelVisible
import app.extensions.setVisible
import app.extensions.setVisibleOrGone
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalnevan.uae.activity.NumberBookingRechargeVoucherActivity
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.api.NoOpCallback
import com.dalnevan.uae.fragment.PromoCodeUsedErrorDialogFragment
import com.dalnevan.uae.model.ConsentSubmissionDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.ui.devicesubscription.finalize.FinalizeDeviceSubscriptionDialog
import com.dalnevan.uae.ui.devicesubscription.schedule.DeviceSubscriptionScheduleDialogFragment
import com.dalnevan.uae.ui.devicesubscription.web.InstallmentsWebViewerActivity
import extensions.ViewVisibility
import api.PromotionsApi as PromotionApi
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.uxcam.UXCam
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.fragment.PartnershipCodeEntryDialogFragment
import com.dalnevan.uae.model.enums.FlowType
import com.dalnevan.uae.util.ProgressDialogs
import events.PartnerCodeEvent
import extensions.checkedChanges
import extensions.collect
import extensions.collectFlow
import app.extensions.toVirginError
import kotlinx.coroutines.flow.filterNotNull
import app.result.Result2
import extensions.clickWithDelay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.LoadingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment2.HapticFeedbackHelper as AnimationHelper

/**
 * Implements several listener interfaces, so the promo code dialog, the payment selection dialog
 * and PaymentProcessor all report back into this fragment rather than through the view model.
 */
@AndroidEntryPoint
class NumberBookingConfirmationFragment constructor() : ViewModelFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(), BookingConfirmationListener, PromoCodeEntryDialogFragment.PromotionCodeEntryListener, PaymentSelectionDialog.PaymentSelectionListener, PaymentProcessor.PaymentCallback {
    /**
     * Set to true by showDoNotCallRegistry when its dialog is shown.
     */
    private var KeepMeInformedShowBefore = false
    private var activeProfile: UserProfile? = null
    private var availablePromotions: ArrayList<OfferDetails>? = null
    private var cardinal: CardinalClient? = null
    /**
     * Unit text of the last DATA plan seen by setupViews, set together with dataValue.
     */
    private var dataUnit: String? = null
    /**
     * Data allowance of the last DATA plan handled by setupViews. setupViews treats -1 as the
     * trigger for the unlimited-data warning, and userFitEsimPromo compares this value against 3.
     * It stays 0 until the first plans arrive.
     */
    private var dataValue = 0f
    /**
     * Filled by registerCreditCardAndCompleteSignUp from the Cardinal fetch and sent again in
     * confirmCyberSource3DSPayment, so the fingerprint of the payment request and of its 3-D
     * Secure confirmation match.
     */
    private var deviceFingerprintSessionId: String? = null
    /**
     * Becomes true on the first setupViews pass, after the number-transfer state is known. Until
     * then analyticsScreenName returns null, so no screen is reported before the MNP state is
     * settled.
     */
    private var flagMNPUpdated = false
    /**
     * Tracks onResume and onPause. Together with fragmentSelected and flagMNPUpdated it gates
     * analyticsScreenName.
     */
    private var fragmentResumed: Boolean = false
    /**
     * True between onSelected and onDeselected or onDestroyView. Exposed through isSelected.
     */
    private var fragmentSelected: Boolean = false
    @Inject
    lateinit var googlePayManager: GooglePayManager

    /**
     * Limits the configured auto-apply promo code to one attempt per fragment instance.
     * Eligibility is fetched again after every saved-plans reload, and without this flag a code
     * the user removed would be applied again each time.
     */
    private var hasAttemptedAutoApplyPromo = false

    /**
     * Unit and value texts of the international voice plan, stored while setupViews walks the
     * plans.
     */
    private var internationalUnit: String? = null
    private var internationalValue: String? = null
    private var isBundlePlan = false
    /**
     * Set by setupViews from numberTransferOperator. helpLinkSlug reads it to choose the MNP help
     * article.
     */
    private var isMNPOperation = false
    /**
     * Holds the consent only when its group code is LEGAL_STUFF. savePreferences submits it when
     * the terms box is ticked.
     */
    private var legalStuffConsentDetails: ConsentDetails? = null
    /**
     * Unit and value texts of the local voice plan, stored while setupViews walks the plans.
     */
    private var localUnit: String? = null
    private var localValue: String? = null
    /**
     * Checkout loyalty points. setupViews shows the loyalty block only when this is non-null and
     * the points are above zero.
     */
    private var loyaltyPoints: LoyaltyCheckoutPoints? = null
    /**
     * The reserved number, read from the arguments in setupView. getMyNumbersCallback can replace
     * it with the server copy that carries a booking code.
     */
    private var numberDetails: NumberDetails? = null
    /**
     * Plans of the first saved numbers plan. setupViews iterates them to fill the plan rows.
     */
    private var packagePlans: ArrayList<PlanDetails>? = null
    /**
     * Last code posted as a sticky PartnerCodeEvent. It is submitted after a successful commit,
     * before the flow moves on.
     */
    private var partnershipCode: String? = null
    /**
     * Kept after payForPlan starts it, so onActivityResult can pass card verification results back
     * to it.
     */
    private var paymentProcessor: PaymentProcessor? = null
    /**
     * When set together with `pending3DSecureConfirmation`, a successful numbers refresh
     * confirms the 3-D Secure payment instead of committing the number directly.
     */
    private var pending3DSecure = false
    /**
     * A closure that repeats a 3-D Secure confirmation with its original arguments. It is set when
     * the confirmation finds no booking code, and getMyNumbersCallback runs it once the refreshed
     * numbers supply one.
     */
    private var pending3DSecureConfirmation: (() -> Unit)? = null

    /**
     * Reset to an empty Preferences by every setupViews pass and filled by savePreferences just
     * before submission.
     */
    private var preferences: Preferences? = null
    /**
     * Last eligibility answer for the offers. It is passed to the promotions widget together with
     * availablePromotions.
     */
    private var promotionsEligibility: PromotionsEligibilityResponse? = null
    /**
     * First entry of the saved plans answer. Prices, rewards, plan ids and the device section are
     * all derived from it.
     */
    private var savedNumberPlan: SavedNumbersPlans? = null
    /**
     * The pay-now method chosen by default or in the picker. onGetPaymentDetails clears it when it
     * is a wallet that cannot cover the total.
     */
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    /**
     * Holds one of the companion's NOT_SELECTED, PAY_NOW, POD or ZAAM values. The code compares it
     * mostly as the raw numbers 0 to 3, and ZAAM by name.
     */
    private var selectedPaymentOption = 0
    /**
     * Product of the saved plans. It decides plan titles, PAYG pricing, commitment labels and the
     * partnership-code option.
     */
    private var selectedProduct: Product? = null
    /**
     * False until the first saved plans arrive. updatePaymentNote shows the card payment note only
     * after that.
     */
    private var showPaymentNotesLabel = false
    /**
     * Card details returned by the payment selection dialog. getUserCreditCard prefers them over
     * the stored card.
     */
    private var tempCreditCardDetails: CreditCardDetails? = null
    var threeDSecureVerificationResult: ThreeDSecureVerificationResult? = null
    /**
     * Request codes for the legacy startActivityForResult calls. onActivityResult matches on them.
     */
    private val REQUEST_CODE_UPDATE_PLAN = 30000
    private val REQUEST_CODE_VOUCHER_PAYMENT = 30001
    /**
     * Starts as a default PackagePrice. adjustPackagePrice replaces it with the saved plan's price
     * entry that matches the payment option.
     */
    private var packagePrice: PackagePrice = PackagePrice()

    /**
     * Makes the Zaam payment schedule dialog appear only on the first Zaam selection of this
     * fragment instance.
     */
    private var needShowZaamOnClick = true
    /**
     * The three launchers are created as field initializers because the Activity Result API
     * requires registration while the fragment is being created. This one receives the installment
     * web result, the last step of the Zaam chain.
     */
    private val registerInstallmentWebResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onInstallmentWebResult(result)
    }

    /**
     * Receives the answer of the ID scan results screen, the second step of the Zaam chain after
     * the ID scan itself.
     */
    private val registerScanResultZaamCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onScanResultZaam(result)
    }

    /**
     * Receives the raw EID scan, the first step of the Zaam chain started by startIdScan.
     */
    private val registerScanIDZaamCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onScanIdZaamResult(result)
    }

    /**
     * Handles the answer to payPlansWithAlias. A CyberSource order that is not 3DS version one
     * continues authentication through the stored Cardinal session. An order with a 3-D Secure URL
     * opens the web form. Any other answer needs no challenge, so the number is committed right
     * away.
     */
    private val addCreditCardCallback: VirginCallback<OrderDetails?> = object : VirginCallback<OrderDetails?>() {
        override fun onSuccess(call: Call<OrderDetails?>, orderDetails: OrderDetails?, response: Response<*>?) {
            // Network answers can arrive after the screen is gone, so nothing touches the binding
            // unless both the activity and the view are still alive.
            if (isHolderActivityAlive && isViewCreated) {
                // Closes the bank progress dialog shown by registerCreditCardAndCompleteSignUp and
                // re-enables the confirm button before any follow-up step. The follow-up steps
                // open their own dialogs.
                setProgressDialogVisibility(false, R.string._waiting_for_your_bank)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true

                val threeDSecureUrl = orderDetails?.threeDSecureUrl
                if (orderDetails != null && orderDetails.isCyberSourceOrder && !orderDetails.isThreeDSVersionOne) {
                    // The session is the one stored by registerCreditCardAndCompleteSignUp. When
                    // it is missing, no authentication starts and the user is left on the screen
                    // with the button enabled.
                    if (cardinal != null) {
                        val token = orderDetails.authenticationTransactionId
                        val jwt = orderDetails.paymentAuthorizationRequest
                        // Authentication continues with the order's transaction id and
                        // authorization request. Its verdict arrives in onCardinalValidated
                        // through the lambda.
                        cardinal?.continueAuthentication(token, jwt, activity) { context, validateResponse, jwt ->
                            onCardinalValidated(this@NumberBookingConfirmationFragment, orderDetails, context, validateResponse, jwt)
                        }
                    }
                } else if (orderDetails != null && !TextUtils.isEmpty(threeDSecureUrl)) {
                    // The web form gets the bank URL, the authorization request and a
                    // ThreeDSecureCallback that holds this fragment and the order, so the outcome
                    // can be matched to this order.
                    val dialog = ThreeDSecureWebFormFragment.newInstance(
                        threeDSecureUrl,
                        orderDetails.paymentAuthorizationRequest,
                        ThreeDSecureCallback(this@NumberBookingConfirmationFragment, orderDetails)
                    )
                    dialog.show(parentFragmentManager, ThreeDSecureWebFormFragment.TAG)
                } else {
                    // No 3-D Secure step is needed, so the payment is complete and the number can
                    // be committed.
                    commitNumber()
                }
            }
        }

        // handleServerError maps payment error codes to the matching error screens. The confirm
        // button is re-enabled first so the user can try again.
        override fun onError(call: Call<OrderDetails?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true
                handleServerError(error)
            }
        }

        // The verdict is posted with runOnUiThread so the views are touched on the UI thread. It
        // is dropped when the fragment no longer has a live activity.
        private fun onCardinalValidated(
            fragment: NumberBookingConfirmationFragment,
            orderDetails: OrderDetails,
            context: Context?,
            validateResponse: CardinalValidateResponse,
            jwt: String?,
        ) {
            if (fragment.activity != null && fragment.isHolderActivityAlive) {
                fragment.activity?.runOnUiThread {
                    finishCardinalValidation(validateResponse, fragment, orderDetails)
                }
            }
        }

        // A validated challenge confirms the payment with the order's transaction id and order id
        // and the card's JWT, and passes no authorization response. A failed one only shows the
        // verification error dialog, so the order stays unconfirmed.
        private fun finishCardinalValidation(
            validateResponse: CardinalValidateResponse,
            fragment: NumberBookingConfirmationFragment,
            orderDetails: OrderDetails,
        ) {
            if (validateResponse.isValidated()) {
                val token = orderDetails.authenticationTransactionId
                val orderId = orderDetails.orderID
                val creditCardDetails = fragment.getUserCreditCard()
                val jwt = (creditCardDetails?.cardJwtToken)
                fragment.confirmCyberSource3DSPayment(token, orderId, null, jwt)
            } else {
                DialogUtils.showConfirmationDialog(
                    fragment.activity,
                    fragment.getString(R.string.label_error),
                    fragment.getString(R.string.error_txn_verification_code)
                )
            }
        }
    }

    /**
     * After a successful commit the commerce event is logged first. A non-empty partnership code is
     * then sent, and its answer moves on to the confirmation screen (subscribeUI); without one the
     * confirmation screen opens at once.
     */
    private val commitNumberCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>, void: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true

                // log analytics commerce event
                logCommerceEvent()

                if (!partnershipCode.isNullOrEmpty()) {
                    partnershipCode?.let { code ->
                        if (code.isNotEmpty()) {
                            // The answer comes back through viewModel.partnershipCodeEvents.
                            // subscribeUI sends success to proceedToConfirmationScreen and errors
                            // to handleServerError.
                            viewModel.submitPartnershipCode(code)
                        }
                    }
                }
                else {
                    proceedToConfirmationScreen()
                }
            }
        }

        override fun onError(call: Call<Void?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true
                handleServerError(error)
            }
        }
    }

    /**
     * Refreshes the user's numbers to find the booking code of the reserved number. A match that
     * has a booking code replaces numberDetails and saves the list. A missing list, a missing
     * match or a match without a code logs the raw answer and shows a server error.
     */
    private val getMyNumbersCallback: VirginCallback<MyNumbers> = object : VirginCallback<MyNumbers>() {
        override fun onSuccess(call: Call<MyNumbers>, myNumbers: MyNumbers?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                if (myNumbers?.numbers != null && myNumbers.numbers!!.size > 0) {
                    // findMatchingNumber picks the entry of the server list that corresponds to
                    // the reserved number. Its booking code is what commitNumber and the 3-D
                    // Secure confirmations need.
                    val bookedNumberDetails = NumberStore.findMatchingNumber(numberDetails!!, myNumbers.numbers!!)
                    if (bookedNumberDetails != null && !TextUtils.isEmpty(bookedNumberDetails.bookingCode)) {
                        numberDetails = bookedNumberDetails
                        NumberStore.saveClientNumbers(myNumbers.numbers)

                        // A refresh started by a 3-D Secure confirmation runs that confirmation
                        // again, and this time it finds the booking code and goes ahead. A refresh
                        // started by commitNumber calls commitNumber again.
                        if (pending3DSecure && pending3DSecureConfirmation != null) {
                            pending3DSecureConfirmation!!()
                        } else {
                            commitNumber()
                        }
                    } else {
                        // Falls back to a fixed placeholder when no profile is cached, so the log
                        // line is written either way.
                        val userId: Any = UserSession.getUserProfile()?.userId ?: "UNKNOWN"
                        val responseString = Gson().toJson(myNumbers)
                        Logger2.logError("Number details error in confirmation step getMyNumbersCallback Returned a NO matching number for the reservation or number with no BookingCode for the user " + userId + " result was: " + responseString)
                        setProgressDialogVisibility(false)
                        DialogUtils.showConfirmationDialog(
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
                    DialogUtils.showConfirmationDialog(
                        requireActivity(),
                        getString(R.string.label_error),
                        getString(R.string.error_server),
                        getString(R.string.btn_ok),
                        null
                    )
                }
            }
        }

        override fun onError(call: Call<MyNumbers>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                // Error 2009 is treated as an expired booking. The dialog offers to start over
                // with a new number instead of showing a generic error.
                if (error.isError2009) {
                    showBookingExpiredMessage()
                }
                else {
                    DialogUtils.showErrorDialog(activity, error)
                }
            }
        }
    }

    /**
     * Used by the pay-on-delivery path. Once the server has the payment method, the number is
     * committed. The progress dialog from setPaymentMethod stays open, because commitNumber's own
     * show request returns early while a dialog is up.
     */
    private val setPaymentMethodCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>, void: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                commitNumber()
            }
        }

        override fun onError(call: Call<Void?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true
                handleServerError(error)
            }
        }
    }

    /**
     * Shared by both 3-D Secure confirmations. A confirmed payment is followed by commitNumber,
     * which opens its own finalizing dialog.
     */
    private val confirm3DSPaymentCallback: VirginCallback<PayForServices?> = object : VirginCallback<PayForServices?>() {
        override fun onSuccess(call: Call<PayForServices?>, payForServices: PayForServices?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true
                commitNumber()
            }
        }

        override fun onError(call: Call<PayForServices?>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkoutRegularBinding.confirmLayout.isEnabled = true
                handleServerError(error)
            }
        }
    }

    /**
     * Preferences are saved before any payment starts. On success, option 3 with installments
     * enabled goes on to confirm the installment, and everything else goes on to performCheckout.
     * A failed save only shows an error, so no payment starts.
     */
    private val savePreferencesCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>, void: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                Logger2.log(SettingsActivity::class.java.simpleName, "Settings saved successfully")
                if (selectedPaymentOption == 3 && FeatureFlags2.isInstallmentPaymentEnabled()) {
                    confirmInstallmentPayment()
                } else {
                    performCheckout()
                }
            }
        }

        override fun onError(call: Call<Void?>, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogUtils.showErrorDialog(activity, error)
            }
        }
    }

    /**
     * Stores the points and redraws the screen. Errors are ignored, so the loyalty block simply
     * stays hidden.
     */
    private val getLoyaltyPointsCallback: VirginCallback<LoyaltyCheckoutPoints?> = object : VirginCallback<LoyaltyCheckoutPoints?>() {
        override fun onSuccess(call: Call<LoyaltyCheckoutPoints?>, loyaltyPoints: LoyaltyCheckoutPoints?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                this@NumberBookingConfirmationFragment.loyaltyPoints = loyaltyPoints
                setupViews()
            }
        }

        override fun onError(call: Call<LoyaltyCheckoutPoints?>?, errorResponse: ResponseBody?, error: VirginError) {
            // Nothing to do
        }
    }

    /**
     * Builds the list of offers usable on mobile. Only offers available on MOBILE or ALL are kept,
     * and the offer with the eSIM slug is kept only when userFitEsimPromo holds. Null categories
     * and null offer lists are skipped.
     */
    private val getPromotionsCallback: VirginCallback<List<OfferCategory?>> = object : VirginCallback<List<OfferCategory?>>() {
        override fun onSuccess(call: Call<List<OfferCategory?>>, offerCategories: List<OfferCategory?>?, networkResponse: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                val offerList = ArrayList<OfferDetails>()
                // availablePromotions gets a fresh list on every load, so offers from earlier
                // loads are not added twice.
                availablePromotions = offerList
                if (offerCategories != null) {
                    for (offerCategory2 in offerCategories) {
                        if (offerCategory2 == null) {
                            continue
                        }
                        val offers = offerCategory2.offers
                        if (offers != null) {
                            for (offerDetails in offers) {
                                if (offerDetails.availability == OfferDetails.Availability.MOBILE ||
                                        offerDetails.availability == OfferDetails.Availability.ALL) {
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
                // Clears the widget first. The filtered offers are shown only after their
                // eligibility arrives in getPromoCodesEligibilityCallback.
                binding.promotionsWidgetView.setOffers(emptyList())
                getPromoCodesEligibility(availablePromotions!!)
            }
        }

        override fun onError(call: Call<List<OfferCategory?>>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogUtils.showErrorDialog(activity, error)
            }
        }
    }

    /**
     * Shows the offers with their eligibility and the code already applied to the saved plan, then
     * may apply one offer automatically.
     */
    private val getPromoCodesEligibilityCallback: VirginCallback<PromotionsEligibilityResponse?> = object : VirginCallback<PromotionsEligibilityResponse?>() {
        override fun onSuccess(call: Call<PromotionsEligibilityResponse?>, promoCodesEligibility: PromotionsEligibilityResponse?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                promotionsEligibility = promoCodesEligibility
                // The first user promotion reward of the saved plan counts as the applied code.
                // savedNumberPlan is already set here, because getPromotions is only called from
                // onGetSavedPlans after it is assigned.
                val lastAppliedPromoCode: String?
                if (savedNumberPlan!!.rewards.userPromotionRewards.size > 0) {
                    lastAppliedPromoCode = (savedNumberPlan!!.rewards.userPromotionRewards[0] as RewardDetails).code
                } else {
                    lastAppliedPromoCode = null
                }

                binding.promotionsWidgetView.updateOffers(availablePromotions!!, promotionsEligibility, lastAppliedPromoCode, true)

                var appliedOffer: OfferDetails? = null
                // An offer placed in the flow session under DATA_APPLIED_OFFER takes priority and
                // is removed after use, so it is applied only once. Otherwise the configured
                // auto-apply code is tried one time. For example, a configured code X that equals
                // an offer's promoCode X leads to validatePromoCode for X.
                if (VirginApp.getFlowSession().params.containsKey("DATA_APPLIED_OFFER")) {
                    appliedOffer = VirginApp.getFlowSession().params["DATA_APPLIED_OFFER"] as OfferDetails?
                } else if (!hasAttemptedAutoApplyPromo) {
                    hasAttemptedAutoApplyPromo = true
                    val promoCodeToConsider = AppConfig.getInstance().getConfig().getPromoCodeToBeAutoApplied()
                    appliedOffer = availablePromotions?.firstOrNull { it.promoCode == promoCodeToConsider }
                }

                if(appliedOffer != null) {
                    // With applyImmediately set to true, validatePromoCode passes true on to
                    // redeemPromoCode as skipConfirmationDialog. handlePromoRedemption then gets
                    // false and shows no confirmation dialog for this automatic apply.
                    validatePromoCode(appliedOffer.promoCode!!, true)
                    VirginApp.getFlowSession().params.remove("DATA_APPLIED_OFFER")
                }

            }
        }

        override fun onError(call: Call<PromotionsEligibilityResponse?>?, errorResponse: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogUtils.showErrorDialog(activity, error)
            }
        }
    }

    /**
     * Only a LEGAL_STUFF group consent is kept. Errors are ignored, which leaves
     * legalStuffConsentDetails null, and savePreferences then submits no consent.
     */
    private val getConsentDetailsCallback: VirginCallback<ConsentDetails?> = object : VirginCallback<ConsentDetails?>() {
        override fun onSuccess(call: Call<ConsentDetails?>, consentDetails: ConsentDetails?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                if (consentDetails?.groupConsent?.code == ConsentType.LEGAL_STUFF) {
                    legalStuffConsentDetails = consentDetails
                }
            }
        }

        override fun onError(call: Call<ConsentDetails?>?, errorResponse: ResponseBody?, error: VirginError) {
        }
    }

    /**
     * A single instance, so both the retry dialog of error 7101 and the retry result of the
     * payment error screen run the same retry path.
     */
    private val onRetryClickedListener: () -> Unit = {
        onRetryClicked()
    }

    override val viewModel: NumberBookingConfirmationViewModel by viewModels()
    /**
     * Read lazily from the arguments. When a transfer operator is set, setupViews shows this
     * number instead of numberDetails.
     */
    private val numberTransferDetails: NumberDetails? by lazy {
        arguments?.getParcelable<NumberDetails>(ARG_NUMBER_TRANSFER_DETAILS)
    }

    /**
     * 0 when the argument is missing. Any other value marks a number transfer in setupViews.
     */
    private val numberTransferOperator: Int by lazy {
        arguments?.getInt(ARG_NUMBER_TRANSFER_OPERATOR) ?: 0
    }

    /**
     * The app configuration, read once on first use. It supplies the VAT percentage, feature
     * switches and the marketing checkbox setting.
     */
    private val businessConfig by lazy { AppConfig.getInstance().getConfig() }

    private fun adjustPackagePrice() {
        // Picks the package price that matches the selected payment option
        savedNumberPlan?.packagePrices?.find {
            // The list is checked in order and the first match wins. An entry whose type is null
            // or UNKNOWN matches under every option, while a PAYMENT_ON_DELIVERY entry matches
            // only under option 2. When nothing matches, packagePrice keeps its previous value.
            selectedPaymentOption == 2 && it.paymentMethodType == PaymentMethodType.PAYMENT_ON_DELIVERY
                    || selectedPaymentOption == 1 && (it.paymentMethodType == null || it.paymentMethodType == PaymentMethodType.UNKNOWN)
                    || it.paymentMethodType == null || it.paymentMethodType == PaymentMethodType.UNKNOWN
        }?.let {
            packagePrice = it
        }
        // setupViews redraws every price label from the new packagePrice.
        setupViews()
    }

    private fun adjustPromoCodeButtonVisibility() {
        val binding = binding
        // The promo code link depends on two conditions: no user promotion is applied, and
        // PlanPreferences finds no matching plans.
        if (!NumberConfirmationAnalytics.getRewardsOrEmpty(savedNumberPlan).hasUserPromotion()
            && !PlanPreferences.hasMatchingPlans(savedNumberPlan)
        ) {
            val btnPromoCode = binding.promoCodeText
            ViewVisibility.setVisible(
                btnPromoCode,
                businessConfig.isPromoCodeFeatureEnabled
                        && numberDetails?.vanityLevel?.isFree == true
            )
        } else {
            ViewVisibility.hide(binding.promoCodeText)
        }
        ViewVisibility.hide(binding.promoCodeText)
    }

    /**
     * Sets the three radio buttons and the confirm button label from selectedPaymentOption. For
     * options 1 and 2 it also logs the payment info.
     */
    private fun adjustUI() {
        val binding = binding

        when (selectedPaymentOption) {
            // Option 0 unchecks everything. validateSelectionAndInput then blocks the order with
            // warning animations.
            0 -> {
                binding.payNowRadioButton.setChecked(false)
                binding.onDeliveryPaymentRadioButton.setChecked(false)
                binding.payZaamRadioButton.setChecked(false)
            }

            1 -> {
                binding.payNowRadioButton.setChecked(true)
                binding.onDeliveryPaymentRadioButton.setChecked(false)
                binding.payZaamRadioButton.setChecked(false)
                binding.checkoutRegularBinding.confirmationLabel.setText(getString(R.string.btn_pay_pipe))
                NumberConfirmationAnalytics.logSignupPaymentInfo(
                    context,
                    packagePlans,
                    isBundlePlan,
                    selectedProduct,
                    numberDetails,
                    selectedPaymentOption,
                    selectedPaymentMethod
                )
            }

            // Pay on delivery asks for confirmation first. Accepting checks its radio, changes the
            // button label and logs. Declining shows a notice, and the radios stay as they were
            // although selectedPaymentOption is already 2.
            2 -> {
                DialogUtils.showTwoButtonDialog(
                    requireActivity(),
                    R.string.s4_12_Payment_SignupPayLaterPopup_Label_Title,
                    R.string.s4_12_Payment_SignupPayLaterPopup_Label_Desc,
                    R.string.s4_12_Payment_SignupPayLaterPopup_Button_Accept,
                    { dialog: AppDialog ->
                        dialog.dismiss()
                        binding.onDeliveryPaymentRadioButton.setChecked(true)
                        binding.payNowRadioButton.setChecked(false)
                        binding.payZaamRadioButton.setChecked(false)
                        binding.checkoutRegularBinding.confirmationLabel.setText(getString(R.string.btn_confirm_pipe))
                        NumberConfirmationAnalytics.logSignupPaymentInfo(
                            context,
                            packagePlans,
                            isBundlePlan,
                            selectedProduct,
                            numberDetails,
                            selectedPaymentOption,
                            selectedPaymentMethod
                        )
                    },
                    R.string.s4_12_Payment_SignupPayLaterPopup_Button_Deny,
                    { dialog: AppDialog ->
                        dialog.dismiss()
                        DialogUtils.showMessageDialog(
                            requireActivity(),
                            R.string.s4_12_Payment_SignupPayLaterPopup_NotResident_Label_Title,
                            R.string.s4_12_Payment_SignupPayLaterPopup_NotResident_Label_Body,
                            R.string.s4_12_Payment_SignupPayLaterPopup_NotResident_Button_Confirm,
                            { dialog1: AppDialog -> dialog1.dismiss() },
                            false
                        )
                    },
                    false
                )
            }

            // Option 3 leaves the confirm label alone, because the Zaam panel has its own confirm
            // button and the regular panel is hidden.
            3 -> {
                binding.payZaamRadioButton.setChecked(true)
                binding.payNowRadioButton.setChecked(false)
                binding.onDeliveryPaymentRadioButton.setChecked(false)
            }
        }

        // The card payment note depends on the option as well, so it is refreshed after every
        // change.
        updatePaymentNote()
    }

    /**
     * Cancels the account's applied promotion. On logout, when back is confirmed, it shows a
     * cancelling dialog, clears the MOI decision and restarts at the welcome screen. From the
     * widget's remove action it reloads the saved plans so that prices are recomputed.
     */
    private fun cancelUserPromotions(isLogout: Boolean) {
        val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
        val callback = object : VirginCallback<Void>() {
            override fun onError(call: Call<Void>, response: ResponseBody?, error: VirginError) {
                if (isHolderActivityAlive && isViewCreated) {
                    setProgressDialogVisibility(false)
                    handleServerError(error)
                }
            }

            override fun onSuccess(call: Call<Void>, o: Void?, response: Response<*>?) {
                if (isHolderActivityAlive && isViewCreated) {
                    setProgressDialogVisibility(false)
                    if (isLogout) {
                        resetMoiDecision()
                        Navigator2.restartConsiderationWelcome(requireActivity())
                    } else {
                        getSavedPlans()
                    }
                }
            }
        }
        // Only the logout path shows a waiting dialog. The remove action works in the background
        // and then reloads the plans.
        if (isLogout) {
            callback.showDialogWithTitle(
                activity,
                R.string._cancelling,
                R.string._please_wait
            )
        }
        ApiClient.getPromotionApi(activity).cancelPromotion(accountNumber).enqueue(callback)
    }

    /**
     * Commits the booked number, the last step of most payment paths. With no numberDetails it
     * does nothing. With an empty booking code it refreshes the user's numbers first, and
     * getMyNumbersCallback calls back here once the code is known.
     */
    private fun commitNumber() {
        val numberDetails = numberDetails ?: return
        if (TextUtils.isEmpty(numberDetails.bookingCode)) {
            getMyNumbers(false)
            return
        }
        // The account number is read from the flow session's parameters, like the other
        // account-scoped calls in this class.
        val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
        setProgressDialogVisibility(true, R.string._finalizing_the_order)
        val numbersApi = ApiClient.getNumbersApi(activity)
        // The booking code source depends on the current signup flow
        val bookingCode = if (FeatureFlags2.flag("isDirectFlow")) {
            this.numberDetails!!.bookingCode
        } else if (FeatureFlags2.isSessionNumberFlow()) {
            SessionManager.getNumberDetails()!!.bookingCode
        } else {
            this.numberDetails!!.bookingCode
        }
        // The answer goes to commitNumberCallback, which logs the purchase and moves on.
        numbersApi.commitNumber(bookingCode, accountNumber).enqueue(commitNumberCallback)
    }

    /**
     * Confirms a 3-D Secure payment with its order id and bank response code. When the booking
     * code is still missing, the call is parked in pending3DSecureConfirmation and runs again
     * after getMyNumbers(true) has filled it in. On success, confirm3DSPaymentCallback commits the
     * number.
     */
    internal fun confirm3DSPayment(orderId: String?, responseCode: String?) {
        if (numberDetails?.bookingCode.isNullOrEmpty()) {
            pending3DSecureConfirmation = { confirm3DSPayment(orderId, responseCode) }
            getMyNumbers(true)
            return
        }
        setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
        ApiClient.getPaymentApi(activity).confirmPayment(orderId, responseCode, false)
            .enqueue(confirm3DSPaymentCallback)
    }

    /**
     * Confirms a CyberSource 3-D Secure payment and follows the same parking rule as
     * confirm3DSPayment. The card expiry is sent as a two-digit month, a slash and a four-digit
     * year with the US locale, so the digits are ASCII whatever the device language. Without a
     * card nothing is sent.
     */
    internal fun confirmCyberSource3DSPayment(
        transactionId: String?,
        orderId: String?,
        paymentAuthorizationResponse: String?,
        jwt: String?
    ) {
        if (TextUtils.isEmpty(numberDetails!!.bookingCode)) {
            pending3DSecureConfirmation = { confirmCyberSource3DSPayment(transactionId, orderId, paymentAuthorizationResponse, jwt) }
            getMyNumbers(true)
            return
        }
        val userCreditCard = getUserCreditCard()
        if (userCreditCard != null) {
            setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
            ApiClient2.createCyberSourceApi(activity)
                .confirmPayment(
                    transactionId,
                    orderId,
                    paymentAuthorizationResponse,
                    jwt,
                    SimpleDateFormat("MM/yyyy", Locale.US).format(userCreditCard.expiryDate),
                    deviceFingerprintSessionId,
                    null
                )
                .enqueue(confirm3DSPaymentCallback)
        }
    }

    /**
     * Confirms the installment order whose details onInstallmentWebResult stored in the view
     * model. The result comes back on confirmInstallmentEvents, which commits the number on
     * success and routes errors to handleServerError.
     */
    private fun confirmInstallmentPayment() {
        val details: InstallmentRegistrationDetails? = viewModel.registrationDetails
        viewModel.requestConfirmInstallment(details?.orderId)
    }

    /**
     * Fetches a Cardinal session and JWT, then asks googlePayManager to charge the package total.
     * Success commits the number, Loading opens or closes the bank progress dialog, and Error goes
     * to handleServerError.
     */
    private fun executeGooglePay() {
        CardinalAuthenticator().fetchCyberSourceJwt(activity, null) { cardinalClient, sessionId, jwt ->
            googlePayManager.submitAmountSelection(
                cardinalClient,
                sessionId,
                jwt!!,
                packagePrice!!.totalPrice.totalPrice.toDouble()
            ) { result ->
                if (result is AuthenticationResult.Success) {
                    commitNumber()
                } else if (result is AuthenticationResult.Loading) {
                    if (result.loading) {
                        setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
                    } else {
                        setProgressDialogVisibility(false)
                    }
                } else if (result is AuthenticationResult.Error) {
                    handleServerError(result.exception)
                }
            }
        }
    }

    /**
     * Loads a consent text by type. The callback keeps only the legal one.
     */
    private fun getConsent(consentType: ConsentType) {
        ApiClient.getConsentApi(activity).getConsent(consentType.id)
            .enqueue(getConsentDetailsCallback)
    }

    /**
     * Loads the checkout loyalty points for the flow's account. The callback stores them and
     * redraws.
     */
    private fun getLoyaltyPoints() {
        val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
        ApiClient.getLoyaltyApi(activity).getLoyaltyPoints(accountNumber).enqueue(getLoyaltyPointsCallback)
    }

    /**
     * Records whether this refresh belongs to a 3-D Secure confirmation. getMyNumbersCallback
     * reads the flag to decide between the parked confirmation and commitNumber.
     */
    private fun getMyNumbers(is3DSecureOperation: Boolean) {
        pending3DSecure = is3DSecureOperation
        setProgressDialogVisibility(true)
        ApiClient.getNumbersApi(activity).getMyNumbers().enqueue(getMyNumbersCallback)
    }

    /**
     * Sends the offer codes and the saved plan ids as comma-separated lists. For example, plans 11
     * and 12 are sent as "11,12". A missing product is sent as product code 0. savedNumberPlan
     * must be set, which holds because this runs after onGetSavedPlans.
     */
    private fun getPromoCodesEligibility(offers: ArrayList<OfferDetails>) {
        val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
        val planIds = ArrayList<Int>()
        for (plan in savedNumberPlan!!.plans) {
            planIds.add(plan.id)
        }
        val offerCodes = ArrayList<Any?>()
        // Each offer contributes its component5 value to the code list, in the order of
        // availablePromotions.
        for (offer in offers) {
            offerCodes.add(offer.component5())
        }
        val promotionApi = ApiClient.getPromotionApi(activity)
        promotionApi.checkPromoCodeEligibility(
            accountNumber,
            selectedProduct?.productCode ?: 0,
            TextUtils.join(",", offerCodes),
            TextUtils.join(",", planIds)
        )
            .enqueue(getPromoCodesEligibilityCallback)
    }

    /**
     * The callback is declared over nullable categories, so it is cast unchecked to the callback
     * type getOffers expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getPromotions() {
        ApiClient.content(activity).getOffers()
            .enqueue(getPromotionsCallback as Callback<List<OfferCategory>>)
    }

    /**
     * Hides the plan rows and disables the terms box while loading. The number comes from the flow
     * session's EXTRA_NUMBER_DETAILS, not from numberDetails. The answer arrives on
     * savedPlansFlow, and onGetSavedPlans ends the loading state.
     */
    private fun getSavedPlans() {
        setVisibilityOfBundlesProgress(true)
        val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
        val details = VirginApp.getFlowSession().params.get("EXTRA_NUMBER_DETAILS") as NumberDetails?
        viewModel.requestGetSavedPlans(details?.mobileNumber?.number, accountNumber)
    }

    /**
     * Prefers the card picked in the payment dialog and falls back to the stored card. The result,
     * null included, is passed to CreditCardStore.saveCreditCardDetails on every call.
     */
    private fun getUserCreditCard(): CreditCardDetails? {
        var creditCard = tempCreditCardDetails
        if (creditCard == null) {
            creditCard = CreditCardStore.getCreditCardDetails()
        }
        CreditCardStore.saveCreditCardDetails(creditCard)
        return creditCard
    }

    /**
     * Reloads the saved plans so prices include the reward, redraws right away with the current
     * data, and shows the confirmation dialog only when asked to.
     */
    private fun handlePromoRedemption(promotionResponse: PromotionResponse?, showConfirmationDialog: Boolean) {
        getSavedPlans()
        setupViews()
        if (showConfirmationDialog) {
            activity?.let {
                PromoCodeConfirmationDialogFragment.newInstance(promotionResponse, selectedProduct)
                    .show(it.supportFragmentManager, PromoCodeConfirmationDialogFragment.TAG)
            }
        }
    }

    /**
     * Maps each payment error flag to an error type string for PaymentErrorHandlerActivity, always
     * started with request code 736. onActivityResult treats result 81230 from that screen as a
     * retry. 7101 shows a retry dialog, 2009 the expired-booking dialog, and a null or unlisted
     * error the generic dialog. The flags are checked in order, and the first one that is set
     * decides.
     */
    private fun handleServerError(virginError: VirginError?) {
        if (virginError == null) {
            DialogUtils.showErrorDialog(activity, null as VirginError?)
        } else if (virginError.isError10001 || virginError.isError7100) {
            // Errors 10001 and 7100 share the generic ERROR_TYPE_OTHER screen.
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_OTHER"
                    )
                }, 736
            )
        } else if (virginError.isError7101) {
            activity?.let {
                DialogUtils.showRetryDialog(it, onRetryClickedListener)
            }
        } else if (virginError.isError2009) {
            showBookingExpiredMessage()
        } else if (virginError.isError7109) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_CARD_EXPIRED"
                    )
                }, 736
            )
        } else if (virginError.isError7011) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_INSUFFICIENT_FUNDS"
                    )
                }, 736
            )
        } else if (virginError.isError10012) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_TRANS_DECLINED"
                    )
                }, 736
            )
        } else if (virginError.isError10043) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_CC_BLOCKED"
                    )
                }, 736
            )
        } else if (virginError.isError7106) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_TEMP"
                    )
                }, 736
            )
        } else if (virginError.isError7103) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_FRAUD_CHECK"
                    )
                }, 736
            )
        } else if (virginError.isError7105) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_INCORRECT_CVV"
                    )
                }, 736
            )
        } else if (virginError.isError7150) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_UNSUPPORTED_TYPE"
                    )
                }, 736
            )
        } else if (virginError.isError7108) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_INCORRECT_DETAILS"
                    )
                }, 736
            )
        } else if (virginError.isError7099) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_NO_CARD"
                    )
                }, 736
            )
        } else if (virginError.isError7200) {
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_NO_CARD_WALLET"
                    )
                }, 736
            )
        } else {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Only bundle and postpaid flows log begin-checkout. Any exception is logged and swallowed, so
     * analytics cannot break the screen.
     */
    private fun logBeginCheckoutEvent() {

        try {
            if (FeatureFlags2.isBundleFlow() || FeatureFlags2.isPostpaidFlow()) {
                NumberConfirmationAnalytics.logBeginCheckout(
                    packagePlans,
                    savedNumberPlan,
                    packagePrice,
                    isBundlePlan,
                    selectedProduct
                )
            }
        } catch (e: java.lang.Exception) {
            Logger2.logException("Error logging Firebase begin checkout event", e)
        }

    }

    /**
     * Runs after a successful commit or voucher payment. It hands the full price and selection
     * state to the view model's purchase logging.
     */
    private fun logCommerceEvent() {

        viewModel.logPurchaseCommerceEvents(
            context,
            packagePlans,
            packagePrice,
            savedNumberPlan,
            selectedProduct,
            isBundlePlan,
            selectedPaymentOption,
            selectedPaymentMethod,
            numberDetails
        )
    }

    /**
     * Sets up the payment options once googlePayManager reports whether Google Pay is ready. When
     * it is not ready, Google Pay is removed. Each option layout is shown only when that option
     * exists, and pay on delivery also needs isZaamEnabled. A default wallet that cannot cover the
     * total is dropped.
     */
    internal fun onGetPaymentDetails(paymentMethodsDetails: PaymentMethodsDetails) {
        with(binding) {
            googlePayManager.onConfirm { readyToPay ->
                if (!readyToPay) {
                    val paymentMethods = paymentMethodsDetails.immediatePaymentMethods
                    val it: MutableIterator<*> = paymentMethods.iterator()
                    // Edits the method list inside paymentMethodsDetails in place, so every later
                    // reader of this object no longer sees Google Pay.
                    while (it.hasNext()) if ((it.next() as CustomerPaymentMethod).type === PaymentMethodType.GOOGLE_PAY) it.remove()
                }
                selectedPaymentMethod = paymentMethodsDetails.defaultPaymentMethod
                payNowButtonLayout.setVisibleOrGone(paymentMethodsDetails.immediatePaymentMethods.isNotEmpty())
                onDeliveryPaymentLayout.setVisibleOrGone(
                    paymentMethodsDetails.onDeliveryPayment != null
                            && Analytics.instance.isZaamEnabled()
                )
                payZaamLayout.setVisibleOrGone(paymentMethodsDetails.zensionPayment != null)
                // Tags read back in onPaymentMethodClick: 1 = pay now, 2 = pay on delivery, 3 = Zaam
                payNowButtonLayout.tag = 1
                onDeliveryPaymentLayout.tag = 2
                payZaamLayout.tag = 3
                val messageOptionsAtDelivery =
                    paymentMethodsDetails.onDeliveryPayment?.options?.joinToString("\n") { option ->
                        getString(option.option.getName())
                    } ?: ""
                onDeliveryPaymentNoteLabel.text = messageOptionsAtDelivery
                onDeliveryPaymentNoteLabel.setVisibleOrGone(messageOptionsAtDelivery.isNotEmpty())
                if (paymentMethodsDetails.zensionPayment != null) {
                    payInFullLabel.setVisibleOrGone(true)
                    payZaamDetailsLabel.text =
                        getString(R.string.s4_12_Payment_Signup_Label_PayNowWithoutCommitment)
                }
                // A missing balance counts as 0. For example, a balance of 50 against a total of
                // 80 clears a default wallet, so the user has to pick another method.
                val walletBalance: Double = paymentMethodsDetails.walletBalanceDetails?.currentBalance?.remainingBalance ?: 0.0
                if (selectedPaymentMethod?.type === PaymentMethodType.WALLET) {
                    if (walletBalance < packagePrice!!.totalPrice.totalPrice) {
                        selectedPaymentMethod = null
                    }
                }
                // The pay-now label is drawn only when there are immediate methods. Without them
                // the pay-now layout is hidden anyway.
                if (paymentMethodsDetails.immediatePaymentMethods.isNotEmpty()) {
                    setupPaymentDetails()
                }
                // With immediate methods as the only option, pay now is selected automatically.
                // callOnClick runs the same handler as a tap, so prices and the radios update.
                if (paymentMethodsDetails.immediatePaymentMethods.isNotEmpty()
                    && paymentMethodsDetails.onDeliveryPayment == null
                    && paymentMethodsDetails.zensionPayment == null
                ) {
                    payNowButtonLayout.callOnClick()
                }
                updatePaymentNote()
            }
            // The three legal notes are set even before the Google Pay check answers. Postpaid
            // flows get the child wording in the second note.
            HtmlUtils.setHtmlText(activity, R.string.s4_12_Payment_Signup_Label_Terms1, passportLimitation1Label)
            HtmlUtils.setHtmlText(
                activity,
                if (FeatureFlags2.isPostpaidFlow())
                    R.string.s4_12_Payment_Signup_Label_ChildTerms_PaymentMethod
                else
                    R.string.s4_12_Payment_Signup_Label_ParentTerms_PaymentMethod, passportLimitation2Label
            )
            HtmlUtils.setHtmlText(
                activity,
                R.string.s4_12_Payment_Signup_Label_MoneyBackGuaranteeBox,
                passportLimitation3Label
            )
        }
    }

    /**
     * Uses only the first numbers plan. An empty list keeps the previous state and skips the
     * promotions load, but begin-checkout is still logged. packagePlans is set before
     * adjustPackagePrice because that call redraws with setupViews.
     */
    internal fun onGetSavedPlans(savedPlans: SavedPlans) {
        // From the first saved-plans answer on, the card payment note may appear.
        showPaymentNotesLabel = true
        setVisibilityOfBundlesProgress(false)
        if (savedPlans.numbersPlans?.isNotEmpty() == true) {
            savedNumberPlan = savedPlans.numbersPlans[0]
            selectedProduct = savedPlans.product
            savedNumberPlan?.let {
                packagePlans = it.plans
                adjustPackagePrice()
                isBundlePlan = it.isBundlePlan
            }
            setupViews()
            getPromotions()
        }
        logBeginCheckoutEvent()
    }

    /**
     * After validation, asks the user to confirm the order. On accept, savePreferences submits the
     * preferences and savePreferencesCallback then continues to performCheckout. Checkout runs
     * directly only when nothing was submitted.
     */
    private fun onConfirmButtonClick() {
        if (validateSelectionAndInput()) {
            DialogUtils.showOrientedDialog(
                activity, getString(R.string.label_confirm_your_order),
                getString(R.string.message_confirm_your_order),
                getString(R.string.btn_order),
                { if (!savePreferences()) { performCheckout() } },
                getString(R.string.btn_cancel), { dialog -> dialog.dismiss() }
            )
        }
    }

    /**
     * Logs the event and shows the device subscription confirmation. On confirm, postpaid flows
     * check out, installment flows register the installment, and all other flows start the ID scan
     * chain.
     */
    private fun onConfirmZaamClick() {
        if (!validateSelectionAndInput()) {
            return
        }
        AnalyticsTracker.logEvent2("New_Signup_Payment_Zension")
        val fragment = DeviceSubscriptionConfirmationDialog.newInstance(
            FeatureFlags2.isPostpaidFlow() || FeatureFlags2.isInstallmentFlow()
        )
        fragment.onConfirm = {
            if (FeatureFlags2.isPostpaidFlow()) {
                performCheckout()
            } else if (FeatureFlags2.isInstallmentFlow()) {
                registerInstallmentPayment()
            } else {
                startIdScan()
            }
        }
        fragment.show(parentFragmentManager, DeviceSubscriptionConfirmationDialog::class.java.simpleName)
    }

    /**
     * The help center opens at the rewards article. The other description handlers below follow
     * the same pattern with their own slugs.
     */
    private fun onLoyaltyRewardDescriptionClick() {
        DeepLinkRouter.openHelpCenterArticle(activity, "what-are-virgin-mobile-rewards")
    }

    private fun onPAYGDescriptionClick() {
        DeepLinkRouter.openHelpCenterArticle(activity, "payg-wallet-recharge")
    }

    private fun onPassportLimitationClick() {
        DeepLinkRouter.openHelpCenterArticle(activity, "passport-signup")
    }

    /**
     * Explains the roaming pass restrictions behind the unlimited-data note in a dialog.
     */
    private fun onUnlimitedRestrictionsNoteClick() {
        val title = getString(R.string.s4_12_Roaming_Pass_Title_Dialog)
        val body = getString(R.string.s4_12_Roaming_Pass_Body_Dialog)
        val action = getString(R.string.s4_12_Roaming_Pass_CTA_Got_It_Dialog)
        DialogUtils.showConfirmationDialog(activity, title, body, action)
    }

    /**
     * The tag set in onGetPaymentDetails gives the option. Pay now without a chosen method opens
     * the picker instead, and selectedPaymentOption stays unchanged. Otherwise the regular panel
     * replaces the Zaam panel, prices are recomputed for the option, and the choice is logged.
     */
    private fun onPaymentMethodClick(v: View) {
        val option: Int = v.tag as Int
        if (option == 1 && selectedPaymentMethod == null) {
            onChangePaymentMethodClicked()
        } else {
            binding.checkoutZaamBinding.root.hide()
            binding.checkoutRegularBinding.root.show()
            selectedPaymentOption = v.tag as Int
            adjustPackagePrice()
            adjustUI()
            viewModel.logAddPaymentInfoEvent(
                context,
                option,
                selectedPaymentMethod,
                packagePrice
            )
        }
    }

    /**
     * Installment flows pass the session's number details to the entry dialog. A product
     * commitment longer than one period is passed as the postpaid flag.
     */
    private fun onUsePromoCodeClick() {
        activity?.let {
            val products = if (FeatureFlags2.isPostpaidFlow())
                numberDetails
            else if (FeatureFlags2.isInstallmentFlow())
                SessionManager.getNumberDetails()
            else
                numberDetails
            var isPostpaidFlow =
                if (selectedProduct != null && selectedProduct!!.commitmentDuration > 1) true else false
            PromoCodeEntryDialogFragment.newInstance(
                products,
                isPostpaidFlow
            )
                .setOnPromotionCodeEntryListener(this)
                .show(it.supportFragmentManager, PromoCodeEntryDialogFragment.TAG)
        }
    }

    /**
     * Repeats the confirm path for the current option without the confirmation dialog. Zaam goes
     * through onConfirmZaamClick again. Other options submit preferences or, when there are none,
     * check out directly.
     */
    private fun onRetryClicked() {
        if (isHolderActivityAlive && isViewCreated) {
            if (selectedPaymentOption == 3) {
                onConfirmZaamClick()
            } else if (!savePreferences()) {
                performCheckout()
            }
        }
    }

    /**
     * Confirmation from the back dialog. It cancels the applied promotion as a logout, which ends
     * by restarting the flow at the welcome screen.
     */
    private fun onBackPressedConfirmed(dialog: AppDialog) {
        cancelUserPromotions(true)
    }

    /**
     * Opens the agreement document in the in-app legal web view, titled with the localized terms
     * link text.
     */
    private fun onTermsTextClick() {
        startActivity(Intent(
            activity,
            LegalStuffWebViewActivity::class.java
        ).apply {
            putExtra("EXTRA_TITLE", getString(R.string.s6_13_Terms_And_Conditions_Button_Link_3))
            putExtra("EXTRA_URL", "https://www.telecom-operator.example/legal_docs/consumer-services-agreement.pdf")
        })
    }

    /**
     * Gives the picker the payment methods, the amount from totalPrice (so PAYG shows its extra
     * charges), the current card and the wallet balance. The choice comes back through
     * onPaymentMethodSelected.
     */
    private fun onChangePaymentMethodClicked() {
        val userCreditCard = getUserCreditCard()
        val dialog = PaymentSelectionDialog.newInstance(
            viewModel.paymentMethods, totalPrice(),
            userCreditCard,
            viewModel.balanceDetails,
            FeatureFlags2.isBundleFlow(),
            false
        )
        dialog.setSelectedPaymentMethod(selectedPaymentMethod)
        dialog.setPaymentSelection(this)
        dialog.show(parentFragmentManager, PaymentSelectionDialog::class.java.simpleName)
    }

    /**
     * Switches to the Zaam checkout panel, shows the payment schedule on the first selection,
     * recomputes prices for option 3 and logs the choice.
     */
    private fun onZaamPaymentMethodClicked(view: View) {
        val viewBinding = binding
        ViewVisibility.show(viewBinding.checkoutZaamBinding.root)
        ViewVisibility.hide(viewBinding.checkoutRegularBinding.root)
        // The clicked view carries its payment option in its tag
        selectedPaymentOption = view.tag as Int
        if (needShowZaamOnClick) {
            showZaamInfo()
            needShowZaamOnClick = false
        }
        adjustPackagePrice()
        adjustUI()
        viewModel.logAddPaymentInfoEvent(context, selectedPaymentOption, selectedPaymentMethod, packagePrice)
    }

    /**
     * Marks card payments in the flow session, then starts the next flow step and reloads the
     * account info.
     */
    private fun proceedToConfirmationScreen() {
        if (selectedPaymentMethod?.type == PaymentMethodType.CARD) {
            val flowParameters = VirginApp.getFlowSession().params
            flowParameters["has_credit_card"] = true
        }
        VirginApp.getFlowSession().start(activity)
        VirginApp.getInstance().loadAccountInfo()
    }

    /**
     * Make a server call to the redeem promotion endpoint.
     *
     * @param code                The promo code that the user entered.
     * @param skipConfirmationDialog Whether skip showing the confirmation dialog.
     */
    private fun redeemPromoCode(code: String, skipConfirmationDialog: Boolean) {
        val promotionApi = ApiClient.getPromotionService(activity)

        promotionApi.redeemPromotion(
            numberDetails!!.mobileNumber.number, code, null
        ).enqueue(object : VirginCallback<PromotionResponse>() {
            override fun onSuccess(call: Call<PromotionResponse>, response: PromotionResponse?, rawResponse: Response<*>?) {
                if (!isHolderActivityAlive) {
                    return
                }
                // A reward type of UNKNOWN counts as a failure and gets the generic error dialog.
                // A null rewardDetails gives a null type, which also passes this check.
                if (response != null && response.rewardDetails?.type != PromotionType.UNKNOWN) {
                    handlePromoRedemption(response, !skipConfirmationDialog)
                    return
                }
                DialogUtils.showErrorDialog(activity, null as VirginError?)
            }

            override fun onError(call: Call<PromotionResponse>, errorBody: ResponseBody?, virginError: VirginError) {
                // Failed redemptions show the error dialog while the activity is alive
                if (isHolderActivityAlive) {
                    DialogUtils.showErrorDialog(activity, virginError)
                }
            }
        })
    }

    /**
     * Fetches a Cardinal session and device data, and keeps the session and fingerprint id for the
     * 3-D Secure follow-up. It then pays the plans with the card's token, holder name and CVV, and
     * the expiry split into MM and yyyy. Without a card nothing is sent.
     */
    private fun registerCreditCardAndCompleteSignUp() {
        CardinalAuthenticator().fetchCyberSourceJwt(activity, null) { cardinal, deviceData, deviceFingerprintSessionId ->
            this.cardinal = cardinal
            this.deviceFingerprintSessionId = deviceFingerprintSessionId
            val userCreditCard = getUserCreditCard()
            if (userCreditCard != null) {
                setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
                val locale = Locale.US
                ApiClient.getPaymentService(activity)
                    .payPlansWithAlias(
                        userCreditCard.cardJwtToken,
                        userCreditCard.holderName,
                        userCreditCard.cvv,
                        SimpleDateFormat("MM", locale).format(userCreditCard.expiryDate),
                        SimpleDateFormat("yyyy", locale).format(userCreditCard.expiryDate),
                        deviceData,
                        deviceFingerprintSessionId
                    ).enqueue(addCreditCardCallback)
            }
        }
    }

    private fun registerInstallmentPayment() {
        viewModel.requestRegisterInstallment()
    }

    /**
     * Builds and starts a PaymentProcessor for the current option: option 1 uses the selected
     * method's type, 2 pay on delivery, and ZAAM its own type. Option 0 leaves the type null. The
     * amount is always the package total, not totalPrice.
     */
    private fun payForPlan(cvv: String?, skipPendingPaymentCheck: Boolean) {
        var paymentMethodType: PaymentMethodType? = null

        when (selectedPaymentOption) {
            1 -> paymentMethodType = selectedPaymentMethod?.type
            2 -> paymentMethodType = PaymentMethodType.PAYMENT_ON_DELIVERY
            ZAAM -> paymentMethodType = PaymentMethodType.ZAAM
        }

        paymentProcessor = PaymentProcessor.Builder(activity as AppCompatActivity?)
                .setChannel(ProductType.CHILD_SUBSCRIPTION)
                .setPaymentMethod(paymentMethodType)
                .setMsisdn(numberDetails?.mobileNumber?.number.orEmpty())
                .setBillingAddress(cvv)
                .setThreeDsHandler(googlePayManager)
                .setSaveCard(skipPendingPaymentCheck)
                .setPlanIds(viewModel.planIds)
                .setCallback(this)
                .setAmount(packagePrice.totalPrice.totalPrice.toDouble())
                .build()
                .start()
    }

    /**
     * Option 1 is handled only in new-signup and add-line flows. New signup dispatches by method
     * type (card, voucher or Google Pay, and other types do nothing). Add-line goes through
     * PaymentProcessor. Option 2 records pay on delivery. Option 3 pays here only in add-line
     * flows.
     */
    private fun performCheckout() {

        if (selectedPaymentOption == 1) {
            // Without a chosen method the picker opens, and checkout waits for the user to confirm
            // again.
            if (FeatureFlags2.isNewSignupFlow()) {
                if (selectedPaymentMethod == null) {
                    onChangePaymentMethodClicked()
                } else {
                    when (selectedPaymentMethod?.type) {
                        PaymentMethodType.CARD -> {
                            registerCreditCardAndCompleteSignUp()
                        }
                        PaymentMethodType.VOUCHER -> {
                            startVoucherPaymentActivity()
                        }
                        PaymentMethodType.GOOGLE_PAY -> {
                            executeGooglePay()
                        }
                        else -> {}
                    }
                }
            } else if (FeatureFlags2.isAddLineFlow()) {
                // For example, a balance of 30 against a total of 45 counts as too low and opens
                // the picker. A missing balance counts as 0.
                val remainingBalance = viewModel.balanceDetails?.currentBalance?.remainingBalance ?: 0.0
                // A wallet that cannot cover the total needs another payment method
                if (selectedPaymentMethod == null ||
                    (selectedPaymentMethod?.type == PaymentMethodType.WALLET && remainingBalance < packagePrice.totalPrice.totalPrice)
                ) {
                    onChangePaymentMethodClicked()
                } else {
                    performTransaction(null, false)
                }
            }
        } else if (selectedPaymentOption == 2) {
            setPaymentMethod()
        } else if (selectedPaymentOption == ZAAM && FeatureFlags2.isAddLineFlow()) {
            performTransaction(null, false)
        }
    }

    /**
     * Any result other than RESULT_OK ends the chain here without a message. The details are read
     * with the API 33 typed getter or the deprecated one, and then stored in the view model for
     * confirmInstallmentPayment.
     */
    private fun onInstallmentWebResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        AnalyticsTracker.logEvent2("New_Signup_Zension_Complete")

        val installmentRegisterFinishedIntent = result.data

        var installmentRegistrationDetails: InstallmentRegistrationDetails? = null
        if (installmentRegisterFinishedIntent != null) {
            installmentRegistrationDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                installmentRegisterFinishedIntent.getParcelableExtra(
                    "EXTRA_INSTALLMENT_REG_DETAILS",
                    InstallmentRegistrationDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                installmentRegisterFinishedIntent.getParcelableExtra<Parcelable>("EXTRA_INSTALLMENT_REG_DETAILS") as? InstallmentRegistrationDetails
            }
        }
        // Stored even when null. confirmInstallmentPayment then sends a null order id.
        viewModel.registrationDetails = installmentRegistrationDetails
        if (FeatureFlags2.isNewSignupFlow()) {
            // Payment is confirmed here only when no preferences had to be submitted
            if (!savePreferences()) {
                confirmInstallmentPayment()
            }
        } else if (FeatureFlags2.isAddLineFlow()) {
            confirmInstallmentPayment()
        }
    }

    /**
     * A successful scan puts its results into the flow session under DATA_ID_DETAILS and opens the
     * results screen with the ZAAM method code, asking it to return every error. A cancelled scan
     * ends the chain.
     */
    private fun onScanIdZaamResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val scanFinishedIntent = result.data
            var idScanResults: IDScanResults? = null
            if (scanFinishedIntent != null) {
                idScanResults = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    scanFinishedIntent.getParcelableExtra("EXTRA_ID_SCAN_RESULTS", IDScanResults::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    scanFinishedIntent.getParcelableExtra<Parcelable>("EXTRA_ID_SCAN_RESULTS") as? IDScanResults
                }
            }
            val flowParameters = VirginApp.getFlowSession().params
            flowParameters["DATA_ID_DETAILS"] = idScanResults

            val intent = Intent(requireActivity(), InstallmentsIDScanResultsActivity::class.java)
            intent.putExtra("EXTRA_RETURN_ALL_ERRORS", true)
            intent.putExtra("EXTRA_PAYMENT_METHOD_ID", PaymentMethodType.ZAAM.code.toString())
            registerScanResultZaamCallback.launch(intent)
        }
    }

    /**
     * On approval, the finalize dialog opens with the registration details that the results screen
     * returned.
     */
    private fun onScanResultZaam(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                AnalyticsTracker.logEvent2("New_Signup_Zension_ID_approved")
                val installmentRegisterFinishedIntent = result.data
                var installmentRegistrationDetails: InstallmentRegistrationDetails? = null
                if (installmentRegisterFinishedIntent != null) {
                    installmentRegistrationDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        installmentRegisterFinishedIntent.getParcelableExtra(
                            "EXTRA_RESULT",
                            InstallmentRegistrationDetails::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        installmentRegisterFinishedIntent.getParcelableExtra<Parcelable>("EXTRA_RESULT") as? InstallmentRegistrationDetails
                    }
                }
                toFinalizeZaamFlow(installmentRegistrationDetails)
            }
            // The ID scan is to be repeated
            545454 -> {
                startIdScan()
            }
            // The ID was rejected
            1231231 -> {
                AnalyticsTracker.logEvent2("New_Signup_Zension_ID_disapproved")

                val intent = Intent(requireActivity(), RegistrationIDScanFailureActivity::class.java)
                intent.putExtra("EXTRA_FAILURE_TYPE", 4)
                startActivity(intent)
            }
        }
    }

    /**
     * Clears the skip flag for the MOI passport step, so a later pass through the flow decides
     * again.
     */
    private fun resetMoiDecision() {
        val flowParameters = VirginApp.getFlowSession().params
        flowParameters["should_skip_moi_passport"] = false
    }

    /**
     * Submits the consent and the preferences chosen on the screen.
     *
     * @return true if preferences were submitted
     */
    private fun savePreferences(): Boolean {
        val viewBinding = binding
        val list = ArrayList<Preference>()
        val preference = Preference()
        preference.id = 10
        preference.value = "false"
        preference.labelContent = viewBinding.keepMeInformedLabel.text.toString()
        if (viewBinding.keepMeInformedCheckBox.isChecked) {
            preference.value = "true"
        }
        list.add(preference)
        // preferences is null only before the first setupViews pass. In that case the list is not
        // stored and the method returns false.
        preferences?.preferences = list
        if (viewBinding.agreeTermsCheckBox.isChecked) {
            val consentDetails = legalStuffConsentDetails
            if (consentDetails != null) {
                submitConsent(consentDetails)
            }
        }
        if (!preferences?.preferences.isNullOrEmpty()) {
            val preferencesJson = Gson().toJson(preferences!!.preferences)
            submitPreferences(preferencesJson)
            return true
        }
        return false
    }

    /**
     * Registers the payment method for the number picked per flow. Option 1 sends the selected
     * method, which must be set by now, and any other option sends pay on delivery.
     * setPaymentMethodCallback then commits the number.
     */
    private fun setPaymentMethod() {
        setProgressDialogVisibility(true, R.string._finalizing_the_order)
        val paymentService = ApiClient.getPaymentService(activity)
        val msisdn = if (FeatureFlags2.isAddLineFlow()) {
            numberDetails?.mobileNumber?.number ?: ""
        } else if (FeatureFlags2.isSessionNumberFlow()) {
            SessionManager.getNumberDetails()?.mobileNumber?.number ?: ""
        } else {
            numberDetails?.mobileNumber?.number ?: ""
        }
        val paymentMethodType = if (selectedPaymentOption == 1) {
            selectedPaymentMethod!!.type
        } else {
            PaymentMethodType.PAYMENT_ON_DELIVERY
        }
        paymentService.setPaymentMethod(msisdn, paymentMethodType.code).enqueue(setPaymentMethodCallback)
    }

    /**
     * Shows or hides the progress dialog with the default finalizing text.
     */
    private fun setProgressDialogVisibility(show: Boolean) {
        setProgressDialogVisibility(show, 0)
    }

    /**
     * While loading, the plan rows and the total are hidden and the terms box is disabled, so the
     * order cannot be agreed to before prices are known.
     */
    private fun setVisibilityOfBundlesProgress(show: Boolean) {
        val viewBinding = binding
        if (isHolderActivityAlive && isViewCreated) {
            ViewVisibility.setVisible(viewBinding.dataPlanValueView, !show)
            ViewVisibility.setVisible(viewBinding.localPlanValueView, !show)
            ViewVisibility.setVisible(viewBinding.internationalPlanValueView, !show)
            ViewVisibility.setVisible(viewBinding.monthlyPlanTotalLayout, !show)
            viewBinding.agreeTermsCheckBox.isEnabled = !show
        }
    }

    /**
     * Looks for a BROADBAND_DEVICE plan with extra details. When one exists, it shows the device
     * block and the upgrade summary, hides the first passport note and replaces the second legal
     * text with the commitment-specific one. Otherwise both device blocks are hidden.
     */
    private fun setupIphoneSection() {

        val plan = savedNumberPlan?.plans?.firstOrNull {
            it.type == PlanType.BROADBAND_DEVICE
        }

        binding.apply {
            if (plan?.extraDetails != null) {
                iPhoneDetailsLayout.show()

                iPhoneDeviceNameLabel.text = plan.extraDetails?.name ?: ""
                iPhoneStorageValueLabel.text = plan.extraDetails?.storage ?: ""
                iPhoneColorValueLabel.text = plan.extraDetails?.colour ?: ""
                iPhonePriceLabel.text = plan.price.originalPriceWithoutVATFormatted

                // the first non-empty entry of the comma-separated image list is shown
                Picasso.get().load(
                    plan.extraDetails?.imagesRootPath + plan.extraDetails?.images?.split(",".toRegex())
                        ?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                        ?.get(0)
                )
                    .into(iPhoneImage)

                passportLimitation1Layout.hide()
                // The commitment duration fills the placeholder of the device terms text.
                // selectedProduct is expected to be set whenever a device plan exists.
                HtmlUtils.setClickableText(
                    activity,
                    getString(
                        R.string.s4_12_Payment_Signup_Label_Terms2VIP,
                        selectedProduct!!.commitmentDuration
                    ),
                    passportLimitation2Label
                )

                upgradePlan.vglUpgradePlanContainerUpgradePlan.show()
                upgradePlan.lblUpgradePlanTitle.text = plan.extraDetails?.name ?: ""
                upgradePlan.lblUpgradePlanMonthlyAmount.text = plan.price.originalPriceWithoutVATFormatted

                upgradePlan.lblUpgradePlanUpfrontAmountValue.text =
                    packagePrice!!.planTotalPrice.originalPriceWithoutVATFormatted

            } else {
                iPhoneDetailsLayout.hide()
                upgradePlan.vglUpgradePlanContainerUpgradePlan.hide()
            }
        }
    }

    /**
     * Draws the pay-now label and icon for the selected method. With no method, the change button
     * is hidden. Cards show their last four digits with the card type icon sized 24 by 17 dp, so a
     * number ending in 4321 appears as **** 4321. Numbers of four digits or fewer keep the
     * previous text.
     */
    private fun setupPaymentDetails() {
        binding.apply {
            if (selectedPaymentMethod == null) {
                changePaymentMethodButton.hide()
                return
            } else {
                changePaymentMethodButton.show()
            }
            when (selectedPaymentMethod!!.type) {
                PaymentMethodType.CARD -> {
                    val paymentCard = getUserCreditCard()
                    if (paymentCard == null || paymentCard.isEmpty()) {
                        payNowDetailsLabel.setText(R.string.label_payment_method_cc)
                        payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        val cardNumber = paymentCard.cardNumber
                        if (cardNumber != null && cardNumber.length > 4) {
                            payNowDetailsLabel.text =
                                String.format("**** %s", cardNumber.substring(cardNumber.length - 4))
                            val context = requireContext()
                            val icon = ContextDrawableUtils.getDrawable(context, paymentCard.cardType.iconResId)
                            icon?.setBounds(
                                0,
                                0,
                                DimensionUtils.dpToPx(24f, getContext()).toInt(),
                                DimensionUtils.dpToPx(17f, getContext()).toInt()
                            )
                            payNowDetailsLabel.setCompoundDrawablesRelative(icon, null, null, null)
                        }
                    }
                }

                PaymentMethodType.WALLET -> {
                    payNowDetailsLabel.setText(R.string.label_balance_wallet)
                    payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_payment_wallet, 0, 0, 0
                    )
                }

                PaymentMethodType.VOUCHER -> {
                    payNowDetailsLabel.setText(R.string.label_voucher_payment)
                    payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_payment_voucher, 0, 0, 0
                    )
                }

                PaymentMethodType.GOOGLE_PAY -> {
                    payNowDetailsLabel.setText(R.string.label_payment_method_google_pay)
                    payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_google_pay, 0, 0, 0
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Redraws the whole screen from the current fields and can run many times. Before saved plans
     * arrive, it shows the monthly defaults and hides the blocks that depend on the product.
     */
    private fun setupViews() {
        val binding = binding
        if (!isHolderActivityAlive) {
            return
        }

        var rewards: RewardsCollection = NumberConfirmationAnalytics.getRewardsOrEmpty(savedNumberPlan)
        // The below means there is no MNP.
        if (numberTransferOperator == 0) {
            isMNPOperation = false
            binding.mobileLabel.text = if (numberDetails != null) numberDetails!!.mobileNumber.numberForDisplay else ""
        } else {
            //Number transfer
            isMNPOperation = true
            binding.mobileLabel.text = if (numberTransferDetails != null) numberTransferDetails!!.mobileNumber.numberForDisplay else ""
        }
        // The analytics screen name waits for this first pass, so the update is triggered once,
        // here.
        if (!flagMNPUpdated) {
            flagMNPUpdated = true
            invokeAnalyticsScreenUpdate()
        }
        // The partnership menu item depends on the product and plans, so the options menu is
        // rebuilt on every redraw.
        activity?.invalidateOptionsMenu()
        binding.checkoutRegularBinding.vatTitle.setText(getString(R.string.s4_12_Payment_Signup_Label_Taxes, businessConfig.vatPercentage.toString() + ""))
        if (packagePlans != null) {

            // Each plan fills its row and records its values. DATA sets dataValue and dataUnit,
            // and the voice types set their value and unit texts. Free rewards of the same type
            // are added to the row.
            for (plan in packagePlans!!) {
                var planValueTextView: PlanValueTextView? = null
                when (plan.type) {
                    PlanType.DATA -> {
                        planValueTextView = binding.dataPlanValueView
                        dataValue = plan.value
                        dataUnit = plan.unitFormattedLong
                    }
                    PlanType.VOICE_LOCAL -> {
                        planValueTextView = binding.localPlanValueView
                        localValue = plan.valueFormatted
                        localUnit = plan.unitFormattedLong
                    }
                    PlanType.VOICE_INTERNATIONAL -> {
                        planValueTextView = binding.internationalPlanValueView
                        internationalValue = plan.valueFormatted
                        internationalUnit = plan.unitFormattedLong
                    }
                    else -> {}
                }
                planValueTextView?.setPlanDetails(plan, rewards.getFreePlanRewardsTotalValue(plan.type))
            }
            // A data value of -1, on the plan or in the free data rewards, shows the
            // unlimited-data warning note. Any other value hides it.
            if (dataValue == -1.0f || rewards.getFreePlanRewardsTotalValue(PlanType.DATA) == -1.0f) {
                HtmlUtils.setHtml(activity, getString(R.string.s4_12_Payment_Signup_Label_PlanUnlimitedDataWarning), binding.unlimitedDataRestrictionsNoteLabel)
                show(binding.unlimitedDataRestrictionsNoteLayout)
            } else {
                hide(binding.unlimitedDataRestrictionsNoteLayout)
            }
        }

        // VIP titles use the vanity level and the commitment, and PAYG uses its own label. A
        // commitment of 1 is monthly, 0 uses the first plan's validity in days, and larger values
        // use the commitment count with a monthly price subtitle. For example, a commitment of 12
        // gives the 12-period title and a subtitle with the monthly price.
        if (selectedProduct != null) {
            if (selectedProduct!!.productCategory == CustomerSegment.VIP) {
                val s = getString(R.string.s4_12_Payment_Signup_Label_VIPPlanCommitment, selectedProduct!!.vanityLevel?.getName(), selectedProduct!!.commitmentDuration)
                binding.monthlyPlanTitleLabel.text = s
                binding.checkoutZaamBinding.zaamPlanLabel.text = s
                binding.checkoutRegularBinding.planLabel.text = s
                hide(binding.monthlyPlanSubtitleLabel)
            } else if (selectedProduct!!.productCategory == CustomerSegment.PAYG) {
                binding.monthlyPlanTitleLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG)
                binding.checkoutZaamBinding.zaamPlanLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG)
                binding.checkoutRegularBinding.planLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG)
                hide(binding.monthlyPlanSubtitleLabel)
            } else {
                if (selectedProduct!!.commitmentDuration == 1) {
                    binding.monthlyPlanTitleLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                    binding.checkoutZaamBinding.zaamPlanLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                    hide(binding.monthlyPlanSubtitleLabel)
                    binding.checkoutRegularBinding.planLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                } else {
                    var s = ""
                    if (selectedProduct!!.commitmentDuration == 0) {
                        s = getString(R.string.s4_12_Payment_Signup_Label_PlanCommitmentInDays, packagePlans?.get(0)?.validity?.toInt())
                    } else {
                        val commitment = selectedProduct!!.commitmentDuration
                        s = getString(R.string.s4_12_Payment_Signup_Label_PlanCommitment, FormatUtils.formatIntPadded(commitment, 1).toInt())
                    }
                    binding.monthlyPlanTitleLabel.text = s
                    binding.monthlyPlanSubtitleLabel.text = getString(R.string.label_payment_confirmation_plan_subtitle, FormatUtils.formatIntPadded(selectedProduct!!.commitmentDuration, 1), packagePrice.monthlyPrice.originalPriceWithoutVATFormatted)
                    show(binding.monthlyPlanSubtitleLabel)
                    binding.checkoutZaamBinding.zaamPlanLabel.text = s
                    binding.checkoutRegularBinding.planLabel.text = s
                }
            }
            // Tourist products then override the top title with the first plan's validity,
            // whatever branch ran above.
            if (selectedProduct?.productCategory == CustomerSegment.TOURISTS) {
                binding.monthlyPlanTitleLabel.text = getString(R.string.s4_12_Payment_Signup_Label_TouristPlan, packagePlans?.get(0)?.validity?.toInt())
            }
        } else {
            binding.monthlyPlanTitleLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
            binding.checkoutRegularBinding.planLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
            hide(binding.monthlyPlanSubtitleLabel)
        }
        // The discount appears only when packagePrice has a discount and the rewards hold a price
        // discount. Amount discounts show the discount amount with a negative currency label.
        // Percent discounts show value times 100, so 0.15 appears as -15% with no currency.
        val priceDiscountReward = rewards.priceDiscountReward
        if (packagePrice.hasDiscount() && priceDiscountReward != null) {
            show(binding.checkoutRegularBinding.promoLayout)
            show(binding.checkoutRegularBinding.discountRow)
            show(binding.checkoutZaamBinding.zaamPromoGroup)
            if (priceDiscountReward.category == DiscountType.AMOUNT_DISCOUNT) {
                binding.checkoutRegularBinding.promoValueLabel.text = packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted
                binding.checkoutZaamBinding.zaamPromoValueLabel.text = packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted
                binding.checkoutRegularBinding.promoCurrencyLabel.setText(R.string.label_currency_uae_negative)
                binding.checkoutZaamBinding.zaamPromoAedLabel.setText(R.string.label_currency_uae_negative)
            } else if (priceDiscountReward.category == DiscountType.PERCENT_DISCOUNT) {
                binding.checkoutRegularBinding.promoValueLabel.text = String.format("-%s%%", FormatUtils.formatDecimal((priceDiscountReward.value * 100).toDouble()))
                binding.checkoutRegularBinding.promoCurrencyLabel.text = ""
                binding.checkoutZaamBinding.zaamPromoValueLabel.text = String.format("-%s%%", FormatUtils.formatDecimal((priceDiscountReward.value * 100).toDouble()))
                binding.checkoutZaamBinding.zaamPromoAedLabel.text = ""
            }
        } else {
            hide(binding.checkoutRegularBinding.promoLayout)
            hide(binding.checkoutRegularBinding.discountRow)
            hide(binding.checkoutZaamBinding.zaamPromoGroup)
        }
        if (selectedProduct != null) {
            // Uses totalPrice(), so PAYG products show their extra charges. A total of zero or
            // less shows the free layout instead of the amount.
            val totalPrice = totalPrice()
            if (totalPrice.totalPrice > 0) {
                show(binding.checkoutRegularBinding.totalPriceLayout)
                hide(binding.checkoutRegularBinding.freeTotalLayout)
                binding.checkoutRegularBinding.priceTotalIntegerLabel.text = totalPrice.totalPriceIntegerPart
                binding.checkoutRegularBinding.priceTotalFractionLabel.text = totalPrice.totalPriceFractionPart
            } else {
                hide(binding.checkoutRegularBinding.totalPriceLayout)
                show(binding.checkoutRegularBinding.freeTotalLayout)
            }
            binding.checkoutRegularBinding.vatIntegerLabel.text = totalPrice.vatIntegerPart
            binding.checkoutRegularBinding.vatFractionLabel.text = totalPrice.vatFractionPart


            // With a discount, the subtotal and plan price show the original total before the
            // discount. Without one, the subtotal comes from the payable total and the plan price
            // from the plan total.
            if (packagePrice.hasDiscount()) {
                binding.checkoutRegularBinding.priceSubtotalLabel.text = packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
                binding.checkoutRegularBinding.priceSubtotalLabel.text = packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
                binding.checkoutRegularBinding.planPriceLabel.text = packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
            }else{
                binding.checkoutRegularBinding.priceSubtotalLabel.text = totalPrice.originalPriceWithoutVATFormatted
                binding.checkoutRegularBinding.priceSubtotalLabel.text = totalPrice.originalPriceWithoutVATFormatted
                binding.checkoutRegularBinding.planPriceLabel.text = packagePrice.planTotalPrice.originalPriceWithoutVATFormatted
            }
        }

        // The legal box feature flag chooses between the longer legal box text and the short agree
        // label.
        val htmlStringResourceId: Int = if (FeatureFlags2.isLegalBoxEnabled()) R.string.s4_12_Payment_Signup_Label_LegalBox else R.string.label_legal_agree

        HtmlUtils.setHtmlRes(activity, htmlStringResourceId, binding.agreeTermsLabel)
        binding.checkoutRegularBinding.includedFreeSimLabel.setLabel(getString(R.string.s4_12_Payment_Signup_Label_DelivCharges))
        binding.checkoutRegularBinding.includedFreeSimLabel.setLabelVisible(!FeatureFlags2.isFreeSimDeliveryEnabled())
        binding.checkoutZaamBinding.includedFreeSimLabel.setLabel(getString(R.string.s4_12_Payment_Signup_Label_DelivCharges))
        binding.checkoutZaamBinding.includedFreeSimLabel.setLabelVisible(!FeatureFlags2.isFreeSimDeliveryEnabled())
        adjustPromoCodeButtonVisibility()
        // The first free offer row needs a saved plan, the feature enabled in the configuration
        // and a matching reward. The freebies container is shown when either offer row is visible.
        if (savedNumberPlan != null && businessConfig.isAnghamiEnabled()) {
            binding.anghamiFreebieLayout.setVisibleOrGone(rewards.anghamiReward != null)
        } else {
            hide(binding.anghamiFreebieLayout)
        }
        binding.entertainerLabel.setLabel(getString(R.string.s4_12_Payment_SignupEntertainer_Label_Name))
        binding.entertainerFreebieLayout.setVisibleOrGone(rewards.entertainerReward != null)
        binding.freebiesLayout.setVisibleOrGone(binding.anghamiFreebieLayout.visibility == View.VISIBLE || binding.entertainerFreebieLayout.visibility == View.VISIBLE)
        binding.keepMeInformedContainer.setVisibleOrGone(businessConfig.isShowMarketingCheckbox())

        // A fresh, empty Preferences on every redraw. savePreferences fills it right before
        // submission.
        preferences = Preferences()

        // The PAYG block shows the recharge amount from the extra charges. It is hidden for other
        // products and when no product is known.
        if(selectedProduct != null) {
            if (selectedProduct!!.productCategory == CustomerSegment.PAYG) {
                HtmlUtils.setHtmlRes(activity, R.string.s4_12_Payment_Signup_Label_PAYG_Info, binding.paygRechargeDescLabel)
                binding.paygRechargeValueLabel.text = FormatUtils.buildSizedText(activity, R.string.label_price_positive, packagePrice.extraCharges.amount.totalPriceFormatted, 1.3f)
                show(binding.paygLayout)
            }else{
                hide(binding.paygLayout)
            }
        }else{
            hide(binding.paygLayout)
        }

        // The loyalty block appears only for a positive point count, padded by formatIntPadded.
        if (loyaltyPoints != null) {
            if (loyaltyPoints!!.points > 0) {
                HtmlUtils.setHtmlRes(activity, R.string.s4_12_Payment_Signup_Label_Loyalty_Info, binding.loyaltyRewardDescLabel)
                binding.loyaltyRewardPointsLabel.text = getString(R.string.s4_12_Payment_Signup_Label_Loyalty_Points, FormatUtils.formatIntPadded(loyaltyPoints!!.points, 1))
                show(binding.loyaltyRewardLayout)
            }else{
                hide(binding.loyaltyRewardLayout)
            }
        }else{
            hide(binding.loyaltyRewardLayout)
        }
        HtmlUtils.setHtml(requireActivity(), getString(R.string.s4_12_Payment_Signup_Label_DNCR), binding.keepMeInformedLabel)
        setupIphoneSection()
        setupZaamCheckout()
    }

    /**
     * Fills the Zaam panel from the view model's zension timeline. Each amount goes through
     * formatAmount even while the timeline is still null.
     */
    private fun setupZaamCheckout() {
        val binding = this.binding
        binding.checkoutZaamBinding.zaamPlanPriceLabel.text = packagePrice.planTotalPrice.originalPriceWithoutVATFormatted
        binding.checkoutZaamBinding.deviceSubscriptionPriceLabel.text = viewModel.zensionDetailsTimeline?.subscriptionPriceVatExc.formatAmount()
        binding.checkoutZaamBinding.zaamPriceSubtotalLabel.text = viewModel.zensionDetailsTimeline?.firstPaymentVatExc.formatAmount()
        binding.checkoutZaamBinding.zaamVatLabel.text = getString(R.string.s4_12_Payment_Signup_Label_Taxes, businessConfig.vatPercentage.toString() + "")
        binding.checkoutZaamBinding.zaamVatValueLabel.text = viewModel.zensionDetailsTimeline?.firstPaymentVatAmount.formatAmount()
        binding.checkoutZaamBinding.zaamPriceTotalLabel.text = viewModel.zensionDetailsTimeline?.firstPayment.formatAmount()
    }

    /**
     * Cannot be dismissed without a choice. Accepting clears the stored numbers, resets the
     * feature flags and asks the server for the flow status, and FlowInfoCallback takes over with
     * a preparing dialog.
     */
    private fun showBookingExpiredMessage() {
        DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Title),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Body),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Button_NewNumber),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        if (!isHolderActivityAlive) {
                            return
                        }
                        NumberStore.clearStoredNumbers()
                        FeatureFlags2.reset()
                        val call = ApiClient.flow(activity).getFlowStatus()
                        call.enqueue(
                                FlowInfoCallback(this@NumberBookingConfirmationFragment)
                                        .showDialogWithTitle(activity, R.string._preparing, R.string._please_wait))
                    }
                },
                false
        )
    }

    /**
     * Marks the registry notice as shown and offers a link to the help article about the registry.
     */
    private fun showDoNotCallRegistry() {
        KeepMeInformedShowBefore = true

        DialogUtils.showConfirmationDialog(
            activity,
            getString(R.string.s4_12_Payment_Signup_Popup_SpamBox_Title),
            getString(R.string.s4_12_Payment_Signup_Popup_SpamBox_Body),
            getString(R.string.s4_12_Payment_Signup_Popup_Button_SpamBox_GotIt), { dialog -> dialog.dismiss() },
            getString(R.string.s4_12_Payment_Signup_Popup_Button_SpamBox_LearnMore),
            { dialog ->
                dialog.dismiss()
                DeepLinkRouter.openHelpCenterArticle(requireActivity(), "what-is-do-not-call-registry-dncr")
            }, false
        )
    }

    /**
     * Shows the Zaam payment schedule for the current package price.
     */
    private fun showZaamInfo() {
        val detailsTimeline = viewModel.zensionDetailsTimeline
        val dialog =
            DeviceSubscriptionScheduleDialogFragment.newInstance(detailsTimeline, packagePrice)
        dialog.show(parentFragmentManager, DeviceSubscriptionScheduleDialogFragment::class.java.simpleName)
    }

    /**
     * Shows an explanation first. Its button launches the EID scan without the front side and
     * without the age check, asking for the result to come back to the given launcher.
     */
    private fun startIDScan(registerForActivityResult: ActivityResultLauncher<Intent>) {
        DialogUtils.showAnimationDialog(
            activity,
            getString(R.string.Generic_IDScanInfoPopup_Label_Title),
            getString(R.string.Generic_IDScanInfoPopup_Label_Body),
            "id_update_in_progress",
            getString(R.string.Generic_IDScanInfoPopup_Button_CTA), { dialog ->
                val intent = Intent(requireActivity(), VerificationScanActivity::class.java)
                intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
                intent.putExtra("EXTRA_SKIP_FRONT_SIDE", true)
                intent.putExtra("EXTRA_RETURN_RESULT", true)
                intent.putExtra("EXTRA_SKIP_UNDERAGE_CHECK", true)
                registerForActivityResult.launch(intent)
            }
        )
    }

    /**
     * Starts the Zaam chain: the ID scan, then the results screen, then the finalize dialog, then
     * the installment web flow.
     */
    private fun startIdScan() {
        startIDScan(registerScanIDZaamCallback)
    }

    /**
     * Opens the installment web viewer with the registration details. Its result comes back
     * through the given launcher.
     */
    private fun startInstallmentWebFlow(
        installmentRegistrationDetails: InstallmentRegistrationDetails?,
        registerForActivityResult: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(requireActivity(), InstallmentsWebViewerActivity::class.java)
        intent.putExtra("EXTRA_INSTALLMENT_REG_DETAILS", installmentRegistrationDetails)
        registerForActivityResult.launch(intent)
    }

    /**
     * Passes the package total, the number details chosen per flow and the plans. The result comes
     * back as REQUEST_CODE_VOUCHER_PAYMENT in onActivityResult.
     */
    private fun startVoucherPaymentActivity() {
        val numberDetails =
            if (FeatureFlags2.isNewSimFlow()) (this.numberDetails)
            else if (FeatureFlags2.isSessionNumberFlow()) SessionManager.getNumberDetails()
            else (this.numberDetails)
        val intent = Intent(activity, NumberBookingRechargeVoucherActivity::class.java)
        intent.putExtra("EXTRA_PLAN_PRICE", packagePrice.totalPrice)
        intent.putExtra("EXTRA_NUMBER_DETAILS", numberDetails)
        intent.putExtra("EXTRA_PLANS", savedNumberPlan!!.plans)
        startActivityForResult(intent, REQUEST_CODE_VOUCHER_PAYMENT)
    }

    /**
     * Scrolls to the bottom and shakes the view sideways with shrinking offsets of 40, 25 and 12
     * pixels before it settles at 0.
     */
    private fun startWarningAnimation(view: View) {
        binding.mainScrollView.scrollTo(0, binding.mainScrollView.bottom) //just to make ill visible

        val alert = AnimatorSet()
        alert.play(
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                40f,
                -40f,
                40f,
                -40f,
                25f,
                -25f,
                12f,
                -12f,
                0f
            )
        )
        alert.start()
    }

    /**
     * Builds the submission for the current number, serializes it with Gson and sends it with a
     * NoOpCallback, so the order flow does not wait for it.
     */
    private fun submitConsent(consentDetails: ConsentDetails) {
        val number = numberDetails?.mobileNumber?.number
        val submissionDetails: ConsentSubmissionDetails = consentDetails.getSubmissionDetails(number)
        val json = Gson().toJson(submissionDetails)
        ApiClient.getConsentService(activity).submitConsent(json).enqueue(NoOpCallback())
    }

    /**
     * The number comes from numberDetails in the new-SIM flow, or from the stored SIM details when
     * a profile is cached. With neither, nothing is sent.
     */
    private fun submitPreferences(preferencesJson: String) {
        val number = if (FeatureFlags2.isNewSimFlow() and (numberDetails != null)) {
            numberDetails!!.mobileNumber.number
        } else if (SessionManager.getUserProfile() != null) {
            NumberStore.getSimDetails().mobileNumber2.number
        } else {
            null
        }
        if (number == null) {
            return
        }
        // The waiting dialog is tied to the callback, which continues with installment
        // confirmation or checkout.
        ApiClient.getPreferencesService(activity).updatePreferences(number, preferencesJson)
            .enqueue(savePreferencesCallback.showDialogWithTitle(activity, R.string._saving, R.string._please_wait))
    }

    /**
     * Shows the finalize dialog. Confirming logs the start and opens the installment web flow with
     * the approved details.
     */
    private fun toFinalizeZaamFlow(installmentRegistrationDetails: InstallmentRegistrationDetails?) {
        val dialog = FinalizeDeviceSubscriptionDialog.newInstance()
        dialog.onConfirm = {
            AnalyticsTracker.logEvent2("New_Signup_Zension_Start")
            startInstallmentWebFlow(installmentRegistrationDetails, registerInstallmentWebResult)
        }
        dialog.show(parentFragmentManager, FinalizeDeviceSubscriptionDialog::class.java.simpleName)
    }

    // PAYG products are charged their extra charges instead of the package total
    private fun totalPrice(): Price {
        val selectedProduct = this.selectedProduct
        if (selectedProduct != null && selectedProduct.productCategory == CustomerSegment.PAYG
            && packagePrice.extraCharges != null && packagePrice.extraCharges.amount != null
        ) {
            return packagePrice.extraCharges.amount!!
        }
        return packagePrice.totalPrice!!
    }

    /**
     * The card note appears only after the plans load, under pay now, for card payments.
     */
    private fun updatePaymentNote() {
        val labelPaymentNotes: TextView = binding.checkoutRegularBinding.paymentNotesLabel
        val visible = showPaymentNotesLabel && selectedPaymentOption == 1 &&
                selectedPaymentMethod?.type == PaymentMethodType.CARD
        ViewVisibility.setVisible(labelPaymentNotes, visible)
    }

    /**
     * For example, with eSIM enabled a dataValue of 5 qualifies, while 2 or -1 does not.
     */
    private fun userFitEsimPromo(): Boolean {
        return AppConfig.getInstance().getConfig().isEsimEnabled() && dataValue >= 3f
    }

    /**
     * Validates a code before redeeming it. Errors 438 and 322 show the invalid-code dialog and
     * 449 the already-used dialog. A missing reward becomes error 100 through onError, and UNKNOWN
     * counts as invalid. Rewards that need an ID reopen the entry dialog with this code. Anything
     * else is redeemed.
     */
    private fun validatePromoCode(code: String, applyImmediately: Boolean) {
        val promotionApi: PromotionApi = ApiClient.getPromotionService(activity)
        promotionApi.validateReward(numberDetails!!.mobileNumber.number, code)
            .enqueue(object : VirginCallback<PromotionResponse>() {
                override fun onError(call: Call<PromotionResponse>, body: ResponseBody?, virginError: VirginError) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    if (virginError.isError438) {
                        DialogUtils.showInvalidPromoCodeError(this@NumberBookingConfirmationFragment.activity, virginError)
                    } else if (virginError.isError449) {
                        val fragment: DialogFragment = PromoCodeUsedErrorDialogFragment.newInstance()
                        fragment.show(
                            this@NumberBookingConfirmationFragment.activity!!.supportFragmentManager,
                            PromoCodeUsedErrorDialogFragment.TAG
                        )
                    } else if (virginError.isError322) {
                        DialogUtils.showInvalidPromoCodeError(this@NumberBookingConfirmationFragment.activity, virginError)
                    } else {
                        DialogUtils.showErrorDialog(this@NumberBookingConfirmationFragment.activity, virginError)
                    }
                }

                override fun onSuccess(call: Call<PromotionResponse>, response: PromotionResponse?, response1: Response<*>?) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    if (response?.rewardDetails == null) {
                        onError(call, null, VirginError(100))
                        return
                    }
                    if (response.rewardDetails.type == PromotionType.UNKNOWN) {
                        DialogUtils.showInvalidPromoCodeError(this@NumberBookingConfirmationFragment.activity, null)
                        return
                    }
                    if (response.rewardDetails.isShowId) {
                        DialogUtils.showConfirmationDialog(
                            requireActivity(),
                            getString(R.string.Generic_PromoRequireEIDPopup_Label_Title),
                            getString(R.string.Generic_PromoRequireEIDPopup_Label_Body),
                            getString(R.string.Generic_PromoRequireEIDPopup_Button_Confirm),
                            { dialog ->
                                val details =
                                    if (FeatureFlags2.isNewSimFlow()) numberDetails
                                    else if (FeatureFlags2.isSessionNumberFlow()) SessionManager.getNumberDetails()
                                    else numberDetails
                                val isMultiPeriod = selectedProduct != null && selectedProduct!!.commitmentDuration > 1
                                val fragment: DialogFragment =
                                    PromoCodeEntryDialogFragment.newInstance(details, isMultiPeriod, code, true)
                                        .setOnPromotionCodeEntryListener(this@NumberBookingConfirmationFragment)
                                fragment.show(
                                    this@NumberBookingConfirmationFragment.activity!!.supportFragmentManager,
                                    PromoCodeEntryDialogFragment.TAG
                                )
                            },
                            getString(R.string.Generic_PromoRequireEIDPopup_Button_Cancel),
                            null
                        )
                    } else {
                        redeemPromoCode(code, applyImmediately)
                    }
                }
            })
    }

    /**
     * Blocks the order until an option is chosen and the terms are accepted. Each missing input
     * shakes its container.
     */
    private fun validateSelectionAndInput(): Boolean {
        val binding = binding
        if (selectedPaymentOption == 0) {
            startWarningAnimation(binding.payNowContainer)
            startWarningAnimation(binding.onDeliveryPaymentLayout)
            startWarningAnimation(binding.payZaamLayout)
            return false
        }
        if (!binding.agreeTermsCheckBox.isChecked) {
            startWarningAnimation(binding.acceptAgreementContainer)
            return false
        }
        return true
    }

    /**
     * Stays null until the page is selected, resumed and past the first setupViews pass. After
     * that, the flow chooses the name.
     */
    override val analyticsScreenName: String? get() {
        if (fragmentSelected && fragmentResumed && flagMNPUpdated) {
            return if (FeatureFlags2.isNewSimFlow()) "4.2.h_Checkout_new_SIM"
            else if (AnalyticsTracker.isStSignup()) "ST_4.2_Confirm_all"
            else "OL_4.2_Confirm_all"
        }
        return null
    }

    /**
     * Transfers get the MNP help article, and everything else the general payment article.
     */
    override val helpLinkSlug: String? get() {
        return if (isMNPOperation) "payment-confirmation-mnp" else "payment-confirmation"
    }

    override val titleResId: Int get() {
        return if (FeatureFlags2.isNewSimFlow()) R.string.title_number_booking_step_confirm_new_sim
        else R.string.title_number_booking_step_confirm
    }

    /**
     * Only new-SIM flows with option 3 react. The order's installment details open the installment
     * web flow, and a missing details object is ignored.
     */
    override fun handleOrderDetails(orderDetails: PayForServices?) {
        if (FeatureFlags2.isNewSimFlow() && selectedPaymentOption == 3) {
            val details = orderDetails?.installmentRegistrationDetails
            if (details != null) startInstallmentWebFlow(details, registerInstallmentWebResult)
        }
    }

    fun isSelected(): Boolean {
        return fragmentSelected
    }

    /**
     * Nothing happens once the activity is gone. Results from the payment error screen, plan
     * updates, voucher payment and card verification each get their own branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (!isHolderActivityAlive) return

        when {
            requestCode == 736 -> {
                if (resultCode == 81230) {
                    onRetryClickedListener()
                }
            }
            requestCode == REQUEST_CODE_UPDATE_PLAN && resultCode == Activity.RESULT_OK -> {
                getSavedPlans()
            }
            // A successful voucher payment (the voucher screen has paid and committed the number)
            // is logged first, then the flow moves on and the profile is refreshed.
            requestCode == REQUEST_CODE_VOUCHER_PAYMENT && resultCode == Activity.RESULT_OK -> {
                logCommerceEvent()
                proceedToConfirmationScreen()
            }
            // Card verification results with code 71717 go to the PaymentProcessor started in
            // payForPlan.
            requestCode == REQUEST_CODE_CARD_VERIFICATION && resultCode == 71717 -> {
                paymentProcessor!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * True for tourist products when the tourist flow supports partner codes, for plans with a
     * device when the device flow does, or whenever the mobile flow does.
     */
    override fun shouldShowPartnershipCodeOption(): Boolean {
        if (selectedProduct?.productCategory == CustomerSegment.TOURISTS &&
                AppConfig.getInstance().getConfig().getSupportedPartnerCodeFlows().contains(FlowType.TOURIST.flowName)
        ) {
            return true
        }
        val broadbandExtraDetails = (
                savedNumberPlan
                ?.plans
                ?.firstOrNull { it.type == PlanType.BROADBAND_DEVICE }
                ?.extraDetails
            )
        return (
                broadbandExtraDetails
                !=
                null &&
                AppConfig.getInstance()
                    .getConfig()
                    .getSupportedPartnerCodeFlows()
                    .contains(FlowType.MOBILE_WITH_DEVICE.flowName)
            ) ||
            AppConfig.getInstance()
                .getConfig()
                .getSupportedPartnerCodeFlows()
                .contains(FlowType.MOBILE.flowName)
    }

    override fun shouldShowCloseMenuOption() = FeatureFlags2.isCloseMenuEnabled()

    /**
     * Opens card verification with the current card under request code 40000.
     */
    override fun startCardVerificationActivity() {
        val intent = Intent(activity, CardVerificationActivity::class.java)
        intent.putExtra("CREDIT_CARD_DETAILS", getUserCreditCard())
        startActivityForResult(intent, 40000)
    }

    /**
     * clickWithDelay wraps every handler. Pay now and pay on delivery share onPaymentMethodClick
     * and are told apart by their view tags.
     */
    override fun setupListeners() {
        binding.let {
            clickWithDelay(it.checkoutRegularBinding.confirmLayout) { onConfirmButtonClick() }
            clickWithDelay(it.checkoutZaamBinding.zaamConfirmButton) { onConfirmZaamClick() }
            clickWithDelay(it.payNowButtonLayout, it.onDeliveryPaymentLayout) { view -> onPaymentMethodClick(view) }
            clickWithDelay(it.payZaamLayout) { view -> onZaamPaymentMethodClicked(view) }
            clickWithDelay(it.changePaymentMethodButton) { onChangePaymentMethodClicked() }
            clickWithDelay(it.promoCodeText) { onUsePromoCodeClick() }
            clickWithDelay(it.agreeTermsLabel) { onTermsTextClick() }
            clickWithDelay(it.loyaltyRewardDescLabel) { onLoyaltyRewardDescriptionClick() }
            clickWithDelay(it.paygRechargeDescLabel) { onPAYGDescriptionClick() }
            clickWithDelay(it.passportLimitation1Layout) { onPassportLimitationClick() }
            clickWithDelay(it.unlimitedDataRestrictionsNoteLayout) { onUnlimitedRestrictionsNoteClick() }
        }
    }

    /**
     * Re-enables the terms box after a failed payment, so the user can agree again and retry.
     */
    override fun onFailure(virginError: VirginError) {
        if (isHolderActivityAlive
            && isViewCreated
        ) {
            binding.agreeTermsCheckBox.isEnabled = true
        }
    }

    /**
     * Records the resumed state for analytics and, for logged-in users, checks the session when
     * the session check is enabled.
     */
    override fun onResume() {
        super.onResume()
        fragmentResumed = true
        invokeAnalyticsScreenUpdate()
        if (FeatureFlags2.isUserLoggedIn() && FeatureFlags2.isSessionCheckEnabled()) {
            VirginApp.getInstance().checkSession(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentResumed = false
    }

    /**
     * Reports the screen on the first selection only, but reloads the saved plans, loyalty points
     * and legal consent every time the page is selected.
     */
    override fun onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true
            invokeAnalyticsScreenUpdate()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            getSavedPlans()
            getLoyaltyPoints()
            getConsent(ConsentType.LEGAL_STUFF)
        }
    }

    /**
     * Unticks the terms box, so coming back to this page requires agreeing again.
     */
    fun onDeselected() {
        fragmentSelected = false
        if (isHolderActivityAlive && isViewCreated) {
            binding.agreeTermsCheckBox.isChecked = false
        }
    }

    /**
     * Unregisters from the event bus registered in setupView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fragmentSelected = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * With an applied promotion, asks before leaving. Confirming cancels the promotion and
     * restarts the flow, and true consumes the back press. Without a promotion, the MOI decision
     * is reset and the default handling runs.
     */
    override fun onBackPressed() =
            if (NumberConfirmationAnalytics.getRewardsOrEmpty(savedNumberPlan).hasUserPromotion()) {
                DialogUtils.showConfirmationDialog(
                        activity,
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Title),
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Body),
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Cancel),
                        null,
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Confirm),
                        { onBackPressedConfirmed(it) }
                )
                true
            } else {
                resetMoiDecision()
                super.onBackPressed()
            }

    /**
     * The close item offers finishing or cancelling the new SIM. The partner item opens code entry
     * prefilled with the current code.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> activity?.let {
                DialogUtils.showCloseFlowDialog(
                        it,
                        { activity?.finish() },
                        { cancelNewSIM() }
                )
            }
            R.id.action_partner -> activity?.let {
                PartnershipCodeEntryDialogFragment.newInstance(
                        partnershipCode
                ).show(requireActivity().supportFragmentManager, PartnershipCodeEntryDialogFragment.TAG)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Reads the number from the arguments with the typed getter on API 33 and later, draws the
     * screen once and wires the promotions widget to validation, entry, removal and terms.
     */
    override fun setupView() {
        googlePayManager.launchCheckout(requireActivity())
        numberDetails = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("ARG_NUMBER_DETAILS", NumberDetails::class.java)
            } else {
                args.getParcelable<Parcelable>("ARG_NUMBER_DETAILS") as? NumberDetails
            }
        }
        binding.run {
            activeProfile = UserSession.getUserProfile()
            promoCodeText.text = HtmlUtils.fromHtml(activity, R.string.s4_12_Payment_Signup_Button_AddPromo)

            // The mobile number label is hidden from UXCam recordings.
            UXCam.occludeSensitiveView(mobileLabel)
            setupViews()

            promotionsWidgetView.onApplyClick = { details -> validatePromoCode(details.promoCode!!, true) }
            promotionsWidgetView.onEnterPromotionClick = { onUsePromoCodeClick() }
            promotionsWidgetView.onRemoveClick = { cancelUserPromotions(false) }
            promotionsWidgetView.onTermsAndConditionsClick = { details ->
                AppDialog.Builder()
                    .setImageUrl(details.imageUrl)
                    .setTitle(details.title)
                    .setBody(details.termsAndConditionsDescription)
                    .setPositiveButton(getString(R.string.btn_i_got_it))
                    .build()
                    .bring(childFragmentManager)
            }
            if (FlowFlagHelper.isMoiSelected(VirginApp.getFlowSession().params)) {
                AnalyticsTracker.trackScreen("moi_checkout_screen")
            }
            // Registering delivers any sticky PartnerCodeEvent straight to onEvent, so a code
            // entered earlier is picked up.
            EventBus.getDefault().register(this@NumberBookingConfirmationFragment)
        }
    }

    override fun onPromotionRedeemed(promotionResponse: PromotionResponse) {
        this.handlePromoRedemption(promotionResponse, true)
    }

    /**
     * Stores the choice and keeps card details for getUserCreditCard. It then selects pay now
     * through its click handler and redraws.
     */
    override fun onPaymentMethodSelected(paymentMethod: CustomerPaymentMethod, paymentMethodDetails: Any?) {
        this.selectedPaymentMethod = paymentMethod
        if (paymentMethodDetails is CreditCardDetails) {
            this.tempCreditCardDetails = paymentMethodDetails
        }
        this.setupPaymentDetails()
        this.binding.payNowButtonLayout.callOnClick()
        this.setupViews()
    }

    override fun performPostTransactionAction() {
        // Option 3 does not commit the number here
        if (selectedPaymentOption != 3) commitNumber()
        AnimationHelper().hapticError(binding.mobileLabel)
    }

    /**
     * PaymentProcessor's transaction request goes straight to payForPlan.
     */
    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        payForPlan(cvv, skipPendingPaymentCheck)
    }

    /**
     * Saved plans, payment methods, installment confirmation and partnership code results each
     * feed their handler. Both event channels send errors to handleServerError.
     */
    override fun subscribeUI() {
        viewModel.let {
            collect(it.savedPlansFlow.filterNotNull(), null, { savedPlans -> onGetSavedPlans(savedPlans) })
            collectFlow(it.paymentMethodsFlow) { result -> if (result is Result2.Success) onGetPaymentDetails(result.data) }
            collect(it.confirmInstallmentEvents.receiveAsFlow(), null, { commitNumber() }, { e -> handleServerError(e.toVirginError()) })
            collect(it.partnershipCodeEvents.receiveAsFlow(), null, { proceedToConfirmationScreen() }, { e -> handleServerError(e.toVirginError()) })
        }
    }

    /**
     * Does nothing when asked to show while a dialog is already up. A msg of 0 falls back to the
     * finalizing text. Hiding dismisses the dialog, swallows dismiss failures and always clears
     * the reference.
     */
    private fun setProgressDialogVisibility(
        show: Boolean,
        @StringRes msg: Int
    ) {
        if (show && progressDialog?.isShowing == true) {
            return
        }
        if (show) {
            val message = if (msg != 0)
                msg
            else
                R.string._finalizing_the_order
            // Card payments under option 1 get the 3-D Secure progress dialog
            progressDialog = (if (selectedPaymentOption == 1 && selectedPaymentMethod?.type == PaymentMethodType.CARD
            ) {
                context?.let { ProgressDialogs.show3DsProgress(it) }
            } else {
                activity?.let { ProgressDialogs.showProgress(it, getString(message)) }
            })
        } else {
            val dialog = progressDialog
            if (dialog != null && dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            progressDialog = null
        }
    }

    /**
     * Sticky and delivered on the main thread, so the latest code survives until this fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PartnerCodeEvent) {
        partnershipCode = event.partnershipCode
    }

    companion object {
        private const val ARG_NUMBER_DETAILS: String = "ARG_NUMBER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_DETAILS: String = "ARG_NUMBER_TRANSFER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_OPERATOR: String = "ARG_NUMBER_TRANSFER_OPERATOR"

        // Values of selectedPaymentOption
        const val NOT_SELECTED: Int = 0
        const val PAY_NOW: Int = 1
        const val POD: Int = 2
        const val ZAAM: Int = 3

        /**
         * Packs the arguments that setupView and the lazy properties read. A
         * numberTransferOperator of 0 means no transfer.
         */
        fun newInstance(numberDetails: NumberDetails, numberTransferDetails: NumberDetails?, @IdRes numberTransferOperator: Int): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_NUMBER_DETAILS, numberDetails)
            arguments.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, numberTransferDetails)
            arguments.putInt(ARG_NUMBER_TRANSFER_OPERATOR, numberTransferOperator)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}

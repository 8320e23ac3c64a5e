/*
 * Runs the checkout screen of a mobile broadband sign-up, from loading the saved plan to
 * committing the booked number. Selecting the fragment loads saved plans and loyalty points; the
 * saved-plans reply picks the first number plan and a package price, shows the location on a map,
 * then asks for the customer's payment methods, and each reply redraws the screen through
 * setupViews. The confirm button checks the checkboxes and payment option, saves preferences, then
 * performCheckout branches by payment option and environment into card, voucher, Google Pay,
 * processor or pay-on-delivery paths. Every successful payment path ends in commitNumber, whose
 * success finishes the flow. The paths share selectedPaymentOption, selectedPaymentMethod,
 * packagePrice and savedNumberPlan, and every network reply is dropped once the holder activity or
 * view is gone.
 */
package com.dalnevan.uae.ui.mb.checkout

import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.SpannableString
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.activity.LegalStuffWebViewActivity
import com.dalnevan.uae.activity.NumberBookingRechargeVoucherActivity
import com.dalnevan.uae.activity.PaymentErrorHandlerActivity
import com.dalnevan.uae.activity.SettingsActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentMobileBroadbandCheckoutBinding
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.MobileBroadbandLocationInfoDialogFragment
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeConfirmationDialogFragment
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.LoyaltyCheckoutPoints
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Preference
import com.dalnevan.uae.model.Preferences
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.ThreeDSecureVerificationResult
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.DiscountType as OfferType
import com.dalnevan.uae.model.enums.PaymentMethod2
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.model.enums.ServiceType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.service.FetchAddressIntentService
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberConfirmationAnalytics
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.BookingConfirmationListener
import app.cardinal.session.CardinalSession
import app.cardinal.models.ValidateResponse
import dagger.hilt.android.AndroidEntryPoint
import extensions.clickWithDelay
import app.extensions.getDrawable
import invitation.ConfirmAction
import com.dalnevan.uae.util.ViewUtils2
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.setVisibleOrGone
import app.extensions.setVisibleOrInvisible
import googlepay.GooglePayRequestBuilder
import googlepay.GooglePayStatus
import googlepay.PlanActionHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.xms.g.maps.CameraUpdateFactory
import org.xms.g.maps.ExtensionMap
import org.xms.g.maps.OnMapReadyCallback
import org.xms.g.maps.SupportMapFragment
import org.xms.g.maps.model.BitmapDescriptorFactory
import org.xms.g.maps.model.LatLng
import org.xms.g.maps.model.MapStyleOptions
import org.xms.g.maps.model.MarkerOptions
import app.payment2.CardinalAuthenticator as CardinalInitializer
import checkout.PaymentHandler as PaymentProcessor
import app.payment.OfferCategory as PaymentFlowType
import app.payment.PaymentMethodType
import plans2.PlanRewardChecks
import retrofit2.Call
import retrofit2.Response
import invitation.RetryAction
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * The fragment is its own listener for the promo-code entry dialog, the payment selection dialog,
 * the payment processor and the map, so each of these reports back through the overrides further
 * down rather than through separate objects.
 */
@AndroidEntryPoint
open class MBCheckoutFragment :
    ViewModelFragment<FragmentMobileBroadbandCheckoutBinding, MBCheckoutAnalytics>(),
    BookingConfirmationListener,
    PromoCodeEntryDialogFragment.PromotionCodeEntryListener,
    PaymentSelectionDialog.PaymentSelectionListener,
    PaymentProcessor.PaymentCallback,
    OnMapReadyCallback {
    /**
     * Created only after a saved-plans reply with at least one number plan; each such reply builds
     * a new one and replaces it into R.id.map.
     */
    private var mapFragment: SupportMapFragment? = null

    override val viewModel: MBCheckoutAnalytics by viewModels()

    /**
     * Request code for the voucher activity; onActivityResult finishes the flow only when this
     * code comes back with RESULT_OK.
     */
    private val REQUEST_CODE_VOUCHER_PAYMENT: Int = 30001

    protected var activeProfile: UserProfile? = null

    var balanceDetails: BalanceDetails? = null

    protected var cardinal: CardinalSession? = null

    /**
     * Filled by registerCreditCardAndCompleteSignUp from the Cardinal JWT fetch and later sent by
     * confirmCyberSource3DSPayment; it stays null if that fetch has not run.
     */
    private var deviceFingerprintSessionId: String? = null

    private var flagMNPUpdated = false

    /**
     * Set in onResume and cleared in onPause; analyticsScreenName returns a name only while this,
     * fragmentSelected and flagMNPUpdated are all true.
     */
    private var fragmentResumed = false

    private var fragmentSelected = false

    private var googleMap: ExtensionMap? = null

    @Inject
    lateinit var googlePayManager: PlanActionHandler

    var isBundlePlan = false

    /**
     * Only chooses which help slug helpLinkSlug returns.
     */
    private var isMNPOperation = false

    var loyaltyPoints: LoyaltyCheckoutPoints? = null

    var numberDetails: NumberDetails? = null

    var packagePlans: ArrayList<PlanDetails>? = null

    var paymentMethod: PaymentMethod2? = null

    var paymentMethods: ArrayList<CustomerPaymentMethod>? = null

    private var paymentProcessor: PaymentProcessor? = null

    /**
     * Stored by getMyNumbers before the numbers reload; when the reply arrives, true plus a stored
     * threeDSecureVerificationResult resumes confirm3DSPayment, anything else goes to
     * commitNumber.
     */
    var pending3DSecure: Boolean = false

    var preferences: Preferences? = null

    var savedNumberPlan: SavedNumbersPlans? = null

    var selectedPaymentMethod: CustomerPaymentMethod? = null

    /**
     * 0 means nothing chosen, 1 pay now and 2 pay on delivery, matching the tags setupViews puts
     * on the two buttons. It drives adjustPackagePrice, adjustUI, performCheckout, payForPlan,
     * setPaymentMethod and the kind of progress dialog shown.
     */
    var selectedPaymentOption: Int = 0

    var selectedProduct: Product? = null

    /**
     * Becomes true on the first successful saved-plans reply; updatePaymentNote never shows the
     * card note before that.
     */
    private var showPaymentNotesLabel = false

    /**
     * Card returned by the payment selection dialog; getUserCreditCard prefers it over the card
     * held in CreditCardStore.
     */
    private var tempCreditCardDetails: CreditCardDetails? = null

    var threeDSecureVerificationResult: ThreeDSecureVerificationResult? = null

    /**
     * Reply to payPlansWithAlias from registerCreditCardAndCompleteSignUp; it decides how the card
     * payment is authenticated before the number is committed.
     */
    private val addCreditCardCallback: VirginCallback<OrderDetails?> =
        object : VirginCallback<OrderDetails?>() {
            private fun completeCardinal(
                context: Context?,
                validateResponse: ValidateResponse,
                jwt: String?,
                orderDetails: OrderDetails
            ) {
                // Called asynchronously, so only continue while the holder activity is alive.
                if (activity != null && this@MBCheckoutFragment.isHolderActivityAlive) {
                    // Both branches touch dialogs, so the Cardinal result is handled on the UI
                    // thread.
                    activity!!.runOnUiThread(Runnable {
                        // On a valid result the CyberSource confirmation is sent with the order's
                        // authenticationTransactionId as the first token and its orderID as the
                        // second; the card number is null and the last argument is the card's
                        // cardJwtToken, not the jwt passed to this method.
                        if (validateResponse.isValid) {
                            val cyberAuthToken = orderDetails.authenticationTransactionId
                            val orderId = orderDetails.orderID
                            val creditCardDetails = getUserCreditCard()
                            confirmCyberSource3DSPayment(
                                cyberAuthToken,
                                orderId,
                                null,
                                creditCardDetails?.cardJwtToken
                            )
                        } else {
                            DialogFactory.showSimpleDialog(
                                activity,
                                getString(R.string.label_error),
                                getString(R.string.error_txn_verification_code)
                            )
                        }
                    })
                }
            }

            override fun onError(
                call: Call<OrderDetails?>,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                // Same guard as every callback here: a reply arriving after the holder activity is
                // gone or the view is destroyed does nothing, so binding and dialogs are never
                // touched on a dead screen.
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)

                    // Every payment reply, success or failure, enables the agree-terms checkbox
                    // again.
                    binding.checkAgreeTerms.isEnabled = true

                    handleServerError(error)
                }
            }

            override fun onSuccess(call: Call<OrderDetails?>, ordDet: OrderDetails?, response: Response<*>?) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(
                        false,
                        R.string._waiting_for_your_bank
                    )

                    binding.checkAgreeTerms.isEnabled = true
                    val orderDetails: OrderDetails? = ordDet

                    // Three outcomes: a CyberSource order that is not 3-D Secure version one
                    // continues in the Cardinal session; otherwise a non-empty threeDSecureUrl
                    // opens the web challenge with a ThreeDSecureResultHandler; otherwise,
                    // including a null body, the number is committed straight away.
                    if (orderDetails?.isCyberSourceOrder == true && !orderDetails.isThreeDSVersionOne) {
                        // If no Cardinal session has been stored the safe call skips this step and
                        // nothing further happens for the order.
                        cardinal?.continueAuthentication(
                            orderDetails.authenticationTransactionId,
                            orderDetails.paymentAuthorizationRequest,
                            activity
                        ) { context: Context?, validateResponse: ValidateResponse, jwt: String? ->
                            completeCardinal(
                                context,
                                validateResponse,
                                jwt,
                                orderDetails
                            )
                        }
                    } else if (orderDetails != null && !TextUtils.isEmpty(orderDetails.threeDSecureUrl)) {
                        ThreeDSecureWebFormFragment.newInstance(
                            orderDetails.threeDSecureUrl,
                            orderDetails.paymentAuthorizationRequest,
                            ThreeDSecureResultHandler(
                                this@MBCheckoutFragment,
                                orderDetails
                            )
                        ).show(
                            parentFragmentManager,
                            ThreeDSecureWebFormFragment.TAG
                        )
                    } else {
                        // No challenge was requested, so payment is treated as done and the
                        // booking is committed.
                        this@MBCheckoutFragment.commitNumber()
                    }
                }
            }
        }

    /**
     * Reply to commitNumber, the last network step of every successful checkout path.
     */
    private val commitNumberCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(
            call: Call<Void?>,
            errorBody: ResponseBody?,
            error: VirginError
        ) {
            if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                setProgressDialogVisibility(false)

                binding.checkAgreeTerms.isEnabled = true

                handleServerError(error)
            }
        }

        override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
            if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                setProgressDialogVisibility(false)
                binding.checkAgreeTerms.isEnabled = true

                logCommerceEvent()

                // A card payment leaves has_credit_card = true in the shared flow parameters
                // before the flow is finished.
                if (selectedPaymentMethod != null) {
                    if (selectedPaymentMethod!!.type === PaymentMethodType.CARD) {
                        val flowParameters = VirginApp.getFlowSession().params
                        flowParameters["has_credit_card"] = true
                    }
                }

                // The flow navigator finishes first and the account info reload is started after
                // it.
                VirginApp.getFlowSession().getNavigator().finishFlow(activity)
                VirginApp.getInstance().loadAccountInfo()
            }
        }
    }

    /**
     * Reply to savedPlans; its success is what fills savedNumberPlan, selectedProduct,
     * packagePlans and the price before anything else on the screen can work.
     */
    private val getSavedPlansCallback: VirginCallback<SavedPlans?> =
        object : VirginCallback<SavedPlans?>() {
            override fun onError(
                call: Call<SavedPlans?>,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setVisibilityOfBundlesProgress(false)

                    // Error 2009 shows the booking-expired dialog, the same mapping
                    // handleServerError uses; other errors get the generic error dialog.
                    if (error.isError2009) {
                        this@MBCheckoutFragment.showBookingExpiredMessage()
                    } else {
                        DialogFactory.errorDialogFor(
                            this@MBCheckoutFragment.activity,
                            error
                        )
                    }
                }
            }

            override fun onSuccess(
                call: Call<SavedPlans?>,
                response: SavedPlans?,
                data: Response<*>?
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    showPaymentNotesLabel = true

                    setVisibilityOfBundlesProgress(false)

                    // Only the first number plan is used; a null or empty numbersPlans list keeps
                    // index at -1, so nothing is set up, but the begin-checkout event is still
                    // logged.
                    var index = -1

                    if (response != null) {
                        if (response.numbersPlans != null && !response.numbersPlans.isEmpty()) {
                            index = 0
                        }

                        if (index != -1) {
                            savedNumberPlan = (response.numbersPlans?.get(index))
                            selectedProduct = response.product

                            if (savedNumberPlan != null) {
                                packagePlans = savedNumberPlan!!.plans

                                // Picks the package price for the current payment option and
                                // redraws before the map and the rest of the setup run.
                                adjustPackagePrice()

                                isBundlePlan = savedNumberPlan!!.isBundlePlan
                            }

                            // A reload, for example after a promotion is redeemed, builds a fresh
                            // map fragment in the same container; getMapAsync leads to onMapReady,
                            // which places the pin from savedNumberPlan.
                            mapFragment = SupportMapFragment()
                            childFragmentManager
                                .beginTransaction().replace(R.id.map, mapFragment!!).commit()
                            mapFragment?.getMapAsync(this@MBCheckoutFragment)

                            setupViews()

                            // The address lookup runs only when the saved location carries a
                            // latLng; the reply lands in fetchLocationAddressCallback.
                            savedNumberPlan?.location?.latLng?.let { latLng ->
                                fetchLocationAddress(LatLng(latLng.latitude, latLng.longitude))
                            }

                            // Payment methods are requested only after a plan is known, so their
                            // reply redraws a screen that already has prices.
                            getCustomerAvailablePaymentMethods()
                        }
                    }

                    logBeginCheckoutEvent()
                }
            }
        }

    /**
     * Reply to getMyNumbers, used when the current number has no booking code yet; it looks for
     * the same number among the account's numbers and carries on with the step that asked for it.
     */
    private val getMyNumbersCallback: VirginCallback<MyNumbers?> =
        object : VirginCallback<MyNumbers?>() {
            override fun onError(
                call: Call<MyNumbers?>?,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)

                    if (error.isError2009) {
                        this@MBCheckoutFragment.showBookingExpiredMessage()
                    } else {
                        DialogFactory.errorDialogFor(
                            this@MBCheckoutFragment.activity,
                            error
                        )
                    }
                }
            }

            override fun onSuccess(
                call: Call<MyNumbers?>,
                myNumbers: MyNumbers?,
                response: Response<*>?
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    if (myNumbers != null && myNumbers.numbers != null && myNumbers.numbers.size > 0) {
                        // numberDetails must be non-null here; both callers dereference it before
                        // reaching getMyNumbers.
                        val numberDetails =
                            NumberStore.findMatchingNumber(numberDetails!!, myNumbers.numbers)

                        // A match counts only if it has a booking code; it replaces numberDetails
                        // and the whole list is saved to NumberStore before the payment step
                        // continues.
                        if (numberDetails != null && !TextUtils.isEmpty(numberDetails.bookingCode)) {
                            this@MBCheckoutFragment.numberDetails = numberDetails
                            NumberStore.saveClientNumbers(myNumbers.numbers)
                            if (pending3DSecure && threeDSecureVerificationResult != null) {
                                confirm3DSPayment(
                                    threeDSecureVerificationResult!!.orderID,
                                    threeDSecureVerificationResult!!.responseCode
                                )
                            } else {
                                this@MBCheckoutFragment.commitNumber()
                            }
                        } else {
                            // The user id falls back to the text UNKNOWN without a profile; the
                            // full reply is logged as JSON with it so the mismatch can be traced.
                            var userId: Any = "UNKNOWN"

                            if (SessionManager.getUserProfile() != null) {
                                userId = SessionManager.getUserProfile().getUserId()
                            }

                            val result = Gson().toJson(myNumbers)
                            AppLogger.logMessage("Number details error in confirmation step getMyNumbersCallback Returned a NO matching number for the reservation or number with no BookingCode for the user $userId result was: $result")
                            setProgressDialogVisibility(false)
                            // The server error dialog has no callback, so the user stays on this
                            // screen and can confirm again.
                            DialogFactory
                                .showDialogWithCallback(
                                    requireActivity(),
                                    getString(R.string.label_error),
                                    getString(R.string.error_server),
                                    getString(
                                        R.string.btn_ok
                                    ),
                                    null, true
                                )
                        }
                    } else {
                        var userId: Any = "UNKNOWN"

                        if (SessionManager.getUserProfile() != null) {
                            userId = SessionManager.getUserProfile().getUserId()
                        }

                        val result = Gson().toJson(myNumbers)
                        AppLogger.logMessage("Number details error in confirmation step getMyNumbersCallback Returned No number for the user $userId result was: $result")
                        setProgressDialogVisibility(false)
                        DialogFactory
                            .showDialogWithCallback(
                                requireActivity(),
                                getString(R.string.label_error),
                                getString(R.string.error_server),
                                getString(
                                    R.string.btn_ok
                                ),
                                null, true
                            )
                    }
                }
            }
        }

    /**
     * Reply to setPaymentMethod, the pay-on-delivery path; success goes straight on to
     * commitNumber, failure uses handleServerError.
     */
    private val setPaymentMethodCallback: VirginCallback<Void?> =
        object : VirginCallback<Void?>() {
            override fun onError(
                call: Call<Void?>,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)

                    binding.checkAgreeTerms.isEnabled = true

                    handleServerError(error)
                }
            }

            override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    this@MBCheckoutFragment.commitNumber()
                }
            }
        }

    /**
     * Reply to getCustomerAvailablePaymentMethods; it picks the default method and fetches the
     * wallet balance when a wallet is offered.
     */
    private val customerPaymentMethodsCallback: VirginCallback<ArrayList<CustomerPaymentMethod>> =
        object : VirginCallback<ArrayList<CustomerPaymentMethod>>() {
            override fun onError(
                call: Call<ArrayList<CustomerPaymentMethod>>?,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    DialogFactory.errorDialogFor(activity, error)
                }
            }

            override fun onSuccess(
                call: Call<ArrayList<CustomerPaymentMethod>>?,
                response: ArrayList<CustomerPaymentMethod>?,
                data: Response<*>?
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    // The list is passed to GooglePayRequestBuilder.launchGooglePay with the block
                    // that stores it; this screen is only updated from that block.
                    GooglePayRequestBuilder.launchGooglePay(googlePayManager, response) {
                        this@MBCheckoutFragment.paymentMethods = response
                        if (response != null) {
                            // Each enabled default method becomes the selection, so a later one
                            // overwrites an earlier one. Every wallet entry fetches the balance,
                            // default or not. For example, an enabled default CARD and a
                            // non-default WALLET select the card and fetch the balance once.
                            for (method in response) {
                                if (method.type.isEnabled && method.isDefault) {
                                    selectedPaymentMethod = method

                                    if (method.type === PaymentMethodType.WALLET) {
                                        fetchBalanceDetails()
                                    }
                                } else if (method.type === PaymentMethodType.WALLET) {
                                    fetchBalanceDetails()
                                }
                            }
                        }
                        setupViews()
                    }
                }
            }
        }

    /**
     * Reply to fetchBalanceDetails; it keeps the balance for the payment selection dialog and for
     * the wallet check in performCheckout.
     */
    private val getBalanceDetailsCallback: VirginCallback<BalanceDetails?> =
        object : VirginCallback<BalanceDetails?>() {
            override fun onError(
                call: Call<BalanceDetails?>,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    DialogFactory.errorDialogFor(
                        this@MBCheckoutFragment.context,
                        error
                    )
                }
            }

            override fun onSuccess(
                call: Call<BalanceDetails?>,
                details: BalanceDetails?,
                response: Response<*>?
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    if (details != null) {
                        balanceDetails = details

                        // For example a remaining balance of 50.0 against a total of 99.0 clears a
                        // wallet selection, so the redraw hides the pay-now details until another
                        // method is picked.
                        val remainingBalance = details.currentBalance.remainingBalance
                        // The wallet cannot cover the total price, so it is no longer a valid selection
                        if (selectedPaymentMethod != null && selectedPaymentMethod!!.type === PaymentMethodType.WALLET && remainingBalance < packagePrice.totalPrice.totalPrice) {
                            selectedPaymentMethod = null
                        }
                    }
                    this@MBCheckoutFragment.setupViews()
                }
            }
        }

    /**
     * Shared reply for confirm3DSPayment and confirmCyberSource3DSPayment; a confirmed payment
     * commits the number.
     */
    private val confirm3DSPaymentCallback: VirginCallback<PayForServices?> =
        object : VirginCallback<PayForServices?>() {
            override fun onError(
                call: Call<PayForServices?>?,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)

                    binding.checkAgreeTerms.isEnabled = true

                    handleServerError(error)
                }
            }

            override fun onSuccess(
                call: Call<PayForServices?>,
                orderDetails: PayForServices?,
                response: Response<*>?
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)

                    binding.checkAgreeTerms.isEnabled = true
                    commitNumber()
                }
            }
        }

    /**
     * Reply to submitPreferences; only its success goes on to performCheckout, so a failed save
     * shows an error and no payment starts.
     */
    private val savePreferencesCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(
            call: Call<Void?>,
            errorBody: ResponseBody?,
            error: VirginError
        ) {
            if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                DialogFactory.errorDialogFor(
                    this@MBCheckoutFragment.activity,
                    error
                )
            }
        }

        override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
            if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                // The log entry is tagged with the simple name of SettingsActivity, not of this
                // fragment.
                AppLogger.logWarningWithTag(
                    SettingsActivity::class.java.simpleName,
                    "Settings saved successfully"
                )
                performCheckout()
            }
        }
    }

    /**
     * Reply to cancelUserPromotions, reached from the back-press dialog; success resumes the flow
     * session with its current parameters, which leaves this screen.
     */
    private val cancelUserPromotionsCallback: VirginCallback<Void?> =
        object : VirginCallback<Void?>() {
            override fun onError(
                call: Call<Void?>,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)
                    handleServerError(error)
                }
            }

            override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    setProgressDialogVisibility(false)
                    VirginApp.getFlowSession().resume(activity, VirginApp.getFlowSession().params)
                }
            }
        }

    private val getLoyaltyPointsCallback: VirginCallback<LoyaltyCheckoutPoints?> =
        object : VirginCallback<LoyaltyCheckoutPoints?>() {
            // An error is ignored: no dialog is shown and loyaltyPoints keeps its previous value.
            override fun onError(
                call: Call<LoyaltyCheckoutPoints?>,
                errorBody: ResponseBody?,
                error: VirginError
            ) {
            }

            override fun onSuccess(
                call: Call<LoyaltyCheckoutPoints?>,
                points: LoyaltyCheckoutPoints?,
                response: Response<*>?
            ) {
                if (this@MBCheckoutFragment.isHolderActivityAlive && this@MBCheckoutFragment.isViewCreated) {
                    loyaltyPoints = points
                    setupViews()
                }
            }
        }

    /**
     * Receives the address found by FetchAddressIntentService; Handler() is bound to the looper of
     * the thread creating the fragment, so results are delivered there.
     */
    private val fetchLocationAddressCallback: ResultReceiver =
        object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                // Only result code 0 updates the place label; any other code leaves the previous
                // text.
                if (resultCode == 0) {
                    val result =
                        SpannableString(resultData.getString("com.dalnevan.uae.RESULT_DATA_KEY"))
                    binding.labelPlaceName.text = result
                }
            }
        }

    /**
     * Used by the 7101 payment error dialog and by request 736 returning 81230; it reruns the
     * whole confirm step, including validation and the confirmation dialog.
     */
    private val onRetryClickedListener: RetryAction = RetryAction {
        if (this.isHolderActivityAlive && this.isViewCreated) {
            this.onConfirmButtonClick()
        }
    }

    /**
     * Starts as an empty PackagePrice and is replaced by adjustPackagePrice once saved plans
     * arrive; totalPrice and setupViews read it.
     */
    var packagePrice: PackagePrice = PackagePrice()

    /**
     * Read from BusinessConfigManager on first use only and then kept for the life of the
     * fragment.
     */
    val businessConfig: BusinessConfig by lazy {
        BusinessConfigManager.getInstance().getConfig()
    }

    open val isSelected: Boolean
        get() = fragmentSelected

    override val helpLinkSlug: String? get() {
        return if (this.isMNPOperation) "payment-confirmation-mnp" else "payment-confirmation"
    }

    override val titleResId: Int get() {
        return R.string.s4_12_Payment_Signup_Label_TitleBroadband
    }

    /**
     * Two passes over savedNumberPlan.packagePrices. The first takes the first entry with no
     * payment type or UNKNOWN as the default. The second replaces it: option 2 takes the first
     * PAYMENT_ON_DELIVERY entry, option 1 the first entry whose type equals the default's type.
     * With [A(null), B(CARD), C(PAYMENT_ON_DELIVERY)], option 2 gives C, options 1 and 0 give A.
     * Without a default entry the earlier packagePrice stays.
     */
    private fun adjustPackagePrice() {
        if (savedNumberPlan != null) {
            for (pp in savedNumberPlan!!.packagePrices) {
                if (pp.paymentMethodType == null || pp.paymentMethodType === PaymentMethodType.UNKNOWN) {
                    packagePrice = pp
                    break
                }
            }

            for (pp in savedNumberPlan!!.packagePrices) {
                if (selectedPaymentOption == 2 && pp.paymentMethodType === PaymentMethodType.PAYMENT_ON_DELIVERY) {
                    packagePrice = pp
                    break
                } else if (selectedPaymentOption == 1 && pp.paymentMethodType === packagePrice.paymentMethodType) {
                    packagePrice = pp
                    break
                }
            }
            // Redraws so the totals shown match the price just chosen.
            setupViews()
        }
    }

    /**
     * The promo button appears only when the product is known, its restriction list exists and
     * lacks CHECKOUT_PROMOTION, and no promotion is applied yet; then a disabled feature makes it
     * invisible, keeping its space, while any failed condition, including a null restriction list,
     * removes it.
     */
    private fun adjustPromoCodeButtonVisibility() {
        if (selectedProduct != null
            && selectedProduct!!.productRestrictions != null
            && !selectedProduct!!.productRestrictions!!.contains(
                ServiceRequestType.CHECKOUT_PROMOTION
            )
            && !userSavedRewards().hasUserPromotion()
        ) {
            binding.btnPromoCode.setVisibleOrInvisible(businessConfig.isPromoCodeFeatureEnabled)
        } else {
            binding.btnPromoCode.setGone()
        }
    }

    /**
     * Applies selectedPaymentOption, already set by the caller, to the radio buttons, confirm
     * label and analytics.
     */
    private fun adjustUI() {
        when (selectedPaymentOption) {
            1 -> {
                binding.rbPayNow.isChecked = true
                binding.rbOnDeliveryPayment.isChecked = false
                binding.btnConfirmationLabel.text = getString(R.string.btn_pay_pipe)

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

            // The caller has already set option 2 and the on-delivery price; the dialog only
            // updates the radios, label and analytics when accepted, and denying it changes none
            // of these.
            2 -> {
                DialogFactory.showTwoButtonDialog(
                    requireActivity(),
                    R.string.s4_12_Payment_SignupPayLaterPopup_Label_Title,
                    R.string.s4_12_Payment_SignupPayLaterPopup_Label_Desc,
                    R.string.s4_12_Payment_SignupPayLaterPopup_Button_Accept, object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                            binding.rbPayNow.isChecked = false
                            binding.rbOnDeliveryPayment.isChecked = true
                            binding.btnConfirmationLabel.text =
                                getString(R.string.btn_confirm_pipe)

                            NumberConfirmationAnalytics.logSignupPaymentInfo(
                                context,
                                packagePlans,
                                isBundlePlan,
                                selectedProduct,
                                numberDetails,
                                selectedPaymentOption,
                                null
                            )
                        }
                    }, R.string.s4_12_Payment_SignupPayLaterPopup_Button_Deny, null,
                    false
                )
            }

            // Nothing chosen, so neither radio is checked.
            0 -> {
                binding.rbPayNow.isChecked = false
                binding.rbOnDeliveryPayment.isChecked = false
            }
        }

        // Runs at once, before any answer to the pay-later dialog.
        updatePaymentNote()
    }

    /**
     * Cancels the account's promotions, with the account number taken from the flow parameters.
     */
    private fun cancelUserPromotions() {
        val accountNumber = VirginApp.getFlowSession().params
            .get("account_number") as String?
        val api = ApiClient2.createPromotionsApi(
            activity
        )
        api.cancelPromotion(accountNumber)
            .enqueue(
                cancelUserPromotionsCallback.showDialogWithTitle(
                    activity,
                    R.string._cancelling, R.string._please_wait
                )
            )
    }

    /**
     * Final booking step. A null numberDetails makes it a no-op, and a missing booking code first
     * reloads the numbers. The default environment uses numberDetails' booking code; otherwise an
     * assisted flow uses NumberStore's active number, which must exist, and the rest use
     * numberDetails.
     */
    private fun commitNumber() {
        if (numberDetails == null) {
            return
        }

        // The booking-code check is always made on numberDetails, even when an assisted flow then
        // commits the active number's code.
        if (TextUtils.isEmpty(numberDetails!!.bookingCode)) {
            // Without a booking code, reload the user's numbers before committing
            getMyNumbers(false)
            return
        }

        val accountNumber =
            VirginApp.getFlowSession().params.get("account_number") as String?
        setProgressDialogVisibility(true, R.string._finalizing_the_order)

        val api = ApiClient2.createNumbersService(
            activity
        )
        val bookingCode: String
        if (FlowManager.isDefaultEnvironment()) {
            bookingCode = numberDetails!!.bookingCode
        } else {
            if (FlowManager.isAssisted()) {
                val activeNumber = NumberStore.getActiveNumber()
                bookingCode = activeNumber!!.bookingCode
            } else {
                bookingCode = numberDetails!!.bookingCode
            }
        }
        api.commitNumber(bookingCode, accountNumber)
            .enqueue(commitNumberCallback)
    }

    /**
     * Confirms a 3-D Secure web challenge by order id and response code. Without a booking code it
     * reloads the numbers with pending3DSecure set; getMyNumbersCallback then calls this again
     * with threeDSecureVerificationResult's values, so that result must already be stored or the
     * reply just commits the number.
     */
    internal fun confirm3DSPayment(orderId: String?, responseCode: String?) {
        if (TextUtils.isEmpty(numberDetails!!.bookingCode)) {
            // Without a booking code, reload the user's numbers before confirming
            getMyNumbers(true)
            return
        }

        setProgressDialogVisibility(true, R.string._waiting_for_your_bank)

        val api = ApiClient2.createPaymentApi(
            activity
        )
        api.confirmPayment(orderId, responseCode, false)
            .enqueue(confirm3DSPaymentCallback)
    }

    /**
     * Confirms a Cardinal/CyberSource authentication. It needs no booking code: commitNumber, which
     * follows, reloads the numbers for it. It returns without sending anything when no card is
     * available.
     */
    internal fun confirmCyberSource3DSPayment(
        cyberAuthToken: String?,
        authenticationToken: String?,
        creditCardNumber: String?,
        jwt: String?
    ) {
        // The card is needed only for its expiry; without one nothing is sent and the progress
        // dialog is left as it was.
        val creditCardDetails = getUserCreditCard()
            ?: return
        setProgressDialogVisibility(true, R.string._waiting_for_your_bank)

        val api = ApiClient2.createCyberSourceService(
            activity
        )
        // The expiry is sent as a two-digit month, a slash and a four-digit year, with Locale.US
        // so the digits do not depend on the device language.
        val dateFormat = SimpleDateFormat("MM/yyyy", Locale.US)
        api.confirmPayment(
            cyberAuthToken,
            authenticationToken,
            creditCardNumber,
            jwt,
            dateFormat.format(creditCardDetails.expiryDate),
            deviceFingerprintSessionId,
            null
        )
            .enqueue(confirm3DSPaymentCallback)
    }

    /**
     * Builds the on-delivery note from each on-delivery method's option names, with a newline
     * between options of the same method; options A and B give "A\nB". Such a method must have a
     * non-null options list.
     */
    private fun customerPaymentMethodsText(): String {
        val sb = StringBuilder()


        if (paymentMethods != null) {
            for (method in paymentMethods!!) {
                if (method.type === PaymentMethodType.PAYMENT_ON_DELIVERY) {
                    for (paymentOption in method.options!!) {
                        sb.append(getString(paymentOption.option.getName()))

                        if (method.options!!.indexOf(paymentOption) != method.options!!.size - 1) {
                            sb.append("\n")
                        }
                    }
                }
            }
        }
        return sb.toString()
    }

    /**
     * Fetches a Cardinal session and JWT, then submits the total price through the Google Pay
     * handler. Its status reports drive the screen: success commits the number, loading shows or
     * hides the bank progress dialog, and an error goes to handleServerError.
     */
    private fun executeGooglePay() {
        CardinalInitializer().fetchCyberSourceJwt(activity, null) { cardinalSession, jwt, deviceFingerprintSessionId ->
            googlePayManager
                .submitAmountSelection(
                    cardinalSession,
                    jwt, deviceFingerprintSessionId,
                    totalPrice.totalPrice.toDouble()
                ) { status: GooglePayStatus? ->
                    if (status is GooglePayStatus.Success) {
                        this@MBCheckoutFragment.commitNumber()
                    } else if (status is GooglePayStatus.Loading) {
                        if (status.loading) {
                            this@MBCheckoutFragment.setProgressDialogVisibility(
                                true,
                                R.string._waiting_for_your_bank
                            )
                        } else {
                            this@MBCheckoutFragment.setProgressDialogVisibility(false)
                        }
                    } else if (status is GooglePayStatus.Error) {
                        this@MBCheckoutFragment.handleServerError(status.exception)
                    }
                }
        }
    }

    /**
     * Starts FetchAddressIntentService with the receiver and the location; a null location sends
     * nothing and leaves the place label unchanged.
     */
    private fun fetchLocationAddress(latLng: LatLng?) {
        if (latLng == null) {
            return
        }

        val intent = Intent(requireActivity(), FetchAddressIntentService::class.java)
        intent.putExtra("com.dalnevan.uae.RECEIVER", fetchLocationAddressCallback)
        intent.putExtra("com.dalnevan.uae.LOCATION_DATA_EXTRA", latLng)
        requireActivity().startService(intent)
    }

    /**
     * The default environment asks for FAMILY_SIGN_UP methods for the SIM details number; other
     * environments ask for SIGN_UP methods for the active number when assisted, else for
     * numberDetails, falling back to an empty string when either is missing.
     */
    private fun getCustomerAvailablePaymentMethods() {
        var flow = PaymentFlowType.SIGN_UP

        if (FlowManager.isDefaultEnvironment()) {
            flow = PaymentFlowType.FAMILY_SIGN_UP
        }

        val msisdn: String?
        if (FlowManager.isDefaultEnvironment()) {
            msisdn = NumberStore.getSimDetails().mobileNumber.number
        } else {
            if (FlowManager.isAssisted()) {
                msisdn = NumberStore.getActiveNumber()?.mobileNumber?.number ?: ""
            } else {
                msisdn = numberDetails?.mobileNumber?.number ?: ""
            }
        }

        val api = ApiClient2.createPaymentApi(
            activity
        )
        api.getCustomerPaymentMethods(msisdn, flow.value.toString())
            .enqueue(
                customerPaymentMethodsCallback.showDialogWithTitle(
                    activity,
                    R.string._loading, R.string._please_wait
                )
            )
    }

    /**
     * The flag is stored before the request so that getMyNumbersCallback knows whether to confirm
     * a 3-D Secure payment or commit the number.
     */
    private fun getMyNumbers(pending3DSecure: Boolean) {
        this.pending3DSecure = pending3DSecure
        val accountNumber =
            VirginApp.getFlowSession().params.get("account_number") as String?
        setProgressDialogVisibility(true)

        val api = ApiClient2.createNumbersService(
            activity
        )
        // The account number is sent as both arguments.
        api.getNumbersForAccount(accountNumber, accountNumber)
            .enqueue(getMyNumbersCallback)
    }

    /**
     * Returns the first entry of a comma-separated list as an int: "2,1" gives 2 and an empty
     * string gives 0. dropLastWhile removes only trailing empty entries, so a non-numeric first
     * entry throws NumberFormatException.
     */
    private fun getPrimaryPayment(paymentMethods: String): Int {
        if (TextUtils.isEmpty(paymentMethods)) {
            return 0
        } else {
            val array = paymentMethods.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            return if (array.isNotEmpty()) array[0].toInt() else 0
        }
    }

    /**
     * A PAYG product with an extra-charges amount is charged that amount instead of the package
     * total; every other case uses packagePrice.totalPrice, which must be non-null.
     */
    private val totalPrice: Price
        get() {
            if (selectedProduct != null) {
                if (selectedProduct!!.productCategory === CustomerSegment.PAYG && packagePrice.extraCharges != null && packagePrice.extraCharges.amount != null) {
                    return packagePrice.extraCharges.amount!!
                }
            }
            return packagePrice.totalPrice!!
        }

    /**
     * A card picked in the selection dialog wins over the stored card; null means neither exists.
     */
    private fun getUserCreditCard(): CreditCardDetails? {
        return if (tempCreditCardDetails == null) CreditCardStore.getCreditCardDetails() else tempCreditCardDetails
    }

    /**
     * Maps payment error codes to PaymentErrorHandlerActivity error types, all launched with
     * request code 736, whose result 81230 reruns the confirm step in onActivityResult. Error 7101
     * instead shows a payment error dialog with the same retry action, 2009 shows the
     * booking-expired dialog, and unknown codes get the generic error dialog.
     */
    private fun handleServerError(error: VirginError?) {
        if (error == null) {
            DialogFactory.errorDialogFor(activity, error)
        } else if (error.isError10001 || error.isError7100) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_OTHER"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7101) {
            activity?.let {
                DialogFactory.paymentErrorDialog(it, error, onRetryClickedListener)
            }
        } else if (error.isError2009) {
            showBookingExpiredMessage()
        } else if (error.isError7109) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_CARD_EXPIRED"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7011) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_INSUFFICIENT_FUNDS"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError10012) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_TRANS_DECLINED"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError10043) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_CC_BLOCKED"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7106) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_TEMP"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7103) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_FRAUD_CHECK"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7105) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_INCORRECT_CVV"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7150) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_UNSUPPORTED_TYPE"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7108) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_INCORRECT_DETAILS"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7099) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_NO_CARD"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else if (error.isError7200) {
            val paymentErrorIntent = Intent(activity, PaymentErrorHandlerActivity::class.java)
            paymentErrorIntent.putExtra(
                "extra_error_type",
                "ERROR_TYPE_NO_CARD_WALLET"
            )
            startActivityForResult(
                paymentErrorIntent,
                736
            )
        } else {
            DialogFactory.errorDialogFor(activity, error)
        }
    }

    /**
     * Required by PaymentProcessor.PaymentCallback; order details from the processor are not used
     * here.
     */
    override fun handleOrderDetails(data: PayForServices?) {
    }

    /**
     * Keeps the enabled methods in their original order for the payment selection dialog; an
     * unloaded list gives an empty result.
     */
    private fun immediatePaymentMethods(): ArrayList<CustomerPaymentMethod> {
        val immediatePaymentMethods = ArrayList<CustomerPaymentMethod>()

        if (paymentMethods != null) {
            for (paymentMethod in paymentMethods!!) {
                if (paymentMethod.type.isEnabled) {
                    immediatePaymentMethods.add(paymentMethod)
                }
            }
        }
        return immediatePaymentMethods
    }

    /**
     * Logged only in the alternate or default environment, and any exception is logged and
     * swallowed so analytics cannot stop the checkout from loading.
     */
    private fun logBeginCheckoutEvent() {
        try {
            if (FlowManager.isAlternateEnvironment() || FlowManager.isDefaultEnvironment()) {
                NumberConfirmationAnalytics.logBeginCheckout(
                    packagePlans,
                    savedNumberPlan,
                    packagePrice,
                    isBundlePlan,
                    selectedProduct
                )
            }
        } catch (e: Exception) {
            AppLogger.logExceptionWithTag("Error logging Firebase begin checkout event", e)
        }
    }

    /**
     * Hands every piece of checkout state to the view model for purchase analytics; both finishing
     * paths, number commit and voucher result, call it.
     */
    private fun logCommerceEvent() {
        viewModel.logPurchaseEvents(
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
     * Rasterises the pin drawable at its intrinsic size; ARGB_8888 keeps the transparent area
     * around the pin. A missing drawable returns null and onMapReady then adds no marker.
     */
    private fun markerBitmap(): Bitmap? {
        val ctx = requireContext()
        val vectorDrawable = ctx.getDrawable(R.drawable.ic_pin_red_small)

        if (vectorDrawable != null) {
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return bitmap
        }
        return null
    }

    /**
     * Opens the selection dialog with the enabled methods, total price, card and balance; the
     * choice comes back through onPaymentMethodSelected. A detached fragment shows nothing.
     */
    private fun onChangePaymentMethodClicked() {
        val creditCardDetails = getUserCreditCard()
        val paymentSelectionDialog = PaymentSelectionDialog.newInstance(
            immediatePaymentMethods(),
            totalPrice,
            creditCardDetails,
            balanceDetails,
            FlowManager.isAlternateEnvironment(),
            false
        )
        paymentSelectionDialog.setSelectedPaymentMethod(selectedPaymentMethod)
        paymentSelectionDialog.setPaymentSelection(this)
        activity?.let {
            paymentSelectionDialog.show(
                it.supportFragmentManager,
                PaymentSelectionDialog::class.java.simpleName
            )
        }
    }

    private fun onConfirmButtonClick() {
        if (!validateSelectionAndInput()) {
            return
        }

        // savePreferences returns true when it sends the preferences, and checkout then continues
        // from savePreferencesCallback; performCheckout runs directly here only when it returns
        // false.
        DialogFactory
            .showDialogWithCancel(
                activity,
                getString(R.string.label_confirm_your_order),
                getString(R.string.message_confirm_your_order),
                getString(
                    R.string.btn_order
                ),
                {
                    // If there are no preferences to save, we will proceed with performing the
                    // checkout operation immediately
                    if (!savePreferences()) {
                        performCheckout()
                    }
                }, getString(R.string.btn_cancel), null
            )
    }

    /**
     * Sends the user back to pick number and plan again. The flow parameters are copied into a new
     * map so the current session's own map is not changed; the default environment restarts the
     * family flow, the alternate one the default flow, and any other environment does nothing.
     */
    private fun onEditLocationClick() {
        val parameters = HashMap<String?, Any?>(VirginApp.getFlowSession().params)

        parameters["is_number_selected"] = false
        parameters["is_plan_selected"] = false
        parameters["product_type_selected"] = true
        parameters["chose_mb"] = true

        val activity = activity

        if (FlowManager.isDefaultEnvironment()) {
            VirginApp
                .startFlow(ConfigStrings.getFamilyFlowName())
                .resume(activity, parameters)
        } else if (FlowManager.isAlternateEnvironment()) {
            VirginApp
                .startFlow(ConfigStrings.getDefaultFlowId())
                .resume(activity, parameters)
        }
    }

    /**
     * Same as editing the location, but is_number_selected is kept, so only the plan has to be
     * chosen again.
     */
    private fun onEditPlanClick() {
        val parameters = HashMap<String?, Any?>(VirginApp.getFlowSession().params)

        parameters["is_plan_selected"] = false
        parameters["product_type_selected"] = true
        parameters["chose_mb"] = true

        val activity = activity

        if (FlowManager.isDefaultEnvironment()) {
            VirginApp
                .startFlow(ConfigStrings.getFamilyFlowName())
                .resume(activity, parameters)
        } else if (FlowManager.isAlternateEnvironment()) {
            VirginApp
                .startFlow(ConfigStrings.getDefaultFlowId())
                .resume(activity, parameters)
        }
    }

    private fun onLocationLegalStuffClick() {
        val dialog = MobileBroadbandLocationInfoDialogFragment.newInstance()
        dialog.show(
            childFragmentManager,
            MobileBroadbandLocationInfoDialogFragment.TAG
        )
    }

    /**
     * A tap on pay now (tag 1) with no method chosen opens the method selector and leaves the
     * option unchanged. Otherwise the tag becomes the option, the matching price is chosen and the
     * UI and analytics follow; tapping pay on delivery, for example, sets option 2, takes the
     * on-delivery price and shows the pay-later dialog.
     */
    private fun onPaymentMethodClick(v: View) {
        if (v.tag as Int == 1 && selectedPaymentMethod == null) {
            onChangePaymentMethodClicked()
        } else {
            binding.containerTotalPrice.setVisible()

            selectedPaymentOption = v.tag as Int
            adjustPackagePrice()
            adjustUI()
            viewModel.logPaymentMethodEvent(
                context,
                v.tag as Int,
                selectedPaymentMethod,
                packagePrice
            )
        }
    }

    private fun onTermsClick() {
        // Opens the help-centre article with this slug through the deep-link navigator.
        val slug = "home-internet-everything-to-know"
        DeepLinkNavigator.openHelpCenterSlug(activity, slug)
    }

    /**
     * Opens the in-app legal web view with the agreement title and a fixed document location.
     */
    private fun onTermsTextClick() {
        val i = Intent(activity, LegalStuffWebViewActivity::class.java)
        i.putExtra(
            "EXTRA_TITLE",
            getString(R.string.s6_13_Terms_And_Conditions_Button_Link_3)
        )
        i.putExtra(
            "EXTRA_URL",
            "https://www.mobile-operator.example/legal_docs/consumer-services-agreement.pdf"
        )
        startActivity(i)
    }

    /**
     * The promo dialog gets the same number commitNumber would use: numberDetails, or
     * NumberStore's active number in an assisted non-default flow. A commitment longer than one
     * month counts as having a commitment, so 12 gives true and 1 gives false.
     */
    private fun onUsePromoCodeClick() {
        val activity = activity
        if (activity != null) {
            val numberDetails: NumberDetails?

            if (FlowManager.isDefaultEnvironment()) {
                numberDetails = this.numberDetails
            } else {
                if (FlowManager.isAssisted()) {
                    numberDetails = NumberStore.getActiveNumber()
                } else {
                    numberDetails = this.numberDetails
                }
            }

            val hasCommitment =
                selectedProduct != null && selectedProduct!!.commitmentDuration > 1
            val dialog = PromoCodeEntryDialogFragment.newInstance(
                numberDetails,
                hasCommitment
            )
            dialog.setOnPromotionCodeEntryListener(this)
            dialog.show(
                activity.supportFragmentManager,
                PromoCodeEntryDialogFragment.TAG
            )
        }
    }

    /**
     * Builds and starts the payment processor for every saved plan, with ids joined by commas, for
     * example plans 5 and 7 give "5,7". performTransaction passes its token as the billing address
     * and its threeDSecure flag as saveCard. Pay now uses the selected method's type, which must
     * be set, and anything else uses PAYMENT_ON_DELIVERY. The processor is kept for
     * onActivityResult.
     */
    private fun payForPlan(secondaryPlans: String?, saveCard: Boolean) {
        val selectedPlans = ArrayList<Int?>()

        for (plan in savedNumberPlan!!.plans) {
            selectedPlans.add(plan.id)
        }

        val paymentBuilder = PaymentProcessor.Builder(
            activity as AppCompatActivity?
        )
            .setChannel(ProductType.CHILD_SUBSCRIPTION).setPaymentMethod(
                if (selectedPaymentOption == 1)
                    selectedPaymentMethod!!.type
                else
                    PaymentMethodType
                        .PAYMENT_ON_DELIVERY
            )
            .setMsisdn(numberDetails!!.mobileNumber.number).setBillingAddress(secondaryPlans)
            .setThreeDsHandler(googlePayManager)
            .setSaveCard(saveCard)
            .setPlanIds(TextUtils.join(",", selectedPlans))
            .setCallback(this)
            .setAmount(totalPrice.totalPrice.toDouble())
            .build()

        paymentProcessor = paymentBuilder.start()
    }

    /**
     * Pay now in the alternate environment acts only on a card, voucher or Google Pay method, and
     * with no method opens the selector. Pay now in the default environment checks the wallet
     * first, then goes through the payment processor. Pay on delivery records the method on the
     * server.
     */
    private fun performCheckout() {
        if (selectedPaymentOption == 1) {
            if (FlowManager.isAlternateEnvironment()) {
                if (selectedPaymentMethod == null) {
                    onChangePaymentMethodClicked()
                } else if (selectedPaymentMethod!!.type === PaymentMethodType.CARD) {
                    registerCreditCardAndCompleteSignUp()
                } else if (selectedPaymentMethod!!.type === PaymentMethodType.VOUCHER) {
                    startVoucherPaymentActivity()
                } else if (selectedPaymentMethod!!.type === PaymentMethodType.GOOGLE_PAY) {
                    executeGooglePay()
                }
            } else if (FlowManager.isDefaultEnvironment()) {
                // A missing balance counts as 0.0, so with no balance loaded any positive total
                // sends a wallet or unselected payment back to the method selector.
                val walletBalance = balanceDetails?.currentBalance?.remainingBalance ?: 0.0

                if (selectedPaymentMethod == null || selectedPaymentMethod!!.type === PaymentMethodType.WALLET) {
                    if (walletBalance < packagePrice.totalPrice.totalPrice) {
                        onChangePaymentMethodClicked()
                        return
                    }
                }
                performTransaction(null, false)
            }
        } else if (selectedPaymentOption == 2) {
            this.setPaymentMethod()
        }
    }

    /**
     * Fetches a Cardinal session first and keeps it and the fingerprint id, which
     * addCreditCardCallback and confirmCyberSource3DSPayment need later. Expiry month and year are
     * sent as separate fields; without a card nothing is sent and no progress dialog appears.
     */
    private fun registerCreditCardAndCompleteSignUp() {
        CardinalInitializer().fetchCyberSourceJwt(activity, null) { cardinalSession, jwt, deviceFingerprintSessionId ->
            cardinal = cardinalSession
            this@MBCheckoutFragment.deviceFingerprintSessionId = deviceFingerprintSessionId

            val creditCardDetails = this@MBCheckoutFragment.getUserCreditCard()

            if (creditCardDetails != null) {
                setProgressDialogVisibility(true, R.string._waiting_for_your_bank)

                val month = SimpleDateFormat("MM", Locale.US)
                val year = SimpleDateFormat("yyyy", Locale.US)
                val api = ApiClient2.createPaymentApi(
                    activity
                )
                api
                    .payPlansWithAlias(
                        creditCardDetails.cardJwtToken,
                        creditCardDetails.holderName,
                        creditCardDetails.cvv,
                        month.format(creditCardDetails.expiryDate),
                        year.format(creditCardDetails.expiryDate),
                        jwt,
                        deviceFingerprintSessionId
                    )
                    .enqueue(addCreditCardCallback)
            }
        }
    }

    /**
     * Builds two preferences, each "false" unless its checkbox is ticked: id 3 with the
     * keep-me-informed label and id 8 with a geo-lock sentence holding the coordinates. The list
     * always holds two entries, so whenever preferences exists this submits and returns true.
     */
    private fun savePreferences(): Boolean {
        val preferencesList = ArrayList<Preference?>()
        val preferenceMarketing = Preference()
        preferenceMarketing.id = 3
        preferenceMarketing.value = "false"
        preferenceMarketing.labelContent = binding.labelKeepMeInformed.text.toString()

        val latitude: Double
        val longitude: Double

        // A plan without a location gives 0.0 for both coordinates.
        latitude = savedNumberPlan?.location?.latitude ?: 0.0
        longitude = savedNumberPlan?.location?.longitude ?: 0.0

        val latLng = LatLng(latitude, longitude)
        val preferenceGeoLoc = Preference()
        preferenceGeoLoc.id = 8
        preferenceGeoLoc.value = "false"


        // %f prints six decimals, so a latitude of 25.2 appears as 25.200000 in the stored label.
        val msgLabel = String.format(
            Locale.US, "I understand, the router will be geo-locked to this address (%f,%f)",
            latLng.latitude, latLng.longitude
        )
        preferenceGeoLoc.labelContent = msgLabel

        if (binding.checkKeepMeInformed.isChecked) {
            preferenceMarketing.value = "true"
        }
        if (binding.checkLocationLegalStuff.isChecked) {
            preferenceGeoLoc.value = "true"
        }

        preferencesList.add(preferenceMarketing)
        preferencesList.add(preferenceGeoLoc)

        // preferences is created by setupViews, which setupView runs before the user can confirm.
        preferences!!.preferences = preferencesList

        if (preferences != null && !preferences!!.preferences.isEmpty()) {
            val gson = Gson()
            val json = gson.toJson(preferences!!.preferences)
            submitPreferences(json)
            return true
        }
        return false
    }

    /**
     * The number used here comes from EXTRA_NUMBER_DETAILS in the flow parameters, not from the
     * fragment's arguments; a missing number sends an empty msisdn.
     */
    private fun savedPlans() {
        setVisibilityOfBundlesProgress(true)

        val accountNumber: String? =
            VirginApp.getFlowSession().params.get("account_number") as String?

        val numberDetails: NumberDetails? =
            VirginApp.getFlowSession().params.get("EXTRA_NUMBER_DETAILS") as NumberDetails?
        val api1 = ApiClient2.createPlansService(
            activity
        )
        val msisdn: String =
            numberDetails?.mobileNumber?.number ?: ""
        api1.getSavedPlans(msisdn, accountNumber)
            .enqueue(
                getSavedPlansCallback.showDialogWithTitle(
                    activity,
                    R.string._loading, R.string._please_wait
                )
            )
    }

    /**
     * 0 means no message, which the two-argument version replaces with the finalizing-order text.
     */
    private fun setProgressDialogVisibility(visibility: Boolean) {
        setProgressDialogVisibility(visibility, 0)
    }

    private fun setVisibilityOfBundlesProgress(visibility: Boolean) {
    }

    /**
     * Redraws the whole screen from the current state and is called after every reply, so it must
     * stay safe to repeat. It does nothing once the holder activity is gone.
     */
    private fun setupViews() {
        if (!this.isHolderActivityAlive) {
            return
        }

        val holder = binding

        if (savedNumberPlan != null) {
            var broadbandPlan: PlanDetails? = null

            // If several plans are broadband devices, the last one is shown.
            for (plan in savedNumberPlan!!.plans) {
                if (plan.type === PlanType.BROADBAND_DEVICE) {
                    broadbandPlan = plan
                }
            }

            holder.labelSubscriptionMonthlyPrice.text = FormatUtils.buildSizedText(
                activity, R.string.label_price,
                FormatUtils
                    .formatAmount(packagePrice.planTotalPrice.originalPriceWithoutVAT.toDouble()), 1.3f
            )

            // A 12-month commitment is labelled as a one-time price and 12-month plan; any other
            // duration, or no product, is labelled per month.
            holder.labelSubscriptionMonthlyPriceFrequency
                .setText(
                    if (selectedProduct != null && selectedProduct!!.commitmentDuration == 12)
                        R.string.s4_12_Payment_Signup_Label_BroadbandPlan_OneTime
                    else
                        R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PerMonth
                )

            holder.labelSubscription
                .setText(
                    if (selectedProduct != null && selectedProduct!!.commitmentDuration == 12)
                        R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PlanName_12Months
                    else
                        R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PlanName_1Month
                )

            if (broadbandPlan != null) {
                holder.labelDevicePrice
                    .setText(
                        FormatUtils.buildSizedText(
                            activity, R.string.label_price,
                            FormatUtils.formatAmount(
                                broadbandPlan.price
                                    .originalPriceWithoutVAT.toDouble()
                            ), 1.3f
                        )
                    )

                holder.labelDeviceName.setText(broadbandPlan.extraDetails?.name)

                holder.lblDeviceName.setText(broadbandPlan.extraDetails?.name)

                holder.lblDevicePrice.setText(broadbandPlan.price.getOriginalPriceWithoutVATFormatted())

                Picasso.get().load(broadbandPlan.extraDetails?.imageURL).fit().centerCrop()
                    .into(holder.imgDevice)

                holder.deviceGroup.setVisible()

                holder.layoutDevicePrice.setVisible()
            } else {
                holder.layoutDevicePrice.setGone()
                holder.deviceGroup.setGone()
            }

            val entertainer = savedNumberPlan?.rewards?.entertainerReward
            if (entertainer != null) {
                ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_SignupEntertainer_Label_Name), holder.lblEntertainer)

                holder.containerEntertainerSummary.setVisible()
                holder.entertainerFreebieLayout.setVisible()
            }
        }

        val userSavedRewards = userSavedRewards()

        // Lets the options menu rebuild against the new state.
        getActivity()?.invalidateOptionsMenu()

        holder.titleVat.setText(
            getString(
                R.string.s4_12_Payment_Signup_Label_Taxes,
                businessConfig.getVatPercentage().toString()
            )
        )

        val priceDiscountReward = userSavedRewards.priceDiscountReward


        // The promotion rows appear only when the price carries a discount and the saved rewards
        // hold a discount reward; an amount reward shows the discount amount with a negative
        // currency label.
        if (packagePrice.hasDiscount() && priceDiscountReward != null) {
            holder.layoutPromo.setVisible()
            holder.containerDiscountSummary.setVisible()

            if (priceDiscountReward.category === OfferType.AMOUNT_DISCOUNT) {
                holder.labelPromoValue.text = packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted

                holder.labelPromoCurrency.setText(R.string.label_currency_uae_negative)
            } else if (priceDiscountReward.category === OfferType.PERCENT_DISCOUNT) {
                // The reward value is a fraction: 0.15 becomes 15 before formatting and is shown
                // with a leading minus and a percent sign, with no currency.
                val percentageDiscount =
                    FormatUtils.formatDecimal((priceDiscountReward.value * 100.0f).toDouble())

                holder.labelPromoValue.text = String.format("-%s%%", percentageDiscount)

                holder.labelPromoCurrency.text = ""
            }
        } else {
            holder.layoutPromo.setGone()
            holder.containerDiscountSummary.setGone()
        }

        // Totals are drawn only once a product is known, since totalPrice depends on its category.
        if (selectedProduct != null) {
            val totalPrice = this.totalPrice

            holder.labelPriceTotalInteger.text = totalPrice.totalPriceIntegerPart

            holder.labelPriceTotalFraction.text = totalPrice.totalPriceFractionPart

            holder.labelVatInteger.text = totalPrice.vatIntegerPart

            holder.labelVatFraction.text = totalPrice.vatFractionPart

            holder.labelPriceSubtotal.text = totalPrice.originalPriceWithoutVATFormatted

            holder.lblPlanPrice.text = packagePrice.planTotalPrice.originalPriceWithoutVATFormatted

            // A one-month commitment shows the monthly label; other durations are formatted into
            // the commitment text.
            holder.lblPlan.setText(
                if (selectedProduct!!.commitmentDuration == 1)
                    getString(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                else getString(
                    R.string.s4_12_Payment_Signup_Label_PlanCommitment,
                    FormatUtils
                        .formatIntPadded(
                            selectedProduct!!.commitmentDuration,
                            1
                        ).toInt()
                )
            )
        }

        ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_Signup_Label_LegalBox), holder.labelAgreeTerms)

        ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_Signup_Label_DelivCharges), holder.labelIncludedFreeSimDelivery)

        ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_Signup_Label_BroadbandTerms1), holder.labelTerm1)

        ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_Signup_Label_MoneyBackGuaranteeBox), holder.labelTerm3)

        ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_Signup_Checkbox_BroadbandLocation_Text), holder.labelCheckLocation)

        // The free delivery line keeps its space but is hidden in assisted flows.
        holder.labelIncludedFreeSimDelivery.setVisibleOrInvisible(!FlowManager.isAssisted())

        adjustPromoCodeButtonVisibility()

        var immediatePaymentEnabled = false
        var onDeliveryEnabled = false

        if (paymentMethods != null) {
            for (method in paymentMethods!!) {
                if (method.type.isEnabled) {
                    // Any enabled type makes pay now available with tag 1; PAYMENT_ON_DELIVERY
                    // counts for pay on delivery, tag 2, only when its type is not enabled, since
                    // an enabled one is caught by the first branch.
                    holder.btnPayNow.tag = 1
                    immediatePaymentEnabled = true
                } else if (method.type === PaymentMethodType.PAYMENT_ON_DELIVERY) {
                    holder.btnOnDeliveryPayment.tag = 2
                    onDeliveryEnabled = true
                }
            }

            holder.btnPayNow.setVisibleOrGone(immediatePaymentEnabled)
            holder.btnOnDeliveryPayment.setVisibleOrGone(onDeliveryEnabled)

            holder.labelOnDeliveryPaymentNote.text = customerPaymentMethodsText()

            if (immediatePaymentEnabled) {
                if (selectedPaymentMethod != null) {
                    if (selectedPaymentMethod!!.type === PaymentMethodType.CARD) {
                        val cc = getUserCreditCard()

                        if (cc != null && !cc.isEmpty) {
                            val cardNumber = cc.cardNumber

                            // Only the last four digits are shown, so a number ending 1234 appears
                            // as **** 1234; a number of four digits or fewer leaves the label
                            // unchanged.
                            if (cardNumber != null && cardNumber.length > 4) {
                                holder.labelPayNowDetails.text = String.format(
                                    "**** %s",
                                    cardNumber.substring(cardNumber.length - 4)
                                )

                                val drawable = context?.let {
                                    it.getDrawable(cc.cardType.iconResId)
                                }

                                // The card icon is given a fixed size of 24 by 17 dp converted to
                                // pixels, as setCompoundDrawablesRelative uses the bounds already
                                // set.
                                drawable?.setBounds(
                                    0, 0, DimensionUtils.toPx(24f, context).toInt(),
                                    DimensionUtils.toPx(17f, context).toInt()
                                )

                                holder.labelPayNowDetails.setCompoundDrawablesRelative(
                                    drawable,
                                    null,
                                    null,
                                    null
                                )
                            }
                        } else {
                            holder.labelPayNowDetails.setText(R.string.label_payment_method_cc)
                            holder.labelPayNowDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    } else if (selectedPaymentMethod!!.type === PaymentMethodType.WALLET) {
                        holder.labelPayNowDetails.setText(R.string.label_balance_wallet)

                        holder.labelPayNowDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_payment_wallet,
                            0,
                            0,
                            0
                        )
                    } else if (selectedPaymentMethod!!.type === PaymentMethodType.VOUCHER) {
                        holder.labelPayNowDetails.setText(R.string.label_voucher_payment)

                        holder.labelPayNowDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_payment_voucher,
                            0,
                            0,
                            0
                        )
                    } else if (selectedPaymentMethod!!.type === PaymentMethodType.GOOGLE_PAY) {
                        holder.labelPayNowDetails.setText(R.string.label_payment_method_google_pay)

                        holder.labelPayNowDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_google_pay,
                            0,
                            0,
                            0
                        )
                    }

                    holder.layoutPayNowDetails.setVisible()
                } else {
                    holder.layoutPayNowDetails.setGone()
                }
            }

            // When only one kind of payment is offered its button is clicked in code, which
            // selects that option without a tap.
            if (immediatePaymentEnabled && !onDeliveryEnabled) {
                holder.btnPayNow.callOnClick()
            } else if (!immediatePaymentEnabled && onDeliveryEnabled) {
                holder.btnOnDeliveryPayment.callOnClick()
            }
        }

        updatePaymentNote()

        holder.containerKeepMeInformed.setVisibleOrGone(businessConfig.isShowMarketingCheckbox)

        // A fresh Preferences is created on every redraw; savePreferences fills its list at
        // confirm time.
        preferences = Preferences()

        val hasBotim = PlanRewardChecks.hasBotimAddOnInSavedPlans(savedNumberPlan)

        holder.containerBotim.setVisibleOrGone(hasBotim)
    }

    /**
     * The expired-booking dialog has only one button: it clears the stored numbers, restarts or
     * finishes the task and asks for the flow status, which FlowInfoCallback handles.
     */
    private fun showBookingExpiredMessage() {
        DialogFactory
            .showDialogWithCallback(
                activity,
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Title),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Body),
                getString(
                    R.string.s4_12_ExpiredBookedNumberPopup_Button_NewNumber
                ),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        if (this@MBCheckoutFragment.isHolderActivityAlive) {
                            NumberStore.clearStoredNumbers()
                            FlowManager.restartOrFinishTask(activity)
                            ApiClient2.createFlowService(
                                activity
                            )
                                .getFlowStatus()
                                .enqueue(
                                    FlowInfoCallback(this@MBCheckoutFragment)
                                        .showDialogWithTitle(
                                            activity,
                                            R.string._preparing, R.string._please_wait
                                        )
                                )
                        }
                    }
                }, false
            )
    }

    /**
     * The voucher screen gets the package total, the number chosen as elsewhere and all saved
     * plans; its RESULT_OK finishes the flow in onActivityResult.
     */
    private fun startVoucherPaymentActivity() {
        val voucherIntent = Intent(
            activity,
            NumberBookingRechargeVoucherActivity::class.java
        )
        voucherIntent.putExtra("EXTRA_PLAN_PRICE", packagePrice.totalPrice)
        voucherIntent.putExtra(
            "EXTRA_NUMBER_DETAILS",
            if (FlowManager.isDefaultEnvironment())
                numberDetails
            else
                (if (FlowManager.isAssisted()) NumberStore.getActiveNumber() else numberDetails)
        )
        voucherIntent.putExtra("EXTRA_PLANS", savedNumberPlan!!.plans)
        startActivityForResult(voucherIntent, REQUEST_CODE_VOUCHER_PAYMENT)
    }

    /**
     * Scrolls towards the bottom, then shakes the view sideways with shrinking swings of 40, 25
     * and 12 pixels before settling back at 0.
     */
    private fun startWarningAnimation(button: View) {
        binding.scrollView.scrollTo(0, binding.scrollView.bottom)

        val animatorSet = AnimatorSet()
        val mAnimator = ObjectAnimator.ofFloat(
            button, "translationX",
            0f, 40f, -40f, 40f, -40f, 25f, -25f, 12f, -12f, 0f
        )
        animatorSet.play(mAnimator)
        animatorSet.start()
    }

    /**
     * The alternate environment uses numberDetails' number when present, anything else the SIM
     * details number. With neither, nothing is sent and savePreferencesCallback never runs, so the
     * confirm step ends there.
     */
    private fun submitPreferences(preference: String) {
        val msisdn: String?

        if (FlowManager.isAlternateEnvironment() && numberDetails != null) {
            msisdn = numberDetails!!.mobileNumber.number
        } else {
            msisdn = if (NumberStore.getSimDetails() != null)
                NumberStore.getSimDetails().mobileNumber.number
            else
                null
        }

        if (msisdn == null) return

        val api = ApiClient2.createSecurityApi(
            activity
        )
        api.updatePreferences(msisdn, preference).enqueue(
            savePreferencesCallback.showDialogWithTitle(
                activity,
                R.string._saving, R.string._please_wait
            )
        )
    }

    /**
     * The payment note shows only for pay now by card after plans have loaded; otherwise it turns
     * invisible and keeps its space.
     */
    private fun updatePaymentNote() {
        binding.labelPaymentNotes.setVisibleOrInvisible(
            selectedPaymentOption == 1
                    && selectedPaymentMethod != null
                    && selectedPaymentMethod!!.type === PaymentMethodType.CARD
                    && showPaymentNotesLabel
        )
    }

    /**
     * Checks run in order: location checkbox, payment option, agreement checkbox. The first
     * failure shakes the matching view and stops; with no option chosen both payment buttons
     * shake.
     */
    private fun validateSelectionAndInput(): Boolean {
        val holder = binding

        if (!holder.checkLocationLegalStuff.isChecked) {
            startWarningAnimation(holder.containerLocationLegalStuff)
            return false
        }

        if (selectedPaymentOption == 0) {
            startWarningAnimation(holder.btnPayNow)
            startWarningAnimation(holder.btnOnDeliveryPayment)
            return false
        }

        if (!holder.checkAgreeTerms.isChecked) {
            startWarningAnimation(holder.containerAcceptAgreement)
            return false
        }

        return true
    }

    /**
     * Returns an empty collection when no plan or rewards are loaded, so callers can query it
     * without null checks.
     */
    fun userSavedRewards(): RewardsCollection {
        return this.savedNumberPlan?.rewards ?: RewardsCollection()
    }

    /**
     * Returns null until the fragment is selected, resumed and flagMNPUpdated is set; the default
     * environment then has its own name and other flows pick one of two names by
     * AnalyticsTracker.isStSignup.
     */
    override val analyticsScreenName: String? get() {
        if (fragmentSelected && fragmentResumed && flagMNPUpdated) {
            return if (FlowManager.isDefaultEnvironment()) "4.2.h_Checkout_new_SIM"
            else (if (AnalyticsTracker.isStSignup()) "ST_4.2_Confirm_all" else "OL_4.2_Confirm_all")
        }

        return null
    }

    /**
     * Request 736 comes from the payment error screen and reruns the confirm step only for result
     * 81230. A voucher payment with RESULT_OK finishes the flow like a committed number, but
     * without the has_credit_card parameter. The card verification result is passed on to the
     * payment processor, which payForPlan must have started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (isHolderActivityAlive) {
            if (requestCode == 736) {
                if (resultCode == 81230) {
                    onRetryClickedListener.invoke()
                }
            } else if (requestCode == REQUEST_CODE_VOUCHER_PAYMENT && resultCode == Activity.RESULT_OK) {
                logCommerceEvent()
                VirginApp.getFlowSession().getNavigator().finishFlow(activity)
                VirginApp.getInstance().loadAccountInfo()
            } else if (requestCode == REQUEST_CODE_CARD_VERIFICATION && resultCode == 71717) {
                paymentProcessor!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // With an applied promotion, ask whether to cancel it before leaving
        return if (userSavedRewards().hasUserPromotion()) {
            DialogFactory
                .showDialogWithCancel(
                    activity,
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Title),
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Body),
                    getString(
                        R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Confirm
                    ),
                    object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            this@MBCheckoutFragment.cancelUserPromotions()
                        }
                    },
                    getString(
                        R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Cancel
                    ),
                    null
                )
            // Returning true keeps the user on this screen while the cancel-promotion dialog is
            // open.
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Deselecting clears the agreement, so the user must tick it again on return.
     */
    open fun onDeselected() {
        this.fragmentSelected = false

        if (this.isHolderActivityAlive && this.isViewCreated) {
            binding.checkAgreeTerms.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.fragmentSelected = false
    }

    /**
     * A processor failure only enables the agreement checkbox again; this override shows no error.
     */
    override fun onFailure(error: VirginError) {
        if (this.isHolderActivityAlive && this.isViewCreated) {
            binding.checkAgreeTerms.isEnabled = true
        }
    }

    /**
     * Turns the map into a static preview: the location button and all gestures are off. The pin
     * is anchored at its bottom centre so its tip marks the saved location, and the camera zooms
     * to 14; without a saved location only the style is applied.
     */
    override fun onMapReady(googleMap: ExtensionMap) {
        this.googleMap = googleMap

        if (googleMap != null) {
            googleMap.uiSettings.setMyLocationButtonEnabled(
                false
            )
            googleMap.uiSettings.setAllGesturesEnabled(
                false
            )

            if ((savedNumberPlan != null) && (savedNumberPlan!!.location != null)) {
                val locationSelected = LatLng(
                    savedNumberPlan!!.location!!.latitude,
                    savedNumberPlan!!.location!!.longitude
                )
                googleMap.clear()

                val markerBitmap = markerBitmap()

                if (markerBitmap != null) {
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(
                                locationSelected
                            )
                            .draggable(false)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                    )
                }

                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        locationSelected,
                        14f
                    )
                )
            }

            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireActivity(), R.raw.google_map_skin
                )
            )
        }
    }

    /**
     * Close opens the abort dialog, whose confirm action finishes the activity and whose other
     * action is cancelNewSIM; the item is always reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                val activity = activity
                if (activity != null) {
                    DialogFactory
                        .childSimAbortDialog(
                            activity,
                            ConfirmAction { getActivity()?.finish() }) { this.cancelNewSIM() }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        this.fragmentResumed = false
    }

    /**
     * A card returned with the choice becomes the temporary card. Clicking pay now in code then
     * goes through onPaymentMethodClick with a method set, so option 1 and its price are applied
     * before the redraw.
     */
    override fun onPaymentMethodSelected(paymentMethod: CustomerPaymentMethod, data: Any?) {
        selectedPaymentMethod = paymentMethod

        if (data is CreditCardDetails) {
            tempCreditCardDetails = data
        }

        binding.btnPayNow.callOnClick()

        setupViews()
    }

    /**
     * Reloads saved plans so the reply replaces savedNumberPlan, packagePrice and rewards, redraws
     * at once with the old data, and then shows the confirmation dialog under the entry dialog's
     * tag.
     */
    override fun onPromotionRedeemed(promotionResponse: PromotionResponse) {
        savedPlans()
        setupViews()

        val activity = activity
        if (activity != null) {
            PromoCodeConfirmationDialogFragment
                .newInstance(promotionResponse, selectedProduct)
                .show(
                    activity.supportFragmentManager,
                    PromoCodeEntryDialogFragment.TAG
                )
        }
    }

    /**
     * The screen name may only become available once resumed, so the analytics update is asked for
     * here as well.
     */
    override fun onResume() {
        super.onResume()

        this.fragmentResumed = true

        invokeAnalyticsScreenUpdate()
    }

    /**
     * Analytics are updated only on the first selection, but plans and loyalty points are loaded
     * again on every selection.
     */
    override fun onSelected() {
        if (!this.fragmentSelected) {
            this.fragmentSelected = true

            invokeAnalyticsScreenUpdate()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            savedPlans()
            fetchLoyaltyPoints()
        }
    }

    /**
     * The processor's post-transaction step commits the number, the same ending as the other
     * payment paths.
     */
    override fun performPostTransactionAction() {
        commitNumber()
    }

    /**
     * The processor asks for the transaction through this override, which starts payForPlan with
     * its token and flag.
     */
    override fun performTransaction(token: String?, threeDSecure: Boolean) {
        payForPlan(token, threeDSecure)
    }

    /**
     * Wires each button to its handler; pay now and pay on delivery share one handler, which reads
     * the tag set by setupViews.
     */
    override fun setupListeners() {
        val holder = binding

        clickWithDelay(holder.btnConfirm) { this@MBCheckoutFragment.onConfirmButtonClick() }

        clickWithDelay(holder.labelTerm3, holder.labelAgreeTerms) { onTermsTextClick() }

        clickWithDelay(holder.btnPromoCode) { this@MBCheckoutFragment.onUsePromoCodeClick() }

        clickWithDelay(holder.btnEditPlan) {
            onEditPlanClick()
        }

        clickWithDelay(holder.btnEditLocation) {
            onEditLocationClick()
        }

        clickWithDelay(holder.labelCheckLocation) {
            onLocationLegalStuffClick()
        }

        clickWithDelay(holder.labelTerm1) {
            onTermsClick()
        }

        clickWithDelay(holder.btnPayNow, holder.btnOnDeliveryPayment) { onPaymentMethodClick(it) }

        clickWithDelay(holder.btnChangePaymentMethod) {
            onChangePaymentMethodClicked()
        }
    }

    /**
     * Reads the number from the fragment arguments, using the typed getParcelable on API 33 and
     * later and the untyped one before; missing arguments leave numberDetails null and
     * commitNumber then does nothing.
     */
    override fun setupView() {
        val intent = this.arguments
        numberDetails = if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelable(
                    ARG_NUMBER_DETAILS,
                    NumberDetails::class.java
                )
            } else {
                (intent.getParcelable(ARG_NUMBER_DETAILS) as? NumberDetails)
            }
        } else {
            null
        }

        activeProfile = SessionManager.getUserProfile()

        // Hands this fragment to the Google Pay handler before the first redraw.
        googlePayManager.showFragment(this)

        ViewUtils2.setFormattedText(getString(R.string.s4_12_Payment_Signup_Label_EnterPromo), binding.btnPromoCode)

        // UXCam hides the place name and textView18 from its session recordings.
        UXCam.occludeSensitiveView(binding.labelPlaceName)
        UXCam.occludeSensitiveView(binding.textView18)

        // The first redraw also creates preferences, which savePreferences needs.
        setupViews()
    }

    override fun shouldShowCloseMenuOption(): Boolean {
        return FlowManager.isDefaultEnvironment()
    }

    /**
     * Sends the current card to CardVerificationActivity with request code 40000.
     */
    override fun startCardVerificationActivity() {
        val cardVerificationIntent = Intent(activity, CardVerificationActivity::class.java)
        cardVerificationIntent.putExtra("CREDIT_CARD_DETAILS", getUserCreditCard())
        startActivityForResult(cardVerificationIntent, 40000)
    }

    override fun subscribeUI() {
    }

    /**
     * The default environment asks for the balance of the active number, which must exist, and the
     * profile's account number; other environments send null for both.
     */
    private fun fetchBalanceDetails() {
        val msisdn: String?
        if (FlowManager.isDefaultEnvironment()) {
            msisdn = NumberStore.getActiveNumber()!!.mobileNumber.number
        } else {
            msisdn = null
        }

        val accountNumber =
            if (FlowManager.isDefaultEnvironment()) SessionManager.getUserProfile()
                .getAccountNumber() else null

        val api = ApiClient2.createBalanceService(context)
        api.getBalanceSummary(accountNumber, msisdn)
            .enqueue(
                getBalanceDetailsCallback.showDialogWithTitle(
                    activity,
                    R.string._loading, R.string._please_wait
                )
            )
    }

    /**
     * Fetched without a progress dialog; getLoyaltyPointsCallback ignores errors.
     */
    private fun fetchLoyaltyPoints() {
        val accountNumber =
            VirginApp.getFlowSession().params.get("account_number") as String?

        val api = ApiClient2.createLoyaltyService(
            activity
        )
        api.getLoyaltyPoints(accountNumber)
            .enqueue(getLoyaltyPointsCallback)
    }

    /**
     * Records the payment method on the server and commits the number on success. The number is
     * chosen as commitNumber does; pay now sends the selected method's code and anything else
     * PAYMENT_ON_DELIVERY.
     */
    private fun setPaymentMethod() {
        setProgressDialogVisibility(true, R.string._finalizing_the_order)

        val api = ApiClient2.createPaymentApi(
            activity
        )

        val msisdn: String?
        if (FlowManager.isDefaultEnvironment()) {
            msisdn = numberDetails!!.mobileNumber.number
        } else {
            if (FlowManager.isAssisted()) {
                val activeNumber = NumberStore.getActiveNumber()
                msisdn = activeNumber!!.mobileNumber.number
            } else {
                msisdn = numberDetails!!.mobileNumber.number
            }
        }

        val paymentMethod: PaymentMethodType = if (selectedPaymentOption == 1)
            selectedPaymentMethod!!.type
        else
            PaymentMethodType.PAYMENT_ON_DELIVERY

        api.setPaymentMethod(msisdn, paymentMethod.code)
            .enqueue(setPaymentMethodCallback)
    }

    /**
     * Showing while a dialog is already visible does nothing, so the first message stays. Pay now
     * by card shows the 3-D Secure progress screen and ignores the message; otherwise the message
     * is shown, with 0 replaced by the finalizing-order text. Hiding dismisses any visible dialog
     * and clears the reference, printing any dismiss exception.
     */
    private fun setProgressDialogVisibility(show: Boolean, @StringRes messageResId: Int) {
        var messageResId = messageResId

        if (show && (progressDialog != null && progressDialog!!.isShowing)) return

        progressDialog = if (show) {
            if (messageResId == 0) {
                messageResId = R.string._finalizing_the_order
            }

            if (selectedPaymentOption == 1 && selectedPaymentMethod?.type === PaymentMethodType.CARD) {
                context?.let { ProgressDialogs.show3DsProgress(it) }
            } else {
                activity?.let { ProgressDialogs.showProgress(it, getString(messageResId)) }
            }
        } else {
            if (progressDialog != null && progressDialog!!.isShowing) {
                try {
                    (progressDialog!!).dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            null
        }
    }

    /**
     * newInstance stores the number under ARG_NUMBER_DETAILS, which setupView reads back; a null
     * number is stored as null.
     */
    companion object {
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"

        @JvmStatic
        fun newInstance(numDetails: NumberDetails?): MBCheckoutFragment {
            val planDetailsFragment = MBCheckoutFragment()
            val args = Bundle()
            args.putParcelable(ARG_NUMBER_DETAILS, numDetails)
            planDetailsFragment.setArguments(args)
            return planDetailsFragment
        }
    }
}

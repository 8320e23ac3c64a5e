package com.dalnevan.uae.ui.number_booking.number_confirmation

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
import dagger.hilt.android.AndroidEntryPoint
import googlepay.GooglePayManager
import java.util.ArrayList
import javax.inject.Inject
import listeners.RetryClickListener
import app.logout.PaymentProcessor

@AndroidEntryPoint
class NumberBookingConfirmationFragment constructor() : Hilt_NumberBookingConfirmationFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(), BookingConfirmationListener, PromoCodeEntryDialogFragment.PromoCodeEntryListener, PaymentSelectionDialog.PaymentSelectionListener, PaymentProcessor.PaymentCallback {
    private var KeepMeInformedShowBefore: Boolean = false
    private var activeProfile: UserProfile? = null
    private var availablePromotions: ArrayList<OfferDetails>? = null
    private var cardinal: v4.a_2? = null
    private var dataUnit: String? = null
    private var dataValue: Float = 0.0f
    private var deviceFingerprintSessionId: String? = null
    private var flagMNPUpdated: Boolean = false
    private var fragmentResumed: Boolean = false
    private var fragmentSelected: Boolean = false
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var googlePayManager: GooglePayManager
    private var hasAttemptedAutoApplyPromo: Boolean = false
    private var internationalUnit: String? = null
    private var internationalValue: String? = null
    private var isBundlePlan: Boolean = false
    private var isMNPOperation: Boolean = false
    private var legalStuffConsentDetails: ConsentDetails? = null
    private var localUnit: String? = null
    private var localValue: String? = null
    private var loyaltyPoints: LoyaltyCheckoutPoints? = null
    private var numberDetails: NumberDetails? = null
    private var packagePlans: ArrayList<PlanDetails>? = null
    private var partnershipCode: String? = null
    private var paymentProcessor: PaymentProcessor? = null
    private var pending3DSecure: Boolean = false
    private var preferences: Preferences? = null
    private var promotionsEligibility: PromotionsEligibilityResponse? = null
    private var savedNumberPlan: SavedNumbersPlans? = null
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    /**
     * Takes one of the companion constants below; the default 0 equals NOT_SELECTED.
     */
    private var selectedPaymentOption: Int = 0
    private var selectedProduct: Product? = null
    private var showPaymentNotesLabel: Boolean = false
    private var tempCreditCardDetails: CreditCardDetails? = null
    internal var threeDSecureVerificationResult: ThreeDSecureVerificationResult? = null
    private val REQUEST_CODE_UPDATE_PLAN: Int
    private val REQUEST_CODE_VOUCHER_PAYMENT: Int
    private val viewModelDelegate: kotlin.Lazy<NumberBookingConfirmationViewModel>
    private val numberTransferDetailsDelegate: kotlin.Lazy<NumberDetails?>
    private val numberTransferOperatorDelegate: kotlin.Lazy<Int>
    private var packagePrice: PackagePrice? = null
    private val businessConfigDelegate: kotlin.Lazy<BusinessConfig?>
    private var needShowZaamOnClick: Boolean = false
    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, which is
     * why these are vals fixed at construction.
     */
    private val registerInstallmentWebResult: ActivityResultLauncher<Intent>
    private val registerScanResultZaamCallback: ActivityResultLauncher<Intent>
    private val registerScanIDZaamCallback: ActivityResultLauncher<Intent>
    private val addCreditCardCallback: AddCreditCardCallback
    private val commitNumberCallback: CommitNumberCallback
    private val getMyNumbersCallback: GetMyNumbersCallback
    private val setPaymentMethodCallback: SetPaymentMethodCallback
    private val confirm3DSPaymentCallback: Confirm3DSPaymentCallback
    private val savePreferencesCallback: SavePreferencesCallback
    private val getLoyaltyPointsCallback: GetLoyaltyPointsCallback
    private val getPromotionsCallback: GetPromotionsCallback
    private val getPromoCodesEligibilityCallback: GetPromoCodesEligibilityCallback
    private val getConsentDetailsCallback: GetConsentDetailsCallback
    private val onRetryClickedListener: RetryClickListener

    companion object {
        /**
         * These keys must match the keys used to read the arguments back, or the values come back
         * missing after recreation.
         */
        private const val ARG_NUMBER_DETAILS: String = "ARG_NUMBER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_DETAILS: String = "ARG_NUMBER_TRANSFER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_OPERATOR: String = "ARG_NUMBER_TRANSFER_OPERATOR"

        // Values of selectedPaymentOption
        const val NOT_SELECTED: Int = 0
        const val PAY_NOW: Int = 1
        const val POD: Int = 2
        const val ZAAM: Int = 3

        /**
         * The Bundle is kept by the framework across configuration changes and process death,
         * unlike constructor parameters. numberTransferDetails may be null, and putParcelable
         * stores the null.
         */
        fun newInstance(numberDetails: NumberDetails, numberTransferDetails: NumberDetails?, @IdRes numberTransferOperator: Int): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_NUMBER_DETAILS, numberDetails)
            arguments.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, numberTransferDetails)
            // Stored as a plain Int, so the @IdRes check applies only at call sites of
            // newInstance.
            arguments.putInt(ARG_NUMBER_TRANSFER_OPERATOR, numberTransferOperator)
            // Arguments must be set before the fragment is added, because setArguments throws once
            // the fragment state is saved.
            fragment.setArguments(arguments)
            return fragment
        }
    }
}

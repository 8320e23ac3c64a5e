package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.IdRes
import bt.AuthenticationResult
import app.payment.PaymentMethodType
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeConfirmationDialogFragment
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.OfferCategory
import com.dalnevan.uae.model.OfferDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.PlanPreferences
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.SignupFlow
import com.dalnevan.uae.view.BookingConfirmationListener
import dagger.hilt.android.AndroidEntryPoint
import app.logout.CardinalInitializer
import app.logout.PaymentHandler
import zs.ViewVisibility
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

@AndroidEntryPoint
class NumberBookingConfirmationFragment :
    Hilt_NumberBookingConfirmationFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
    BookingConfirmationListener,
    PromoCodeEntryDialogFragment.PromoCodeEntryListener,
    PaymentSelectionDialog.PaymentSelectionListener,
    PaymentHandler.PaymentCallback {

    private val businessConfig: BusinessConfig by lazy {
        AppConfig.getInstance().getBusinessConfig()
    }

    private var deviceFingerprintSessionId: String? = null
    private var isBundlePlan = false
    private var numberDetails: NumberDetails? = null
    private var packagePlans: ArrayList<PlanDetails>? = null
    private var pending3DSecure = false
    private var savedNumberPlan: SavedNumbersPlans? = null
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    private var selectedPaymentOption: Int = 0
    private var selectedProduct: Product? = null
    private var tempCreditCardDetails: CreditCardDetails? = null
    private var packagePrice: PackagePrice? = null

    private val numberTransferDetails: NumberDetails? by lazy {
        arguments?.getParcelable<NumberDetails>(ARG_NUMBER_TRANSFER_DETAILS)
    }

    private val numberTransferOperator: Int by lazy {
        // Falls back to 0 when there are no arguments; getInt also returns 0 when the key is
        // absent.
        arguments?.getInt(ARG_NUMBER_TRANSFER_OPERATOR) ?: 0
    }

    private fun adjustPackagePrice() {
        // Picks the package price that matches the selected payment option
        savedNumberPlan?.packagePrices?.find {
            // find returns the first entry in packagePrices order that passes, so list order
            // decides ties; an entry whose payment type is null or UNKNOWN passes for any
            // selectedPaymentOption.
            selectedPaymentOption == 2 && it.paymentMethodType == PaymentMethodType.PAYMENT_ON_DELIVERY
                    || selectedPaymentOption == 1 && (it.paymentMethodType == null || it.paymentMethodType == PaymentMethodType.UNKNOWN)
                    || it.paymentMethodType == null || it.paymentMethodType == PaymentMethodType.UNKNOWN
        }?.let {
            packagePrice = it
        }
        setupViews()
    }

    private fun adjustPromoCodeButtonVisibility() {
        val binding = binding
        if (!getRewardsOrEmpty(savedNumberPlan).hasUserPromotion()
            && !PlanPreferences.hasMatchingPlans(savedNumberPlan)
        ) {
            val btnPromoCode = binding.btnPromoCode
            ViewVisibility.setVisible(
                btnPromoCode,
                businessConfig.isPromoCodeFeatureEnabled
                        && numberDetails?.vanityLevel?.isFree == true
            )
        } else {
            ViewVisibility.setGone(binding.btnPromoCode)
        }
        ViewVisibility.setGone(binding.btnPromoCode)
    }

    private fun adjustUI() {
        val binding = binding

        when (selectedPaymentOption) {
            // Option 0 means nothing chosen yet, so all three payment choices are cleared.
            0 -> {
                binding.creditCardRB.setChecked(false)
                binding.payLaterRB.setChecked(false)
                binding.googlePayRB.setChecked(false)
            }

            1 -> {
                binding.creditCardRB.setChecked(true)
                binding.payLaterRB.setChecked(false)
                binding.googlePayRB.setChecked(false)
                binding.layoutConfirm.btnConfirm.setText(getString(R.string.btn_pay_pipe))
                logSignupPaymentInfo(
                    context,
                    packagePlans,
                    isBundlePlan,
                    selectedProduct,
                    numberDetails,
                    selectedPaymentOption,
                    selectedPaymentMethod
                )
            }

            2 -> {
                // For pay later the radio buttons and button text change only after the user
                // accepts the dialog; declining shows the not-resident dialog and leaves the
                // earlier checks in place.
                DialogUtils.showPayLaterDialog(
                    requireActivity(),
                    R.string.s4_12_Payment_SignupPayLaterPopup_Label_Title,
                    R.string.s4_12_Payment_SignupPayLaterPopup_Label_Desc,
                    R.string.s4_12_Payment_SignupPayLaterPopup_Button_Accept,
                    { dialog: AppDialog ->
                        dialog.dismiss()
                        binding.payLaterRB.setChecked(true)
                        binding.creditCardRB.setChecked(false)
                        binding.googlePayRB.setChecked(false)
                        binding.layoutConfirm.btnConfirm.setText(getString(R.string.btn_confirm_pipe))
                        logSignupPaymentInfo(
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
                        DialogUtils.showNotResidentDialog(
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

            3 -> {
                // Selecting Google Pay leaves the confirm button text as it was.
                binding.googlePayRB.setChecked(true)
                binding.creditCardRB.setChecked(false)
                binding.payLaterRB.setChecked(false)
            }
        }

        // This runs straight away for every option, before the pay-later dialog has been answered.
        updatePaymentNote()
    }

    private fun cancelUserPromotions(isLogout: Boolean) {
        val accountNumber = VirginApp.current().getSessionStore().get("account_number") as String?
        val callback = object : VirginCallback<Void>() {
            override fun onError(call: Call<Void>, response: ResponseBody?, error: VirginError) {
                // The response can arrive after the screen is gone, so the UI is touched only
                // while the activity is alive and the view exists.
                if (isHolderActivityAlive() && isViewCreated) {
                    setProgressDialogVisibility(false)
                    handleServerError(error)
                }
            }

            override fun onSuccess(call: Call<Void>, o: Void?, response: Response<*>?) {
                if (isHolderActivityAlive() && isViewCreated) {
                    setProgressDialogVisibility(false)
                    // On logout a successful cancel resets the MOI decision and restarts the app;
                    // otherwise the saved plans are reloaded to reflect the removed promotions.
                    if (isLogout) {
                        resetMoiDecision()
                        VirginApp.current().restart(activity)
                    } else {
                        getSavedPlans()
                    }
                }
            }
        }
        // The blocking progress dialog is shown only for logout; the callback hides it on either
        // outcome.
        if (isLogout) {
            callback.showDialogWithTitle(
                activity,
                R.string._cancelling,
                R.string._please_wait
            )
        }
        ApiClient.getPromotionApi(activity).cancelPromotions(accountNumber).enqueue(callback)
    }

    private fun commitNumber() {
        val numberDetails = numberDetails ?: return
        // Without a booking code there is nothing to commit, so the user's numbers are reloaded
        // instead.
        if (TextUtils.isEmpty(numberDetails.bookingCode)) {
            getMyNumbers(false)
            return
        }
        val accountNumber = VirginApp.current().getSessionStore().get("account_number") as String?
        setProgressDialogVisibility(true, R.string._finalizing_the_order)
        val numbersApi = ApiClient.getNumbersApi(activity)
        // The booking code source depends on the current signup flow
        val bookingCode = if (SignupFlow.isDirectFlow()) {
            this.numberDetails!!.bookingCode
        } else if (SignupFlow.isSavedNumberFlow()) {
            SessionManager.getSavedNumberDetails()!!.bookingCode
        } else {
            this.numberDetails!!.bookingCode
        }
        numbersApi.commitNumber(bookingCode, accountNumber).enqueue(commitNumberCallback)
    }

    internal fun confirm3DSPayment(orderId: String?, responseCode: String?) {
        if (numberDetails?.bookingCode.isNullOrEmpty()) {
            // Passing true sets pending3DSecure so the numbers callback can tell this reload
            // follows a 3-D Secure step.
            getMyNumbers(true)
            return
        }
        setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
        ApiClient.getPaymentApi(activity).confirmPaymentResponse(orderId, responseCode, false)
            .enqueue(confirm3DSPaymentCallback)
    }

    internal fun confirmCyberSource3DSPayment(
        transactionId: String?,
        orderId: String?,
        paymentAuthorizationResponse: String?,
        jwt: String?
    ) {
        // Unlike confirm3DSPayment, this requires numberDetails to be non-null and throws
        // otherwise.
        if (TextUtils.isEmpty(numberDetails!!.bookingCode)) {
            getMyNumbers(true)
            return
        }
        val userCreditCard = getUserCreditCard()
        // With no temporary or stored card nothing is sent and no progress dialog appears.
        if (userCreditCard != null) {
            setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
            // Expiry is sent as MM/yyyy, e.g. March 2027 becomes "03/2027"; Locale.US keeps the
            // digits ASCII whatever the device locale.
            ApiClient.getCyberSourceApi(activity)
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

    private fun confirmInstallmentPayment() {
        val details: InstallmentRegistrationDetails? = getViewModel().registrationDetails
        getViewModel().confirmInstallmentPayment(details?.registrationId)
    }

    private fun executeGooglePay() {
        // packagePrice must already be set, because the !! on its total price throws otherwise.
        CardinalInitializer().initialize(activity, null) { cardinalClient, sessionId, jwt ->
            googlePayManager.startPayment(
                cardinalClient,
                sessionId,
                jwt,
                packagePrice!!.totalPrice.totalPrice
            ) { result ->
                if (result is AuthenticationResult.Success) {
                    // Only a successful authentication commits the number; Loading just toggles
                    // the progress dialog.
                    commitNumber()
                } else if (result is AuthenticationResult.Loading) {
                    if (result.isLoading) {
                        setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
                    } else {
                        setProgressDialogVisibility(false)
                    }
                } else if (result is AuthenticationResult.Error) {
                    handleServerError(result.error)
                }
            }
        }
    }

    private fun getConsent(consentType: ConsentType) {
        ApiClient.getConsentApi(activity).getConsentDetails(consentType.id)
            .enqueue(getConsentDetailsCallback)
    }

    private fun getLoyaltyPoints() {
        val accountNumber = VirginApp.current().getSessionStore().get("account_number") as String?
        ApiClient.getLoyaltyApi(activity).getLoyaltyPoints(accountNumber).enqueue(getLoyaltyPointsCallback)
    }

    private fun getMyNumbers(is3DSecureOperation: Boolean) {
        // Remembered so the numbers callback knows whether this reload follows a 3-D Secure
        // confirmation.
        pending3DSecure = is3DSecureOperation
        setProgressDialogVisibility(true)
        ApiClient.getNumbersApi(activity).getMyNumbers().enqueue(getMyNumbersCallback)
    }

    private fun getPromoCodesEligibility(offers: ArrayList<OfferDetails>) {
        val accountNumber = VirginApp.current().getSessionStore().get("account_number") as String?
        val planIds = ArrayList<Int>()
        // Requires savedNumberPlan to be loaded, or the !! throws.
        for (plan in savedNumberPlan!!.plans) {
            planIds.add(plan.id)
        }
        val offerCodes = ArrayList<Any?>()
        for (offer in offers) {
            offerCodes.add(offer.component5())
        }
        val promotionApi = ApiClient.getPromotionApi(activity)
        // IDs and codes go as comma-joined strings, e.g. plan ids 12 and 40 become "12,40"; a
        // missing product is sent as code 0.
        promotionApi.getPromoCodesEligibility(
            accountNumber,
            selectedProduct?.productCode ?: 0,
            TextUtils.join(",", offerCodes),
            TextUtils.join(",", planIds)
        )
            .enqueue(getPromoCodesEligibilityCallback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPromotions() {
        // The callback's declared type differs from what getPromotions returns, hence the
        // unchecked cast.
        ApiClient.getOffersApi(activity).getPromotions()
            .enqueue(getPromotionsCallback as Callback<List<OfferCategory>>)
    }

    private fun getSavedPlans() {
        setVisibilityOfBundlesProgress(true)
        val accountNumber = VirginApp.current().getSessionStore().get("account_number") as String?
        val details = VirginApp.current().getSessionStore().get("EXTRA_NUMBER_DETAILS") as NumberDetails?
        getViewModel().loadSavedPlans(details?.mobileNumber?.number, accountNumber)
    }

    private fun getUserCreditCard(): CreditCardDetails? {
        // A card entered in this session takes precedence over the stored one, and whichever is
        // chosen, even null, becomes the current card.
        var creditCard = tempCreditCardDetails
        if (creditCard == null) {
            creditCard = CreditCardStore.getStoredCard()
        }
        CreditCardStore.setCurrentCard(creditCard)
        return creditCard
    }

    private fun handlePromoRedemption(promotionResponse: PromotionResponse?, showConfirmationDialog: Boolean) {
        // Plans are reloaded before the views are rebuilt so the redeemed promotion can show up;
        // the confirmation dialog appears only while an activity is attached.
        getSavedPlans()
        setupViews()
        if (showConfirmationDialog) {
            activity?.let {
                PromoCodeConfirmationDialogFragment.newInstance(promotionResponse, selectedProduct)
                    .show(it.supportFragmentManager, PromoCodeConfirmationDialogFragment.TAG)
            }
        }
    }

    companion object {
        private const val ARG_NUMBER_DETAILS: String = "ARG_NUMBER_DETAILS"

        private const val ARG_NUMBER_TRANSFER_DETAILS: String =
            "ARG_NUMBER_TRANSFER_DETAILS"

        private const val ARG_NUMBER_TRANSFER_OPERATOR: String =
            "ARG_NUMBER_TRANSFER_OPERATOR"

        /**
         * Creates the fragment with its arguments.
         *
         * @param details         chosen phone number
         * @param transferDetails transfer number
         * @param operatorId      operator id
         */
        fun newInstance(
            details: NumberDetails?,
            transferDetails: NumberDetails?,
            @IdRes operatorId: Int
        ): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val bundle = Bundle()
            // These keys must match the ones the lazy properties read back from arguments.
            bundle.putParcelable(ARG_NUMBER_DETAILS, details)
            bundle.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, transferDetails)
            bundle.putInt(ARG_NUMBER_TRANSFER_OPERATOR, operatorId)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.payment.PaymentMethodType
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.RegistrationIDScanFailureActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.Preference
import com.dalnevan.uae.model.Preferences
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.model.enums.PromotionType
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanResultsActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.BookingConfirmationListener
import v4.CardinalClient
import app.logout.PaymentProcessor
import app.logout.PaymentTokenizer
import viewutils.ViewVisibility
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class NumberBookingConfirmationFragment :
    Hilt_NumberBookingConfirmationFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
    BookingConfirmationListener,
    PromoCodeEntryDialogFragment.PromoCodeEntryListener,
    PaymentSelectionDialog.PaymentSelectionListener,
    PaymentProcessor.PaymentCallback {

    private var cardinal: CardinalClient? = null
    private var deviceFingerprintSessionId: String? = null
    private var legalStuffConsentDetails: ConsentDetails? = null
    private var numberDetails: NumberDetails? = null
    private var paymentProcessor: PaymentProcessor? = null
    private var preferences: Preferences? = null
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    private var selectedPaymentOption = 0
    private lateinit var packagePrice: PackagePrice
    private var needShowZaamOnClick = false

    private val registerScanResultZaamCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onScanResultZaam
    )

    private val addCreditCardCallback = AddCreditCardCallback()

    private val setPaymentMethodCallback = SetPaymentMethodCallback()

    private fun onZaamPaymentMethodClicked(view: View) {
        val viewBinding = binding
        ViewVisibility.show(viewBinding.zaamPaymentLayout.root)
        ViewVisibility.hide(viewBinding.paymentMethodLayout.root)
        // The clicked view carries its payment option in its tag
        selectedPaymentOption = view.tag as Int
        // The info is shown on the first click after the flag is raised and not again until it is
        // raised once more.
        if (needShowZaamOnClick) {
            showZaamInfo()
            needShowZaamOnClick = false
        }
        // The price is adjusted first so the UI and the view model both receive the updated
        // packagePrice.
        adjustPackagePrice()
        adjustUI()
        viewModel.updatePaymentOption(context, selectedPaymentOption, selectedPaymentMethod, packagePrice)
    }

    private fun proceedToConfirmationScreen() {
        if (selectedPaymentMethod?.type == PaymentMethodType.CARD) {
            val flowParameters = VirginApp.getFlowSession().flowParameters
            // This is set only for cards and never reset to false, so an earlier true value stays.
            flowParameters["has_credit_card"] = true
        }
        // The flow advances before the profile refresh is requested.
        VirginApp.getFlowSession().moveToNextStep(activity)
        VirginApp.getInstance().refreshUserProfile()
    }

    /**
     * Make a server call to the redeem promotion endpoint.
     *
     * @param code                The promo code that the user entered.
     * @param skipConfirmationDialog Whether skip showing the confirmation dialog.
     */
    private fun redeemPromoCode(code: String, skipConfirmationDialog: Boolean) {
        val promotionApi = ApiClient.getPromotionService(activity)

        // This throws if numberDetails was never set.
        promotionApi.redeemPromotion(
            numberDetails!!.mobileNumber.number, code, null
        ).enqueue(object : VirginCallback<PromotionResponse>() {
            override fun onSuccess(call: Call<PromotionResponse>, response: PromotionResponse?, rawResponse: Response<*>?) {
                // The reply can arrive after the activity is gone. Returning early avoids using a
                // dead activity for dialogs.
                if (!isHolderActivityAlive()) {
                    return
                }
                // A null rewardDetails gives a null type, which is not UNKNOWN, so it also goes on
                // to handlePromoRedemption. The second argument is the inverse of
                // skipConfirmationDialog.
                if (response != null && response.rewardDetails?.type != PromotionType.UNKNOWN) {
                    handlePromoRedemption(response, !skipConfirmationDialog)
                    return
                }
                DialogUtils.showErrorDialog(activity, null)
            }

            override fun onError(call: Call<PromotionResponse>, errorBody: ResponseBody?, virginError: VirginError) {
                // Failed redemptions are ignored here
            }
        })
    }

    private fun registerCreditCardAndCompleteSignUp() {
        PaymentTokenizer().collectDeviceData(activity, null) { cardinal, deviceData, deviceFingerprintSessionId ->
            this.cardinal = cardinal
            this.deviceFingerprintSessionId = deviceFingerprintSessionId
            val userCreditCard = getUserCreditCard()
            // Without a card nothing is sent and the progress dialog is never shown.
            if (userCreditCard != null) {
                setProgressDialogVisibility(true, R.string._waiting_for_your_bank)
                // Locale.US keeps the digits ASCII on any device locale. The month and year go out
                // separately as a two-digit month and a four-digit year.
                val locale = Locale.US
                ApiClient.getPaymentService(activity)
                    .addCreditCard(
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
        viewModel.registerInstallmentPayment()
    }

    private fun payForPlan(cvv: String?, skipPendingPaymentCheck: Boolean) {
        var paymentMethodType: PaymentMethodType? = null

        // Option 1 takes the type of the chosen method, 2 is payment on delivery and ZAAM is 3.
        // Any other value leaves the type null.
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
                .setPlanIds(*viewModel.planIds)
                .setCallback(this)
                .setAmount(packagePrice.totalPrice.totalPrice)
                .build()
                .start()
    }

    private fun performCheckout() {

        // Option 1 does nothing when neither flow flag is set, and ZAAM does nothing outside the
        // add-line flow.
        if (selectedPaymentOption == 1) {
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
                // A missing balance counts as 0.0, so a wallet is accepted only when its balance
                // covers the total. For example, a balance of 50.0 against a total of 120.0 sends
                // the user to change the payment method.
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

    private fun onInstallmentWebResult(result: ActivityResult) {
        // Any other result, including cancellation, is ignored and no analytics event is logged.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        AnalyticsTracker.logEvent("New_Signup_Zension_Complete")

        val installmentRegisterFinishedIntent = result.data

        var installmentRegistrationDetails: InstallmentRegistrationDetails? = null
        if (installmentRegisterFinishedIntent != null) {
            // The typed getParcelableExtra exists only from API 33. Older devices use the
            // deprecated overload with a safe cast, so a missing extra or one of another type
            // yields null instead of throwing.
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
        // This is assigned even when null, which replaces any earlier registration details.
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

    private fun onScanIdZaamResult(result: ActivityResult) {
        // Non-OK results are ignored and no results screen is launched.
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
            // The scan results are put into the flow session before the results screen starts. The
            // value is null when the extra was missing.
            val flowParameters = VirginApp.getFlowSession().flowParameters
            flowParameters["DATA_ID_DETAILS"] = idScanResults

            val intent = Intent(requireActivity(), InstallmentsIDScanResultsActivity::class.java)
            intent.putExtra("EXTRA_RETURN_ALL_ERRORS", true)
            intent.putExtra("EXTRA_PAYMENT_METHOD_ID", PaymentMethodType.ZAAM.id.toString())
            registerScanResultZaamCallback.launch(intent)
        }
    }

    private fun onScanResultZaam(result: ActivityResult) {
        // Result codes other than the three handled here are ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                AnalyticsTracker.logEvent("New_Signup_Zension_ID_approved")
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
                AnalyticsTracker.logEvent("New_Signup_Zension_ID_disapproved")

                val intent = Intent(requireActivity(), RegistrationIDScanFailureActivity::class.java)
                intent.putExtra("EXTRA_FAILURE_TYPE", 4)
                startActivity(intent)
            }
        }
    }

    private fun resetMoiDecision() {
        val flowParameters = VirginApp.getFlowSession().flowParameters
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
        // The preference id is fixed at 10. Its value is the string "true" or "false" from the
        // checkbox.
        preference.id = 10
        preference.value = "false"
        preference.labelContent = viewBinding.preferenceLabel.text.toString()
        if (viewBinding.preferenceCheckbox.isChecked) {
            preference.value = "true"
        }
        list.add(preference)
        preferences?.preferences = list
        // Consent is submitted only when the box is ticked and the details are loaded. This does
        // not affect the return value.
        if (viewBinding.legalConsentCheckbox.isChecked) {
            val consentDetails = legalStuffConsentDetails
            if (consentDetails != null) {
                submitConsent(consentDetails)
            }
        }
        // The list built above always holds one entry, so this branch is skipped, and false
        // returned, only when preferences is null.
        if (!preferences?.preferences.isNullOrEmpty()) {
            val preferencesJson = Gson().toJson(preferences!!.preferences)
            submitPreferences(preferencesJson)
            return true
        }
        return false
    }

    private fun setPaymentMethod() {
        setProgressDialogVisibility(true, R.string._finalizing_the_order)
        val paymentService = ApiClient.getPaymentService(activity)
        // The add-line flag takes precedence over the session-number flow. A missing number gives
        // an empty string.
        val msisdn = if (FeatureFlags2.isAddLineFlow()) {
            numberDetails?.mobileNumber?.number ?: ""
        } else if (FeatureFlags2.isSessionNumberFlow()) {
            SessionManager.getNumberDetails()?.mobileNumber?.number ?: ""
        } else {
            numberDetails?.mobileNumber?.number ?: ""
        }
        // Option 1 requires selectedPaymentMethod to be set, or this throws. Every other option is
        // sent as payment on delivery.
        val paymentMethodType = if (selectedPaymentOption == 1) {
            selectedPaymentMethod!!.type
        } else {
            PaymentMethodType.PAYMENT_ON_DELIVERY
        }
        paymentService.setPaymentMethod(msisdn, paymentMethodType.id).enqueue(setPaymentMethodCallback)
    }

    private fun setProgressDialogVisibility(show: Boolean) {
        setProgressDialogVisibility(show, 0)
    }

    private fun setVisibilityOfBundlesProgress(show: Boolean) {
        val viewBinding = binding
        // Nothing changes when the activity is gone or the view is not created. While loading,
        // plan values are hidden and the consent checkbox is disabled.
        if (isHolderActivityAlive() && isViewCreated) {
            ViewVisibility.setVisible(viewBinding.viewDataPlanValue, !show)
            ViewVisibility.setVisible(viewBinding.viewLocalPlanValue, !show)
            ViewVisibility.setVisible(viewBinding.viewInternationalPlanValue, !show)
            ViewVisibility.setVisible(viewBinding.layoutMonthlyPlanTotal, !show)
            viewBinding.legalConsentCheckbox.isEnabled = !show
        }
    }

    companion object {
        /**
         * This continues the option numbering, where 1 and 2 are used as literals elsewhere in
         * this class.
         */
        const val ZAAM = 3

        fun newInstance(
            numberDetails: NumberDetails?,
            numberTransferDetails: NumberDetails?,
            @IdRes numberTransferOperator: Int
        ): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val bundle = Bundle()
            // Either number details may be null, and they are stored as given.
            bundle.putParcelable("ARG_NUMBER_DETAILS", numberDetails)
            bundle.putParcelable("ARG_NUMBER_TRANSFER_DETAILS", numberTransferDetails)
            bundle.putInt("ARG_NUMBER_TRANSFER_OPERATOR", numberTransferOperator)
            fragment.arguments = bundle
            return fragment
        }
    }

}

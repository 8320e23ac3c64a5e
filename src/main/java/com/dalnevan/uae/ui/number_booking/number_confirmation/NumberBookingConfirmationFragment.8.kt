package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.NumberBookingRechargeVoucherActivity
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.NoOpCallback
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.fragment.PromoCodeUsedErrorDialogFragment
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.ConsentSubmissionDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.model.enums.PromotionType
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.ui.devicesubscription.finalize.FinalizeDeviceSubscriptionDialog
import com.dalnevan.uae.ui.devicesubscription.schedule.DeviceSubscriptionScheduleDialogFragment
import com.dalnevan.uae.ui.devicesubscription.web.InstallmentsWebViewerActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.BookingConfirmationListener
import dagger.hilt.android.AndroidEntryPoint
import esim.EsimPromotion
import extensions.ErrorMapper
import extensions.ViewVisibility
import googlepay.GooglePayManager
import javax.inject.Inject
import listeners.RetryClickListener
import app.logout.PaymentProcessor
import okhttp3.ResponseBody
import app.payment.PaymentMethodType
import promotion.PromotionApi
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class NumberBookingConfirmationFragment : ViewBindingFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
    BookingConfirmationListener,
    PromoCodeEntryDialogFragment.PromoCodeEntryListener, PaymentSelectionDialog.PaymentSelectionListener, PaymentProcessor.PaymentCallback {

    private var KeepMeInformedShowBefore = false
    private var dataValue = 0f
    private var flagMNPUpdated = false
    private var fragmentResumed = false
    private var fragmentSelected = false
    private var isMNPOperation = false
    private var numberDetails: NumberDetails? = null
    private var paymentProcessor: PaymentProcessor? = null
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    private var selectedPaymentOption = 0
    private var showPaymentNotesLabel = false
    private val REQUEST_CODE_UPDATE_PLAN: Int
    private val REQUEST_CODE_VOUCHER_PAYMENT: Int

    private val savePreferencesCallback: VirginCallback<ResponseBody>

    @Inject
    lateinit var googlePayManager: GooglePayManager

    private val onRetryClickedListener: RetryClickListener

    private val registerInstallmentWebResult: ActivityResultLauncher<Intent>
    private val registerScanIDZaamCallback: ActivityResultLauncher<Intent>

    private fun subscribeUI() {
        viewModel.subscribeNumberState.onCommitSubscribe { commitNumber() }.onSubscribeError { throwable ->
            handleServerError(ErrorMapper.toVirginError(throwable))
        }
        viewModel.initiateZaamTransactionState.onInstallmentRegistered { sendDetails ->
            startInstallmentWebFlow(
                sendDetails,
                registerInstallmentWebResult
            )
        }.onInstallmentRegisterError { throwable ->
            handleServerError(ErrorMapper.toVirginError(throwable))
        }

        viewModel.loadInstalmentTypesState.onInstallmentLoadingStart {
            showProgress()
        }.onInstallmentLoadError { throwable ->
            hideProgress()
            setVisibilityOfBundlesProgress(false)

            // Error 2009 gets the booking-expired message instead of the generic error dialog.
            // Progress indicators are hidden first in both cases.
            if (ErrorMapper.toVirginError(throwable).isError2009) {
                showBookingExpiredMessage()
            } else {
                DialogUtils.showErrorDialog(activity, ErrorMapper.toVirginError(throwable))
            }
        }

        viewModel.confirmTransactionPageState.onConfirmLoadingStart {
            showProgress()
        }.onConfirmSuccess {
            proceedToConfirmationScreen()
        }.onConfirmError {
            hideProgress()
        }
    }
    private var selectedProduct: Product? = null

    private fun showDoNotCallRegistry() {
        // Marked as shown before the dialog opens, so either button counts as having seen it.
        KeepMeInformedShowBefore = true

        DialogUtils.showTwoButtonDialog(
            activity,
            getString(R.string.s4_12_Payment_Signup_Popup_SpamBox_Title),
            getString(R.string.s4_12_Payment_Signup_Popup_SpamBox_Body),
            getString(R.string.s4_12_Payment_Signup_Popup_Button_SpamBox_GotIt), { dialog -> dialog.dismiss() },
            getString(R.string.s4_12_Payment_Signup_Popup_Button_SpamBox_LearnMore),
            { dialog ->
                dialog.dismiss()
                DeepLinkRouter.openHelpArticle(requireActivity(), "what-is-do-not-call-registry-dncr")
            }, false
        )
    }

    private var packagePrice: PackagePrice

    private fun showZaamInfo() {
        val detailsTimeline = viewModel.zensionDetailsTimeline
        val dialog =
            DeviceSubscriptionScheduleDialogFragment.newInstance(detailsTimeline, packagePrice)
        dialog.show(parentFragmentManager, DeviceSubscriptionScheduleDialogFragment::class.java.simpleName)
    }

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
                // The scan starts only from the dialog's confirm button. Its result is delivered
                // to the launcher passed in.
                registerForActivityResult.launch(intent)
            }
        )
    }

    private fun startIdScan() {
        startIDScan(registerScanIDZaamCallback)
    }

    private fun startInstallmentWebFlow(
        installmentRegistrationDetails: InstallmentRegistrationDetails,
        registerForActivityResult: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(requireActivity(), InstallmentsWebViewerActivity::class.java)
        intent.putExtra("EXTRA_INSTALLMENT_REG_DETAILS", installmentRegistrationDetails)
        registerForActivityResult.launch(intent)
    }

    private fun startVoucherPaymentActivity() {
        // The session number is used only when the new SIM flow is off and the session number flow
        // is on. Both other branches use this fragment's own details.
        val numberDetails =
            if (FeatureFlags2.isNewSimFlow()) (this.numberDetails)
            else if (FeatureFlags2.isSessionNumberFlow()) SessionManager.getNumberDetails()
            else (this.numberDetails)
        val intent = Intent(activity, NumberBookingRechargeVoucherActivity::class.java)
        intent.putExtra("EXTRA_PLAN_PRICE", packagePrice.totalPrice)
        intent.putExtra("EXTRA_NUMBER_DETAILS", numberDetails)
        // Saved plans must already be loaded before a voucher payment starts, or this assertion
        // throws.
        intent.putExtra("EXTRA_PLANS", savedNumberPlan!!.plans)
        startActivityForResult(intent, REQUEST_CODE_VOUCHER_PAYMENT)
    }


    private fun startWarningAnimation(view: View) {
        // Scrolls to the bottom first so the shaking views are on screen.
        binding.scrollView.scrollTo(0, binding.scrollView.bottom) //just to make ill visible

        val alert = AnimatorSet()
        // The shake swings ±40, ±40, ±25, ±12 pixels and ends at 0, so the view settles back at
        // its original position.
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

    private fun submitConsent(consentDetails: ConsentDetails) {
        // The number may be null and is passed on as is. The consent response is ignored.
        val number = numberDetails?.mobileNumber?.number
        val submissionDetails: ConsentSubmissionDetails = consentDetails.getSubmissionDetails(number)
        val json = Gson().toJson(submissionDetails)
        ApiClient.getConsentService(activity).submitConsent(json).enqueue(NoOpCallback())
    }

    private fun submitPreferences(preferencesJson: String) {
        // The new SIM flow uses the booked number when one is set. Otherwise the signed-in user's
        // number is used. With neither, preferences are silently not sent.
        val number = if (FeatureFlags2.isNewSimFlow() and (numberDetails != null)) {
            numberDetails!!.mobileNumber.number
        } else if (SessionManager.getCurrentUser() != null) {
            SessionManager.getCurrentUser().mobileNumber.number
        } else {
            null
        }
        if (number == null) {
            return
        }
        ApiClient.getPreferencesService(activity).savePreferences(number, preferencesJson)
            .enqueue(savePreferencesCallback.withProgressDialog(activity, R.string._saving, R.string._please_wait))
    }

    private fun toFinalizeZaamFlow(installmentRegistrationDetails: InstallmentRegistrationDetails) {
        val dialog = FinalizeDeviceSubscriptionDialog.newInstance()
        // The analytics event is logged only when the user confirms, right before the web flow
        // starts.
        dialog.setOnConfirm {
            AnalyticsTracker.logEvent("New_Signup_Zension_Start")
            startInstallmentWebFlow(installmentRegistrationDetails, registerInstallmentWebResult)
        }
        dialog.show(parentFragmentManager, FinalizeDeviceSubscriptionDialog::class.java.simpleName)
    }

    // PAYG products are charged their extra charges instead of the package total
    private fun totalPrice(): Price {
        // A local copy lets the nullable property be smart-cast for the checks below.
        val selectedProduct = this.selectedProduct
        if (selectedProduct != null && selectedProduct.type == CustomerSegment.PAYG
            && packagePrice.extraCharges != null && packagePrice.extraCharges.amount != null
        ) {
            // PAYG products use their extra charges when an amount is present. Every other case
            // falls back to the package total, which must then be non-null.
            return packagePrice.extraCharges.amount!!
        }
        return packagePrice.totalPrice!!
    }

    private fun updatePaymentNote() {
        val labelPaymentNotes: TextView = binding.layoutPayment.labelPaymentNotes
        // The payment note shows only when its flag is set, option 1 is chosen and the selected
        // method is a card. Every input change must call this again to keep the label in sync.
        val visible = showPaymentNotesLabel && selectedPaymentOption == 1 &&
                selectedPaymentMethod?.type == PaymentMethodType.CARD
        ViewVisibility.setVisible(labelPaymentNotes, visible)
    }

    private fun userFitEsimPromo(): Boolean {
        // The eSIM promotion needs the feature enabled and a data value of at least 3. For
        // example, 3f qualifies and 2.5f does not.
        return EsimPromotion.isEnabled() && dataValue >= 3f
    }

    private fun validatePromoCode(code: String, applyImmediately: Boolean) {
        val promotionApi: PromotionApi = ApiClient.getPromotionService(activity)
        // A booked number must be present before a promo code can be validated.
        promotionApi.validatePromoCode(numberDetails!!.mobileNumber.number, code)
            .enqueue(object : VirginCallback<PromotionResponse>() {
                override fun onError(call: Call<PromotionResponse>, body: ResponseBody?, virginError: VirginError) {
                    // The response can arrive after the user has left, so nothing is shown once
                    // the host activity is gone.
                    if (!isHolderActivityAlive) {
                        return
                    }
                    if (virginError.isInvalidPromoCode) {
                        DialogUtils.showInvalidPromoCodeError(this@NumberBookingConfirmationFragment.activity, virginError)
                    } else if (virginError.isPromoCodeUsed) {
                        val fragment: DialogFragment = PromoCodeUsedErrorDialogFragment.newInstance()
                        fragment.show(
                            this@NumberBookingConfirmationFragment.activity!!.supportFragmentManager,
                            PromoCodeUsedErrorDialogFragment.TAG
                        )
                    } else if (virginError.isPromoCodeNotEligible) {
                        DialogUtils.showPromoCodeNotEligibleError(this@NumberBookingConfirmationFragment.activity, virginError)
                    } else {
                        DialogUtils.showErrorDialog(this@NumberBookingConfirmationFragment.activity, virginError)
                    }
                }

                override fun onSuccess(call: Call<PromotionResponse>, response: PromotionResponse?, response1: Response<*>?) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    // A response without reward details is sent through the same error handling as
                    // a failed call.
                    if (response?.rewardDetails == null) {
                        onError(call, null, VirginError(100))
                        return
                    }
                    // An unrecognised promotion type is shown as an invalid code, with no error
                    // details passed.
                    if (response.rewardDetails.type == PromotionType.UNKNOWN) {
                        DialogUtils.showInvalidPromoCodeError(this@NumberBookingConfirmationFragment.activity, null)
                        return
                    }
                    // Promotions that need an ID are not redeemed here. Confirming reopens the
                    // entry dialog with the same code and this fragment as listener. Cancelling
                    // does nothing.
                    if (response.rewardDetails.isShowId) {
                        DialogUtils.showOrientedTwoButtonDialog(
                            requireActivity(),
                            getString(R.string.Generic_PromoRequireEIDPopup_Label_Title),
                            getString(R.string.Generic_PromoRequireEIDPopup_Label_Body),
                            getString(R.string.Generic_PromoRequireEIDPopup_Button_Confirm),
                            { dialog ->
                                val details =
                                    if (FeatureFlags2.isNewSimFlow()) numberDetails
                                    else if (FeatureFlags2.isSessionNumberFlow()) SessionManager.getNumberDetails()
                                    else numberDetails
                                // Duration above 1 counts as multi-period. No selected product
                                // counts as single-period.
                                val isMultiPeriod = selectedProduct != null && selectedProduct!!.duration > 1
                                val fragment: DialogFragment =
                                    PromoCodeEntryDialogFragment.newInstance(details, isMultiPeriod, code, true)
                                        .setOnPromotionCodeEntryListener(this@NumberBookingConfirmationFragment)
                                fragment.show(
                                    this@NumberBookingConfirmationFragment.activity!!.supportFragmentManager,
                                    PromoCodeEntryDialogFragment.TAG
                                )
                            },
                            getString(R.string.Generic_PromoRequireEIDPopup_Button_Cancel),
                            null,
                            AppDialog.ButtonOrientation.VERTICAL
                        )
                    } else {
                        redeemPromoCode(code, applyImmediately)
                    }
                }
            })
    }

    private fun validateSelectionAndInput(): Boolean {
        val binding = binding
        // Option 0 means no payment method is chosen, so all three payment groups shake. The terms
        // check runs only after a method is chosen, so at most one kind of warning shows at a
        // time.
        if (selectedPaymentOption == 0) {
            startWarningAnimation(binding.layoutPaymentCard)
            startWarningAnimation(binding.layoutPaymentVoucher)
            startWarningAnimation(binding.layoutPaymentInstallment)
            return false
        }
        if (!binding.checkboxTerms.isChecked) {
            startWarningAnimation(binding.layoutTerms)
            return false
        }
        return true
    }

    override fun getAnalyticsScreenName(): String? {
        // A screen name is reported only once the fragment is selected, resumed and the MNP state
        // has been updated. Until then null is returned.
        if (fragmentSelected && fragmentResumed && flagMNPUpdated) {
            return if (FeatureFlags2.isNewSimFlow()) "4.2.h_Checkout_new_SIM"
            else if (AnalyticsTracker.isStoreFlow()) "ST_4.2_Confirm_all"
            else "OL_4.2_Confirm_all"
        }
        return null
    }

    override fun getHelpLinkSlug(): String {
        return if (isMNPOperation) "payment-confirmation-mnp" else "payment-confirmation"
    }

    override fun getTitleResId(): Int {
        return if (FeatureFlags2.isNewSimFlow()) R.string.title_number_booking_step_confirm_new_sim
        else R.string.title_number_booking_step_confirm
    }

    override fun handleOrderDetails(orderDetails: PayForServices?) {
        // Order details start the instalment web flow only in the new SIM flow with option 3.
        // Missing registration details are ignored.
        if (FeatureFlags2.isNewSimFlow() && selectedPaymentOption == 3) {
            val details = orderDetails?.installmentRegistrationDetails
            if (details != null) startInstallmentWebFlow(details, registerInstallmentWebResult)
        }
    }

    private var savedNumberPlan: SavedNumbersPlans? = null

    fun isSelected(): Boolean {
        return fragmentSelected
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results can arrive after the host activity has started finishing, so every branch below
        // is skipped once it is no longer alive.
        if (!isHolderActivityAlive) return

        when {
            // Only this request returning exactly this result code triggers a retry. Any other
            // result for the same request is ignored.
            requestCode == 736 -> {
                if (resultCode == 81230) {
                    onRetryClickedListener.onRetryClicked()
                }
            }
            // A successful plan update reloads the saved plans so the price and plan list reflect
            // the change.
            requestCode == REQUEST_CODE_UPDATE_PLAN && resultCode == Activity.RESULT_OK -> {
                getSavedPlans()
            }
            // A successful voucher payment is logged first, then the account and profile are
            // refreshed so later screens see the new state.
            requestCode == REQUEST_CODE_VOUCHER_PAYMENT && resultCode == Activity.RESULT_OK -> {
                logCommerceEvent()
                VirginApp.getAccountManager().refreshAccount(activity)
                VirginApp.getProfileRepository().refreshUserProfile()
            }
            // Card verification is handed to the payment processor only for this result code. The
            // processor must already exist by then, or the non-null assertion throws.
            requestCode == REQUEST_CODE_CARD_VERIFICATION && resultCode == 71717 -> {
                paymentProcessor!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}

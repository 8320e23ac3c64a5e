package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.IdRes
import analytics.Analytics
import callbacks.RetryClickListener
import checkout.PaymentHandler
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.LegalStuffWebViewActivity
import com.dalnevan.uae.activity.PaymentErrorHandlerActivity
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.ui.devicesubscription.confirmation.DeviceSubscriptionConfirmationDialog
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.BookingConfirmationListener
import app.payment.PaymentMethodType
import app.payment.PaymentMethodsDetails
import views.hide
import views.setVisible
import views.show

class NumberBookingConfirmationFragment :
    Hilt_NumberBookingConfirmationFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
    BookingConfirmationListener,
    PromoCodeEntryDialogFragment.PromoCodeEntryListener,
    PaymentSelectionDialog.PaymentSelectionListener,
    PaymentHandler.PaymentCallback {

    private var isBundlePlan = false
    private var numberDetails: NumberDetails? = null
    private var packagePlans: ArrayList<PlanDetails?>? = null
    private var savedNumberPlan: SavedNumbersPlans? = null
    private var selectedProduct: Product? = null
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    private var selectedPaymentOption = -1
    private var showPaymentNotesLabel = false
    private var packagePrice: PackagePrice? = null
    private val onRetryClickedListener = RetryClickListener { onRetryClicked() }

    private val numberTransferDetails: NumberDetails? by lazy {
        arguments?.let {
            // From API 33 the typed lookup is used; older versions use the untyped call with a
            // safe cast, so a value of another type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_NUMBER_TRANSFER_DETAILS, NumberDetails::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_NUMBER_TRANSFER_DETAILS) as? NumberDetails
            }
        }
    }

    private val numberTransferOperator: Int by lazy {
        // A missing argument or missing arguments bundle both give 0.
        arguments?.getInt(ARG_NUMBER_TRANSFER_OPERATOR, 0) ?: 0
    }

    private fun handleServerError(virginError: VirginError?) {
        // A null error gets the same generic error dialog as an unmatched code, and the null
        // itself is passed on.
        if (virginError == null) {
            DialogUtils.showErrorDialog(activity, virginError)
        } else if (virginError.isError10001 || virginError.isError7100) {
            // Every payment-error branch below uses request code 736 and differs only in
            // "extra_error_type", so the result handler can tell them apart only by that extra.
            // The checks run in order and the first matching flag wins.
            startActivityForResult(
                Intent(activity, PaymentErrorHandlerActivity::class.java).also {
                    it.putExtra(
                        "extra_error_type",
                        "ERROR_TYPE_OTHER"
                    )
                }, 736
            )
        } else if (virginError.isError7101) {
            // With no attached activity the retry dialog is skipped and nothing else is shown.
            activity?.let {
                DialogUtils.showRetryDialog(it, virginError, onRetryClickedListener)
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

    private fun logBeginCheckoutEvent() {

        // Logging runs only in bundle or postpaid flows, and a failure is only logged, so it never
        // stops the saved-plans handling.
        try {
            if (FeatureFlags2.isBundleFlow() || FeatureFlags2.isPostpaidFlow()) {
                RewardsUtils.logBeginCheckout(
                    packagePlans,
                    savedNumberPlan,
                    packagePrice,
                    isBundlePlan,
                    selectedProduct
                )
            }
        } catch (e: java.lang.Exception) {
            Logger2.error("Error logging Firebase begin checkout event", e)
        }

    }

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


    private fun onGetPaymentDetails(paymentMethodsDetails: PaymentMethodsDetails) {
        with(binding) {
            // The readiness result arrives in a callback; the terms and guarantee texts below are
            // set whatever that result is.
            googlePayManager.checkIsReadyToPay { readyToPay ->
                if (!readyToPay) {
                    // When Google Pay is not ready it is removed in place from the immediate
                    // methods. Every later isNotEmpty check sees the filtered list, so a list
                    // holding only Google Pay hides the pay-now button.
                    val paymentMethods = paymentMethodsDetails.immediatePaymentMethods
                    val it: MutableIterator<*> = paymentMethods.iterator()
                    while (it.hasNext()) if ((it.next() as CustomerPaymentMethod).type === PaymentMethodType.GOOGLE_PAY) it.remove()
                }
                selectedPaymentMethod = paymentMethodsDetails.defaultPaymentMethod
                btnPayNow.setVisible(paymentMethodsDetails.immediatePaymentMethods.isNotEmpty())
                // Pay on delivery needs both an on-delivery offer and the Zaam flag; either alone
                // keeps it hidden.
                btnOnDeliveryPayment.setVisible(
                    paymentMethodsDetails.onDeliveryPayment != null
                            && Analytics.instance.isZaamEnabled()
                )
                btnPayZaam.setVisible(paymentMethodsDetails.zensionPayment != null)
                // Tags read back in onPaymentMethodClick: 1 = pay now, 2 = pay on delivery, 3 = Zaam
                btnPayNow.tag = 1
                btnOnDeliveryPayment.tag = 2
                btnPayZaam.tag = 3
                // With no on-delivery options this is an empty string, which also hides the note
                // label.
                val messageOptionsAtDelivery =
                    paymentMethodsDetails.onDeliveryPayment?.options?.joinToString("\n") { option ->
                        getString(option.option.name)
                    } ?: ""
                labelOnDeliveryPaymentNote.text = messageOptionsAtDelivery
                labelOnDeliveryPaymentNote.setVisible(messageOptionsAtDelivery.isNotEmpty())
                if (paymentMethodsDetails.zensionPayment != null) {
                    labelPayInFull.setVisible(true)
                    labelPayZaamNote.text =
                        getString(R.string.s4_12_Payment_Signup_Label_PayNowWithoutCommitment)
                }
                // A missing balance counts as 0.0. With balance 50.0 and a total of 99.0, a wallet
                // default is cleared and the user must pick a method. packagePrice must already be
                // set when payment details arrive.
                val walletBalance: Double = paymentMethodsDetails.walletBalanceDetails?.currentBalance?.remainingBalance ?: 0.0
                if (selectedPaymentMethod?.type === PaymentMethodType.WALLET) {
                    if (walletBalance < packagePrice!!.totalPrice.totalPrice) {
                        selectedPaymentMethod = null
                    }
                }
                if (paymentMethodsDetails.immediatePaymentMethods.isNotEmpty()) {
                    setupPaymentDetails()
                }
                // Pay-now is clicked automatically only when it is the sole option group. Through
                // onPaymentMethodClick, a null method then opens the selection dialog instead.
                if (paymentMethodsDetails.immediatePaymentMethods.isNotEmpty()
                    && paymentMethodsDetails.onDeliveryPayment == null
                    && paymentMethodsDetails.zensionPayment == null
                ) {
                    btnPayNow.callOnClick()
                }
                updatePaymentNote()
            }
            HtmlUtils.setHtmlText(activity, R.string.s4_12_Payment_Signup_Label_Terms1, labelTerms1)
            HtmlUtils.setHtmlText(
                activity,
                if (FeatureFlags2.isPostpaidFlow())
                    R.string.s4_12_Payment_Signup_Label_ChildTerms_PaymentMethod
                else
                    R.string.s4_12_Payment_Signup_Label_ParentTerms_PaymentMethod, labelTerms2
            )
            HtmlUtils.setHtmlText(
                activity,
                R.string.s4_12_Payment_Signup_Label_MoneyBackGuaranteeBox,
                labelPaymentInfo
            )
        }
    }

    private fun onGetSavedPlans(savedPlans: SavedPlans) {
        showPaymentNotesLabel = true
        setVisibilityOfBundlesProgress(false)
        // Only the first saved number plan is used. With none, the views and promotions are not
        // set up, but progress is still hidden and begin-checkout is still logged.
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

    companion object {
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_DETAILS = "ARG_NUMBER_TRANSFER_DETAILS"
        private const val ARG_NUMBER_TRANSFER_OPERATOR = "ARG_NUMBER_TRANSFER_OPERATOR"
        fun newInstance(
            details: NumberDetails?,
            transferDetails: NumberDetails?,
            @IdRes transferOperatorId: Int
        ): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val args = Bundle()
            // Null details are accepted and stored as null.
            args.putParcelable(ARG_NUMBER_DETAILS, details)
            args.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, transferDetails)
            args.putInt(ARG_NUMBER_TRANSFER_OPERATOR, transferOperatorId)
            fragment.arguments = args
            return fragment
        }
    }



    /**
     * Nothing happens unless validation passes. In the dialog, checkout runs only when
     * savePreferences returns false.
     */
    private fun onConfirmButtonClick() {
        if (validateSelectionAndInput()) {
            DialogUtils.showConfirmDialog(
                activity, getString(R.string.label_confirm_your_order),
                getString(R.string.message_confirm_your_order),
                getString(R.string.btn_order),
                { if (!savePreferences()) { performCheckout() } },
                getString(R.string.btn_cancel), { dialog -> dialog.dismiss() },
                AppDialog.DialogLayout.HORIZONTAL
            )
        }
    }


    private fun onConfirmZaamClick() {
        if (!validateSelectionAndInput()) {
            return
        }
        AnalyticsTracker.trackEvent("New_Signup_Payment_Zension")
        // The dialog flag is true for postpaid or installment flows. On confirm, postpaid checks
        // out, installment registers the instalment payment, and any other flow starts the ID
        // scan.
        val fragment = DeviceSubscriptionConfirmationDialog.newInstance(
            FeatureFlags2.isPostpaidFlow() || FeatureFlags2.isInstallmentFlow()
        )
        fragment.setOnConfirm {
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

    private fun onLoyaltyRewardDescriptionClick() {
        DeepLinkRouter.openHelpCenterArticle(activity, "what-are-virgin-mobile-rewards")
    }

    private fun onPAYGDescriptionClick() {
        DeepLinkRouter.openHelpCenterArticle(activity, "payg-wallet-recharge")
    }

    private fun onPassportLimitationClick() {
        DeepLinkRouter.openHelpCenterArticle(activity, "passport-signup")
    }

    private fun onUnlimitedRestrictionsNoteClick() {
        val title = getString(R.string.s4_12_Roaming_Pass_Title_Dialog)
        val body = getString(R.string.s4_12_Roaming_Pass_Body_Dialog)
        val action = getString(R.string.s4_12_Roaming_Pass_CTA_Got_It_Dialog)
        DialogUtils.showInfoDialog(activity, title, body, action)
    }

    private fun onPaymentMethodClick(v: View) {
        // The tag must be the Int set in onGetPaymentDetails. Pay-now with no method chosen opens
        // the method picker and leaves the current option unchanged.
        val option: Int = v.tag as Int
        if (option == 1 && selectedPaymentMethod == null) {
            onChangePaymentMethodClicked()
        } else {
            binding.cardUserCreditDetails.root.hide()
            binding.cardWalletDetails.root.show()
            // This value is what onRetryClicked reads: 3 repeats the Zaam flow, anything else
            // repeats checkout.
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

    private fun onUsePromoCodeClick() {
        activity?.let {
            // Only the installment flow takes number details from the session; the postpaid and
            // default flows both use numberDetails.
            val products = if (FeatureFlags2.isPostpaidFlow())
                numberDetails
            else if (FeatureFlags2.isInstallmentFlow())
                SessionManager.getNumberDetails()
            else
                numberDetails
            // The promo dialog's postpaid flag comes from the product, not the feature flags. A
            // commitment of 12 gives true; 1 or no product gives false.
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

    private fun onRetryClicked() {
        // A retry arriving after the activity is gone or before the view exists is dropped.
        if (isHolderActivityAlive && isViewCreated) {
            if (selectedPaymentOption == 3) {
                onConfirmZaamClick()
            } else if (!savePreferences()) {
                performCheckout()
            }
        }
    }
    private fun onBackPressedConfirmed(dialog: AppDialog) {
        // Confirming back cancels the user's promotions, passing true.
        cancelUserPromotions(true)
    }

    private fun onTermsTextClick() {
        startActivity(Intent(
            activity,
            LegalStuffWebViewActivity::class.java
        ).apply {
            putExtra("EXTRA_TITLE", getString(R.string.s6_13_Terms_And_Conditions_Button_Link_3))
            putExtra("EXTRA_URL", "https://www.telecom-operator.example/legal_docs/consumer-services-agreement.pdf")
        })
    }

    private fun onChangePaymentMethodClicked() {
        val userCreditCard = getUserCreditCard()
        val dialog = PaymentSelectionDialog.newInstance(
            viewModel.paymentMethods, totalPrice(),
            userCreditCard,
            viewModel.balanceDetails,
            FeatureFlags2.isBundleFlow(),
            false
        )
        // The dialog opens with the current method preselected and reports the choice back through
        // this fragment.
        dialog.setSelectedPaymentMethod(selectedPaymentMethod)
        dialog.setPaymentSelection(this)
        dialog.show(parentFragmentManager, PaymentSelectionDialog::class.java.simpleName)
    }
}

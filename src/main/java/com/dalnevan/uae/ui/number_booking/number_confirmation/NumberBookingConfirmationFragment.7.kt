package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.LoyaltyCheckoutPoints
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Preferences
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.DiscountType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.FormatUtils2
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.BookingConfirmationListener
import com.dalnevan.uae.view.PlanValueTextView
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.setLabelText
import extensions.setLabelVisible
import extensions.setVisible
import extensions.show
import app.logout.PaymentProcessor

@AndroidEntryPoint
class NumberBookingConfirmationFragment : BaseFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(), BookingConfirmationListener, PaymentSelectionDialog.PaymentSelectionListener, PromoCodeEntryDialogFragment.PromoCodeEntryListener, PaymentProcessor.PaymentCallback {

    private var numberDetails:NumberDetails? = null
    private var dataUnit: String? = null
    private var internationalUnit: String? = null
    private var localUnit: String? = null

    private var internationalValue: String? = null

    private var localValue: String? = null
    private var packagePlans: ArrayList<PlanDetails>? = null

    /**
     * This must be assigned before setupViews or setupZaamCheckout runs. Otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var packagePrice: PackagePrice

    private var dataValue = 0f

    private var preferences: Preferences? = null


    private var selectedProduct: Product? = null

    private var savedNumberPlan: SavedNumbersPlans? = null


    private var loyaltyPoints: LoyaltyCheckoutPoints? = null
    private var isMNPOperation = false

    private var flagMNPUpdated = false

    private fun setupViews() {
        val binding = binding
        // If the holder activity is no longer alive, no view is touched.
        if (!isHolderActivityAlive) {
            return
        }

        var rewards: RewardsCollection = getRewardsOrEmpty(savedNumberPlan)
        // The below means there is no MNP.
        if (numberTransferOperator == 0) {
            isMNPOperation = false
            binding.lblMobileNumber.text = if (numberDetails != null) numberDetails!!.mobileNumber.numberForDisplay else ""
        } else {
            //Number transfer
            isMNPOperation = true
            binding.lblMobileNumber.text = if (numberTransferDetails != null) numberTransferDetails!!.mobileNumber.numberForDisplay else ""
        }
        // The analytics screen update is sent at most once per fragment instance, even when
        // setupViews runs again.
        if (!flagMNPUpdated) {
            flagMNPUpdated = true
            invokeAnalyticsScreenUpdate()
        }
        activity?.invalidateOptionsMenu()
        // The VAT rate is turned into a string and passed as the format argument.
        binding.checkoutSummary.lblTaxes.setText(getString(R.string.s4_12_Payment_Signup_Label_Taxes, businessConfig.vatRate.toString() + ""))
        if (packagePlans != null) {

            // Plan types other than data, local voice and international voice leave
            // planValueTextView null and are not bound. If several plans share a type, the last
            // one sets the stored value and unit.
            for (plan in packagePlans!!) {
                var planValueTextView: PlanValueTextView? = null
                when (plan.type) {
                    PlanType.DATA -> {
                        planValueTextView = binding.planValueData
                        dataValue = plan.value
                        dataUnit = plan.unitFormattedLong
                    }
                    PlanType.VOICE_LOCAL -> {
                        planValueTextView = binding.planValueLocal
                        localValue = plan.valueFormatted
                        localUnit = plan.unitFormattedLong
                    }
                    PlanType.VOICE_INTERNATIONAL -> {
                        planValueTextView = binding.planValueInternational
                        internationalValue = plan.valueFormatted
                        internationalUnit = plan.unitFormattedLong
                    }
                    else -> {}
                }
                planValueTextView?.bind(plan, rewards.getFreePlanRewardsTotalValue(plan.type))
            }
            // A data value of -1, from the plan or from the free data rewards, shows the
            // unlimited-data warning. dataValue starts at 0 and keeps its last value across calls,
            // so a list with no DATA plan reuses the earlier value.
            if (dataValue == -1.0f || rewards.getFreePlanRewardsTotalValue(PlanType.DATA) == -1.0f) {
                HtmlUtils.setHtml(activity, getString(R.string.s4_12_Payment_Signup_Label_PlanUnlimitedDataWarning), binding.lblUnlimitedDataWarning)
                show(binding.unlimitedDataWarningLayout)
            } else {
                hide(binding.unlimitedDataWarningLayout)
            }
        }

        if (selectedProduct != null) {
            if (selectedProduct!!.productCategory == CustomerSegment.VIP) {
                // The vanity level name may be null and is passed to the format as it is.
                val s = getString(R.string.s4_12_Payment_Signup_Label_VIPPlanCommitment, selectedProduct!!.vanityLevel?.getName(), selectedProduct!!.commitmentDuration)
                binding.lblPlanCommitment.text = s
                binding.checkoutZaam.lblPlanCommitment.text = s
                binding.checkoutSummary.lblPlanCommitment.text = s
                hide(binding.lblPlanSubtitle)
            } else if (selectedProduct!!.productCategory == CustomerSegment.PAYG) {
                binding.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG)
                binding.checkoutZaam.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG)
                binding.checkoutSummary.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG)
                hide(binding.lblPlanSubtitle)
            } else {
                // A one-month commitment shows the monthly label and no subtitle. Longer
                // commitments show a subtitle built from the monthly price without VAT.
                if (selectedProduct!!.commitmentDuration == 1) {
                    binding.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                    binding.checkoutZaam.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                    hide(binding.lblPlanSubtitle)
                    binding.checkoutSummary.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
                } else {
                    var s = ""
                    // A duration of 0 shows the commitment in days, taken from the first package
                    // plan's validity. If packagePlans is null, null is passed to the string.
                    if (selectedProduct!!.commitmentDuration == 0) {
                        s = getString(R.string.s4_12_Payment_Signup_Label_PlanCommitmentInDays, packagePlans?.get(0)?.validity?.toInt())
                    } else {
                        val commitment = selectedProduct!!.commitmentDuration
                        s = getString(R.string.s4_12_Payment_Signup_Label_PlanCommitment, FormatUtils.formatInteger(commitment, 1).toInt())
                    }
                    binding.lblPlanCommitment.text = s
                    binding.lblPlanSubtitle.text = getString(R.string.label_payment_confirmation_plan_subtitle, FormatUtils.formatInteger(selectedProduct!!.commitmentDuration, 1), packagePrice.monthlyPrice.originalPriceWithoutVATFormatted)
                    show(binding.lblPlanSubtitle)
                    binding.checkoutZaam.lblPlanCommitment.text = s
                    binding.checkoutSummary.lblPlanCommitment.text = s
                }
            }
            // This runs after the commitment branches and replaces only the main label. The two
            // checkout views keep the text set above, so it must stay after them.
            if (selectedProduct?.productCategory == CustomerSegment.TOURISTS) {
                binding.lblPlanCommitment.text = getString(R.string.s4_12_Payment_Signup_Label_TouristPlan, packagePlans?.get(0)?.validity?.toInt())
            }
        } else {
            binding.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
            binding.checkoutSummary.lblPlanCommitment.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly)
            hide(binding.lblPlanSubtitle)
        }
        val priceDiscountReward = rewards.priceDiscountReward
        // The discount rows appear only when the price has a discount and a discount reward
        // exists. A category that is neither amount nor percent leaves the labels as they were.
        if (packagePrice.hasDiscount() && priceDiscountReward != null) {
            show(binding.checkoutSummary.discountLayout)
            show(binding.checkoutSummary.discountRow)
            show(binding.checkoutZaam.discountLayout)
            if (priceDiscountReward.category == DiscountType.AMOUNT_DISCOUNT) {
                binding.checkoutSummary.lblDiscountValue.text = packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted
                binding.checkoutZaam.lblDiscountValue.text = packagePrice.promotionDiscountAmount.originalPriceWithoutVATFormatted
                binding.checkoutSummary.lblDiscountCurrency.setText(R.string.label_currency_uae_negative)
                binding.checkoutZaam.lblDiscountCurrency.setText(R.string.label_currency_uae_negative)
            } else if (priceDiscountReward.category == DiscountType.PERCENT_DISCOUNT) {
                // The percent reward is stored as a fraction. For example, 0.15 becomes 15 before
                // formatting and is shown with a leading minus and a percent sign.
                binding.checkoutSummary.lblDiscountValue.text = String.format("-%s%%", FormatUtils.formatDecimal(priceDiscountReward.value * 100))
                binding.checkoutSummary.lblDiscountCurrency.text = ""
                binding.checkoutZaam.lblDiscountValue.text = String.format("-%s%%", FormatUtils.formatDecimal(priceDiscountReward.value * 100))
                binding.checkoutZaam.lblDiscountCurrency.text = ""
            }
        } else {
            hide(binding.checkoutSummary.discountLayout)
            hide(binding.checkoutSummary.discountRow)
            hide(binding.checkoutZaam.discountLayout)
        }
        if (selectedProduct != null) {
            val totalPrice = totalPrice()
            // A zero or negative total shows the free layout instead of an amount. VAT is filled
            // in either way.
            if (totalPrice.totalPrice > 0) {
                show(binding.checkoutSummary.totalPriceLayout)
                hide(binding.checkoutSummary.freeTotalLayout)
                binding.checkoutSummary.lblTotalPriceInteger.text = totalPrice.totalPriceIntegerPart
                binding.checkoutSummary.lblTotalPriceFraction.text = totalPrice.totalPriceFractionPart
            } else {
                hide(binding.checkoutSummary.totalPriceLayout)
                show(binding.checkoutSummary.freeTotalLayout)
            }
            binding.checkoutSummary.lblVatInteger.text = totalPrice.vatIntegerPart
            binding.checkoutSummary.lblVatFraction.text = totalPrice.vatFractionPart


            // With a discount, the original price, the subtotal and the plan price all show the
            // total before the discount.
            if (packagePrice.hasDiscount()) {
                binding.checkoutSummary.lblOriginalPrice.text = packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
                binding.checkoutSummary.lblSubtotal.text = packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
                binding.lblPlanPrice.text = packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
            }else{
                binding.checkoutSummary.lblOriginalPrice.text = totalPrice.originalPriceWithoutVATFormatted
                binding.checkoutSummary.lblSubtotal.text = totalPrice.originalPriceWithoutVATFormatted
                binding.lblPlanPrice.text = packagePrice.planTotalPrice.originalPriceWithoutVATFormatted
            }
        }

        // The legal notice text comes from whichever string resource the legal box flag selects.
        val htmlStringResourceId: Int = if (FeatureFlags2.isLegalBoxEnabled()) R.string.s4_12_Payment_Signup_Label_LegalBox else R.string.label_legal_agree

        HtmlUtils.setHtmlRes(activity, htmlStringResourceId, binding.lblLegalNotice)
        binding.checkoutSummary.labelIncludedFreeSimDelivery.setLabelText(getString(R.string.s4_12_Payment_Signup_Label_DelivCharges))
        // The delivery charges label is visible only while free SIM delivery is off.
        binding.checkoutSummary.labelIncludedFreeSimDelivery.setLabelVisible(!FeatureFlags2.isFreeSimDeliveryEnabled())
        binding.checkoutZaam.labelIncludedFreeSimDelivery.setLabelText(getString(R.string.s4_12_Payment_Signup_Label_DelivCharges))
        binding.checkoutZaam.labelIncludedFreeSimDelivery.setLabelVisible(!FeatureFlags2.isFreeSimDeliveryEnabled())
        adjustPromoCodeButtonVisibility()
        // Anghami needs both a saved number plan and the config flag. Entertainer depends only on
        // its reward being present.
        if (savedNumberPlan != null && businessConfig.isAnghamiEnabled()) {
            binding.anghamiFreebieLayout.setVisible(rewards.anghamiReward != null)
        } else {
            hide(binding.anghamiFreebieLayout)
        }
        binding.lblEntertainer.setLabelText(getString(R.string.s4_12_Payment_SignupEntertainer_Label_Name))
        binding.entertainerFreebieLayout.setVisible(rewards.entertainerReward != null)
        // This reads the visibility that the two lines above have just set, so it has to come
        // after them. It is shown if either freebie is shown.
        binding.freebiesLayout.setVisible(binding.anghamiFreebieLayout.visibility == View.VISIBLE || binding.entertainerFreebieLayout.visibility == View.VISIBLE)
        binding.containerKeepMeInformed.setVisible(businessConfig.isKeepMeInformedEnabled())

        // A new Preferences object replaces any earlier one each time the views are set up.
        preferences = Preferences()

        if(selectedProduct != null) {
            if (selectedProduct!!.productCategory == CustomerSegment.PAYG) {
                HtmlUtils.setHtmlRes(activity, R.string.s4_12_Payment_Signup_Label_PAYG_Info, binding.lblPaygInfo)
                binding.lblPaygPrice.text = FormatUtils.buildSizedText(activity, R.string.label_price_positive, packagePrice.extraCharges.amount.totalPriceFormatted, 1.3f)
                show(binding.paygLayout)
            }else{
                hide(binding.paygLayout)
            }
        }else{
            hide(binding.paygLayout)
        }

        if (loyaltyPoints != null) {
            // A loyalty balance of zero or below hides the loyalty section, the same as having no
            // loyalty data.
            if (loyaltyPoints!!.points > 0) {
                HtmlUtils.setHtmlRes(activity, R.string.s4_12_Payment_Signup_Label_Loyalty_Info, binding.lblLoyaltyInfo)
                binding.lblLoyaltyPoints.text = getString(R.string.s4_12_Payment_Signup_Label_Loyalty_Points, FormatUtils.formatInteger(loyaltyPoints!!.points, 1))
                show(binding.loyaltyLayout)
            }else{
                hide(binding.loyaltyLayout)
            }
        }else{
            hide(binding.loyaltyLayout)
        }
        HtmlUtils.setHtml(requireActivity(), getString(R.string.s4_12_Payment_Signup_Label_DNCR), binding.lblDncr)
        setupIphoneSection()
        setupZaamCheckout()
    }

    private fun setupZaamCheckout() {
        val binding = this.binding
        binding.checkoutZaam.lblPlanPrice.text = packagePrice.planTotalPrice.originalPriceWithoutVATFormatted
        // The amounts come from the view model's timeline, which may be null. The formatter
        // receives null in that case.
        binding.checkoutZaam.lblSubscriptionPrice.text = FormatUtils2.formatAmount(viewModel.zensionDetailsTimeline?.subscriptionPriceVatExc)
        binding.checkoutZaam.lblFirstPaymentWithoutVat.text = FormatUtils2.formatAmount(viewModel.zensionDetailsTimeline?.firstPaymentVatExc)
        binding.checkoutZaam.lblTaxes.text = getString(R.string.s4_12_Payment_Signup_Label_Taxes, businessConfig.vatRate.toString() + "")
        binding.checkoutZaam.lblVatAmount.text = FormatUtils2.formatAmount(viewModel.zensionDetailsTimeline?.firstPaymentVatAmount)
        binding.checkoutZaam.lblFirstPayment.text = FormatUtils2.formatAmount(viewModel.zensionDetailsTimeline?.firstPayment)
    }

    private fun showBookingExpiredMessage() {
        DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Title),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Body),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Button_NewNumber),
                object : AppDialog.AppDialogListener {
                    override fun onButtonClick(dialog: AppDialog) {
                        dialog.dismiss()
                        // The dialog is dismissed first. If the holder activity is gone, nothing
                        // else is done.
                        if (!isHolderActivityAlive) {
                            return
                        }
                        // The session and feature flags are cleared before plan info is fetched
                        // again, so the new booking flow starts from fresh state.
                        SessionManager.clearSession()
                        FeatureFlags2.reset()
                        val apiClient = ApiClient.getInstance(activity)
                        val call = apiClient.fetchPlanInfo()
                        call.enqueue(
                                PlanInfoCallback(this@NumberBookingConfirmationFragment)
                                        .createCallback(activity, R.string._preparing, R.string._please_wait))
                    }
                },
                false
        )
    }

    companion object {
        /**
         * Both number details may be null. transferOperator is read back later as the transfer
         * operator, and 0 means the number is not being transferred.
         */
        fun newInstance(details: NumberDetails?, transferDetails: NumberDetails?, @IdRes transferOperator: Int): NumberBookingConfirmationFragment {
            val fragment = NumberBookingConfirmationFragment()
            val args = Bundle()
            args.putParcelable("ARG_NUMBER_DETAILS", details)
            args.putParcelable("ARG_NUMBER_TRANSFER_DETAILS", transferDetails)
            args.putInt("ARG_NUMBER_TRANSFER_OPERATOR", transferOperator)
            fragment.arguments = args
            return fragment
        }
    }
}

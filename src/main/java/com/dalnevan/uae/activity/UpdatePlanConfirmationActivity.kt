/*
 * Shows the confirmation step for a chosen plan change and then, depending on the flags it was
 * started with, returns a result to the caller, collects auto-renewal consent, or takes a card
 * payment. readIntentExtras fills the plan, price and reward fields, and onCreate fetches the
 * current product into ProductStore before binding any views, because isPayg and hasCommitment
 * read that stored product. In the consent path, the confirm button leads to
 * SensitiveTransactionActivity (request 123321), then onActivityResult, loadPaymentBreakdown,
 * fetchAutoRenewalConsent and submitAutoRenewalConsent, and ends in a dialog that finishes the
 * screen. In the payment path, the pay button opens a confirmation dialog, then an optional OTP
 * step and startPaymentProcessing; performPostTransactionAction then sets postTransactionDone and
 * refetches the product, so the success screen opens.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityUpdatePlanConfirmationBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.ProductResponse
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RenewalType
import com.dalnevan.uae.model.enums.ServiceType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.ProductStore
import com.dalnevan.uae.util.RenewalDialogs
import com.dalnevan.uae.view.VirginDialog
import com.dalnevan.uae.view.VirginPaymentView
import googlepay.PlanActionHandler
import checkout.PaymentHandler as PaymentProcessor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the payment view's PayButtonClickListener, which supplies the chosen payment method, and
 * as the payment processor's PaymentCallback, which receives post-transaction and failure events.
 */
@Suppress("DEPRECATION")
class UpdatePlanConfirmationActivity : UpdatePlanConfirmationActivityBase(), VirginPaymentView.PayButtonClickListener, PaymentProcessor.PaymentCallback {

    private lateinit var binding: ActivityUpdatePlanConfirmationBinding

    /**
     * Passed unchanged as plan ids both to the OTP request and to the payment processor.
     */
    private lateinit var selectedPlansIds: String
    /**
     * The product being switched to; its commitmentDuration decides the texts and prices, and it
     * is compared with the current product held in ProductStore.
     */
    private lateinit var product: Product
    private lateinit var planLocal: PlanDetails
    private lateinit var planData: PlanDetails
    private lateinit var planInternational: PlanDetails

    /**
     * Holds totalPrice, monthlyPrice and changePlanPriceDifference; bindPlanViews decides which
     * one is shown and charged.
     */
    private lateinit var planPrice: PackagePrice
    lateinit var googlePayManager: PlanActionHandler

    private lateinit var paymentProcessor: PaymentProcessor

    private var isUpgradeMode: Boolean = false
    private var isAutoRenewalConsentMode: Boolean = false
    /**
     * When set, confirming only returns a flag to the caller, with no verification step or API
     * call here.
     */
    private var isAutoRenewalConsentForPlanUpdateMode: Boolean = false
    private var isAutoRenewalConsentForPlanPauseMode: Boolean = false

    private var nextRenewalInfo: NextRenewalInfo? = null

    /**
     * Set only after a payment, so that the next product fetch opens the success screen instead of
     * rebinding the views.
     */
    private var postTransactionDone = false

    /**
     * Reward list for the selected plans; it supplies the free-reward totals per plan type and the
     * optional PAYG cashback reward.
     */
    private lateinit var rewardsForCurrentSelection : RewardsCollection

    /**
     * Each required extra is force-unwrapped, so a missing one throws here. Only nextRenewalInfo
     * may be null, and the boolean flags default to false.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        // Read the plan details passed in to this activity
        product = intent.extras?.getParcelable<Product>("EXTRA_PLAN_PRODUCT")!!
        planLocal = intent.extras?.getParcelable<PlanDetails>("EXTRA_PLAN_DETAILS_LOCAL")!!
        planData = intent.extras?.getParcelable<PlanDetails>("EXTRA_PLAN_DETAILS_DATA")!!
        planInternational = intent.extras?.getParcelable<PlanDetails>("EXTRA_PLAN_DETAILS_INTERNATIONAL")!!
        planPrice = intent.extras?.getParcelable<PackagePrice>("EXTRA_PLAN_PRICE")!!
        selectedPlansIds = intent.extras?.getString("EXTRA_PLAN_SELECTED_IDS")!!
        // From Tiramisu onward the typed overload is used. Either result is cast to
        // RewardsCollection? and then unwrapped, so the extra must hold that type and must be
        // present.
        rewardsForCurrentSelection = (intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("EXTRA_PLAN_INFO", RewardDetails::class.java)
            } else {
                it.getParcelableArrayList<RewardDetails>("EXTRA_PLAN_INFO")
            }
        } as RewardsCollection?)!!
        // May be null; every later use goes through ?. so dates are formatted from null and the
        // remaining days fall back to 0.
        nextRenewalInfo = intent.extras?.getParcelable<NextRenewalInfo>("EXTRA_NEXT_RENEWAL_INFO")
        isUpgradeMode = intent.extras?.getBoolean("EXTRA_IS_UPGRADE_MODE", false)!!
        isAutoRenewalConsentMode = intent.extras?.getBoolean("EXTRA_IS_AUTO_RENEWAL_CONSENT_MODE", false)!!
        isAutoRenewalConsentForPlanUpdateMode = intent.extras?.getBoolean("EXTRA_IS_AUTO_RENEWAL_CONSENT_FOR_PLAN_UPDATE_MODE", false)!!
        isAutoRenewalConsentForPlanPauseMode = intent.extras?.getBoolean("EXTRA_IS_AUTO_RENEWAL_CONSENT_FOR_PLAN_PAUSE_MODE", false)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        googlePayManager.launchCheckout(this)

        binding = ActivityUpdatePlanConfirmationBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setupToolbar()

        // The views are bound only after this fetch returns, because the PAYG and commitment
        // checks need the freshly stored current product.
        fetchProductAndProceed()
    }

    private fun setupToolbar() {
        setStatusBarColorRes(R.color.RED)
        setSupportActionBar(binding.toolbarActionbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(title)
        }
    }

    /**
     * Reached only after SensitiveTransactionActivity returns RESULT_OK under request 123321. It
     * sends updatePlan for the active number with null, null and true, ignores the response body
     * and moves on to the consent fetch. With no active number it returns silently, so nothing is
     * submitted and the screen stays as it is.
     */
    private fun loadPaymentBreakdown() {
        val numberDetails = NumberStore.getActiveNumber() ?: return
        ApiClient.getPlansApi(this).updatePlan(
            numberDetails.mobileNumber.number, null, null, true
        ).enqueue(object : VirginCallback<PaymentBreakdown>() {
            override fun onSuccess(call: Call<PaymentBreakdown>?, response: PaymentBreakdown?, httpResponse: Response<*>?) {
                fetchAutoRenewalConsent()
            }

            override fun onError(
                call: Call<PaymentBreakdown>?,
                response: ResponseBody?,
                error: VirginError
            ) {
                DialogFactory.errorDialogFor(this@UpdatePlanConfirmationActivity, error)
            }
        }.showDialogWithTitle(this, R.string._updating, R.string._please_wait))
    }

    /**
     * Used twice: on first load to bind the views, and after a payment to refresh the stored
     * product before the success screen opens.
     */
    private fun fetchProductAndProceed() {
        ApiClient.productService(this).getCurrentProducts()
            .enqueue(object : VirginCallback<ProductResponse>() {
                override fun onSuccess(call: Call<ProductResponse>?, response: ProductResponse?, httpResponse: Response<*>?) {
                    // The product is stored before branching, so that hasCommitment and isPayg see
                    // the current product, including the refreshed one after a payment.
                    ProductStore.saveCurrentProduct(response?.product)
                    if (postTransactionDone) {
                        openSuccessScreen()
                    } else {
                        bindPlanViews()
                    }
                }

                // A failed product fetch shows an error on first load. After a payment the success
                // screen still opens, since the charge has already gone through.
                override fun onError(
                    call: Call<ProductResponse>?,
                    response: ResponseBody?,
                    error: VirginError
                ) {
                    if (postTransactionDone) {
                        openSuccessScreen()
                    } else {
                        DialogFactory.errorDialogFor(this@UpdatePlanConfirmationActivity, error)
                    }
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    /**
     * The charged amount comes from the price that bindPlanViews put into the payment view. finish
     * removes this screen, so Back does not return to the confirmation.
     */
    private fun openSuccessScreen() {
        val intent = Intent(this, PayGUpdatePlanSuccessActivity::class.java)
        intent.putExtra("EXTRA_CHARGED_AMOUNT ", binding.paymentView.getPrice().totalPriceFormatted)
        startActivity(intent)
        finish()
    }

    private fun fetchAutoRenewalConsent() {
        ApiClient.consentService(this)
            .getConsent(ConsentType.AUTO_RENEWAL.id)
            .enqueue(object : VirginCallback<ConsentDetails>() {
                override fun onSuccess(call: Call<ConsentDetails>?, response: ConsentDetails?, httpResponse: Response<*>?) {
                    // Skips the submission when the activity is already going away or the response
                    // body is null; no error is shown in those cases.
                    if (isFinishing || isDestroyed || response == null) return
                    submitAutoRenewalConsent(response)
                }
                // A failed consent fetch shows an error, no consent is submitted and the screen
                // stays open.
                override fun onError(call: Call<ConsentDetails>?, errorResponse: ResponseBody?, error: VirginError) {
                    DialogFactory.errorDialogFor(this@UpdatePlanConfirmationActivity, error)
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    /* UI Binding */
    private fun bindPlanViews() {
        // Bind the new plan details
        binding.confirmButton.setOnClickListener { v: View -> this.onConfirmClicked(v) }

        // A duration of 1 is the monthly layout, and any other value takes the commitment branch.
        // The texts depend on the target duration, on whether the current product already has a
        // commitment, and on PAYG. For example, a current 12-month product moving to a 6-month one
        // gets the Commitment2Commitment title with 6, while a non-PAYG monthly product moving to
        // 12 months gets the Monthly2Commitment subtitle with the next renewal date and 12.
        if (product.commitmentDuration == 1) {
            binding.titleLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Monthly_Label_Title)
            if (isPayg) {
                binding.bodyLabel.setText(getString(R.string.s12_12_1_UpdatePlan_Confirm_PAYG2Monthly_Label_Subtitle))
            } else {
                binding.bodyLabel.text = getString(
                    R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Monthly_Label_Subtitle,
                    FormatUtils.formatDateDotted(nextRenewalInfo?.nextRenewalDate)
                )
            }
        } else {
            // When Commitment change to a commitment
            val duration = product.commitmentDuration
            if (hasCommitment()) {
                binding.titleLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Commitment2Commitment_Label_Title, duration)
                binding.bodyLabel.text = getString(
                    R.string.s12_12_1_UpdatePlan_Confirm_Commitment2Commitment_Label_Subtitle,
                    FormatUtils.formatDateDotted(nextRenewalInfo?.nextRenewalDate),
                    duration
                )
            } else { // When Monthly to Commitment
                binding.titleLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Title, duration)
                if (isPayg) {
                    binding.bodyLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_PAYG2Commitment_Label_Subtitle, duration)
                } else {
                    binding.bodyLabel.text = getString(
                        R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Subtitle,
                        FormatUtils.formatDateDotted(nextRenewalInfo?.nextRenewalDate),
                        duration
                    )
                }
            }
        }

        // Each plan row is shown with the total of its free rewards for the next renewal, taken
        // per plan type.
        val renewalType = RenewalType.NEXT_RENEW
        binding.localPlanValueLabel.setPlanDetails(planLocal, rewardsForCurrentSelection.getFreePlanRewardsTotalValue(renewalType, PlanType.VOICE_LOCAL))
        binding.dataValueLabel.setPlanDetails(planData, rewardsForCurrentSelection.getFreePlanRewardsTotalValue(renewalType, PlanType.DATA))
        binding.intValueLabel.setPlanDetails(planInternational, rewardsForCurrentSelection.getFreePlanRewardsTotalValue(renewalType, PlanType.VOICE_INTERNATIONAL))

        // For Broadband, only show Data plan
        if (product.productCategory == CustomerSegment.BROADBAND) {
            binding.localPlanTitleLabel.visibility = View.GONE
            binding.localPlanValueLabel.visibility = View.GONE
            binding.internationalPlanTitleLabel.visibility = View.GONE
            binding.intValueLabel.visibility = View.GONE
        }

        // For a target commitment above one month, upgrade mode charges only
        // changePlanPriceDifference and shows the remaining months. Otherwise totalPrice covers
        // the whole commitment and the monthly equivalent is shown beside it. For example, a
        // 12-month target outside upgrade mode shows "billed every 12 months" plus the per-month
        // price.
        if (product.commitmentDuration > 1) {
            if (hasCommitment()) {
                binding.priceCardTitleLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Commitment2Commitment_Label_PaymentTitle)
            } else {
                binding.priceCardTitleLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Commitment_Label_PaymentTitle, product.commitmentDuration)
            }

            val price: Price
            if (isUpgradeMode) {
                price = planPrice.changePlanPriceDifference
                binding.billedEveryMonthLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Commitment2Commitment_Label_PaymentPriceSubtitle)
                binding.payEveryMonthLabel.visibility = View.GONE
                binding.remainingMonthsLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Commitment2Commitment_Label_PaymentSubtitle, nextRenewalInfo?.renewalRemainingMonths)
                binding.remainingMonthsLabel.visibility = View.VISIBLE
            } else {
                price = planPrice.totalPrice
                binding.billedEveryMonthLabel.text = getString(R.string.s12_12_Plan_Update_Confirmation_Label_BuildEveryXMonths, product.commitmentDuration)
                binding.payEveryMonthLabel.text = getString(R.string.s12_12_Plan_Update_Confirmation_Label_ForEachMonth, planPrice.monthlyPrice.getTotalPriceFormatted())
                binding.payEveryMonthLabel.visibility = View.VISIBLE
            }

            // Subtotal, VAT and total all come from the same Price. setPrice also fixes the amount
            // that startPaymentProcessing charges and that the success screen reports.
            binding.subtotalValueLabel.value = price.originalPriceWithoutVATFormatted
            binding.vatValueLabel.value = FormatUtils.formatAmount(price.priceVat.toDouble())
            binding.totalValueLabel.value = price.totalPriceFormatted
            binding.paymentView.setPrice(price)
        } else {
            // Monthly targets always show and charge monthlyPrice, whatever isUpgradeMode is set
            // to.
            binding.priceCardTitleLabel.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Monthly_Label_PaymentTitle)

            binding.subtotalValueLabel.value = planPrice.monthlyPrice.originalPriceWithoutVATFormatted
            binding.vatValueLabel.value = FormatUtils.formatAmount(planPrice.monthlyPrice.priceVat.toDouble())
            binding.totalValueLabel.value = planPrice.monthlyPrice.totalPriceFormatted

            binding.billedEveryMonthLabel.text = getString(R.string.s12_12_Plan_Update_Confirmation_Label_BuildEveryMonth)
            binding.payEveryMonthLabel.visibility = View.GONE
            binding.paymentView.setPrice(planPrice.monthlyPrice)
        }

        // The payment view appears only for PAYG customers outside all three consent modes; every
        // other case uses the confirm button instead.
        if (isPayg && !isAutoRenewalConsentMode && !isAutoRenewalConsentForPlanPauseMode && !isAutoRenewalConsentForPlanUpdateMode) {
            binding.paymentView.setVirginPaymentViewClickListener(this)
            binding.paymentView.setSuffix("")
            binding.paymentView.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.paymentView.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
        }

        // The cashback reward takes precedence over the commitment note. The commitment note names
        // the current product's duration, the next payment date and the remaining days, with 0
        // days when no renewal info was passed.
        binding.bubbleView.visibility = if (rewardsForCurrentSelection.paygCashbackReward != null) {
            binding.infoPopupLabel.text = getString(
                R.string.s12_12_Plan_Update_Confirmation_InfoPopup_Label_Title,
                rewardsForCurrentSelection.paygCashbackReward.value
            )
            binding.infoIcon.setImageResource(R.drawable.ic_update_plan_confirmation_info)
            View.VISIBLE
        } else  if (hasCommitment()) {
            binding.infoPopupLabel.text = getString(
                R.string.s12_12_1_UpdatePlan_Confirm_CommitmentUpgradeInfo_Label_Text,
                ProductStore.getCurrentProduct()?.commitmentDuration,
                FormatUtils.formatDateDotted(nextRenewalInfo?.nextPaymentDate),
                nextRenewalInfo?.renewalRemainingDays ?: 0
            )
            binding.infoIcon.setImageResource(R.drawable.ic_hex_info_blue)
            View.VISIBLE
        } else {
            View.GONE
        }

        // In the three consent modes, the confirm button stays disabled until the checkbox is
        // checked, and the checkbox text names the next renewal date and the total price. Only the
        // plain auto-renewal consent mode offers the change-plan button. The final else branch
        // leaves the confirm button's visibility as the payment-view block above set it.
        if (isAutoRenewalConsentForPlanUpdateMode) {
            binding.changePlanButton.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Button_Confirm)
            binding.confirmButton.isEnabled = binding.autoRenewalConsentCheckbox.isChecked
            binding.autoRenewalConsentCheckbox.visibility = View.VISIBLE
            binding.autoRenewalConsentCheckbox.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Label_RenewalConsent, FormatUtils.formatDateDotted(nextRenewalInfo?.nextRenewalDate), planPrice.totalPrice.totalPriceFormatted)
            binding.autoRenewalConsentCheckbox.setOnCheckedChangeListener { button, checked -> onPlanUpdateConsentChecked(binding, button, checked) }
        } else if (isAutoRenewalConsentMode) {
            binding.changePlanButton.visibility = View.VISIBLE
            binding.changePlanButton.setOnClickListener { v: View -> this.onChangePlanClicked(v) }
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Button_AutoRenewal)
            binding.confirmButton.isEnabled = binding.autoRenewalConsentCheckbox.isChecked
            binding.autoRenewalConsentCheckbox.visibility = View.VISIBLE
            binding.autoRenewalConsentCheckbox.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Label_RenewalConsent, FormatUtils.formatDateDotted(nextRenewalInfo?.nextRenewalDate), planPrice.totalPrice.totalPriceFormatted)
            binding.autoRenewalConsentCheckbox.setOnCheckedChangeListener { button, checked -> onAutoRenewalConsentChecked(binding, button, checked) }
        } else if (isAutoRenewalConsentForPlanPauseMode) {
            binding.changePlanButton.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Button_AutoRenewal)
            binding.confirmButton.isEnabled = binding.autoRenewalConsentCheckbox.isChecked
            binding.autoRenewalConsentCheckbox.visibility = View.VISIBLE
            binding.autoRenewalConsentCheckbox.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Label_RenewalConsent, FormatUtils.formatDateDotted(nextRenewalInfo?.nextRenewalDate), planPrice.totalPrice.totalPriceFormatted)
            binding.autoRenewalConsentCheckbox.setOnCheckedChangeListener { button, checked -> onPauseConsentChecked(binding, button, checked) }
        } else {
            binding.changePlanButton.visibility = View.GONE
            binding.autoRenewalConsentCheckbox.visibility = View.GONE
            binding.confirmButton.text = getString(R.string.s12_12_1_UpdatePlan_Confirm_Button_Confirm)
        }
    }

    /* Event Handlers */
    private fun onConfirmClicked(v: View) {
        // Plan-update consent returns at once with a flag extra, leaving the caller to act on the
        // consent.
        if (isAutoRenewalConsentForPlanUpdateMode) {
            setResult(RESULT_OK, Intent().putExtra("EXTRA_IS_AUTO_RENEWAL_CONSENT_FOR_PLAN_UPDATE_MODE", true))
            finish()
            return
        }

        // The other two consent modes first go through SensitiveTransactionActivity with the
        // fingerprint flag. A RESULT_OK under 123321 then starts the consent chain in
        // onActivityResult. Without any consent mode, a plain RESULT_OK tells the caller to carry
        // out the update.
        if (isAutoRenewalConsentMode || isAutoRenewalConsentForPlanPauseMode) {
            val intent = Intent(this, SensitiveTransactionActivity::class.java)
            intent.putExtra("extra_fingerprint_enable_mode", true)
            startActivityForResult(intent, 123321)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onPlanUpdateConsentChecked(binding: ActivityUpdatePlanConfirmationBinding, button: CompoundButton?, checked: Boolean) {
        binding.confirmButton.isEnabled = checked
    }

    /**
     * Broadband products go to MBPlanUpdateActivity and all others to UpdatePlanActivity. finish
     * drops this confirmation from the back stack.
     */
    private fun onChangePlanClicked(v: View?) {
        if (product.productCategory == CustomerSegment.BROADBAND) {
            startActivity(Intent(this, MBPlanUpdateActivity::class.java))
        } else {
            startActivity(Intent(this, UpdatePlanActivity::class.java))
        }
        finish()
    }

    private fun onAutoRenewalConsentChecked(binding: ActivityUpdatePlanConfirmationBinding, button: CompoundButton?, checked: Boolean) {
        binding.confirmButton.isEnabled = checked
    }

    private fun onPauseConsentChecked(binding: ActivityUpdatePlanConfirmationBinding, button: CompoundButton?, checked: Boolean) {
        binding.confirmButton.isEnabled = checked
    }

    /**
     * Storing paymentMethod here is required before any payment starts, because
     * startPaymentProcessing reads this lateinit field. The dialog shows the same price that will
     * be charged.
     */
    override fun onPayButtonClick(paymentMethod: CustomerPaymentMethod) {
        this.paymentMethod = paymentMethod
        val dialog = VirginDialog.Builder()
            .setTitle(getString(R.string.label_confirm_your_purchase))
        dialog.setPrice(binding.paymentView.getPrice())
            .setRightAction { onPaymentConfirmed() }
            .create(this)
            .show()
    }

    /**
     * PAYG customers pass through the MFA check, while the others go straight to processing with
     * no CVV and no saved card.
     */
    private fun onPaymentConfirmed() {
        if (isPayg) {
            verifyMfaThenPay()
        } else {
            startPaymentProcessing(null, false)
        }
    }

    /**
     * Passes the CVV and the remember-card choice through unchanged; a new processor is built on
     * each call.
     */
    override fun performTransaction(cvv: String?, rememberCard: Boolean) {
        startPaymentProcessing(cvv, rememberCard)
    }

    override fun startCardVerificationActivity() {
        val intent = Intent(this, CardVerificationActivity::class.java)
        startActivityForResult(intent, 40000)
    }

    /* Verification Hash Result */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // OTP screen result carrying the verification hash
        if (result.resultCode == 36231 && result.data != null) {
            val data = result.data
            verificationHash = data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
            startPaymentProcessing(null, false)
        }
    }
    /**
     * Stays empty unless the OTP screen returned a hash, so paths without MFA send an empty
     * verification hash.
     */
    private var verificationHash: String = ""

    /**
     * Set only by onPayButtonClick, which must run before any call to startPaymentProcessing.
     */
    private lateinit var paymentMethod: CustomerPaymentMethod

    /* Post Transaction */
    override fun handleOrderDetails(orderDetails: PayForServices?) {
    }
    /**
     * The flag is set before the fetch, so the success screen opens whether the refresh succeeds
     * or fails. RESULT_OK is set so that the caller sees success once this screen finishes.
     */
    override fun performPostTransactionAction() {
        postTransactionDone = true
        setResult(RESULT_OK)
        fetchProductAndProceed()
    }
    override fun onFailure(orderDetails: VirginError) {
    }

    /* Plan Helpers */
    private fun hasCommitment(): Boolean {
        // True only when the stored current product has a duration above 1; a missing product or
        // duration counts as false.
        return ProductStore.getCurrentProduct()?.commitmentDuration?.let { it > 1 } == true
    }

    /**
     * Read again from ProductStore on each access, so its value follows the latest stored product.
     */
    private val isPayg: Boolean
        get() = ProductStore.getCurrentProduct()?.productCategory == CustomerSegment.PAYG


    /* Payment Processor */
    private fun verifyMfaThenPay() {
        // The 2FA switch from business config decides whether payment needs an OTP verification
        // hash first.
        val isMfaEnabled = BusinessConfigManager.getInstance().getConfig().isEnable2fa()
        if (isMfaEnabled) {
            resultLauncher.launch(OtpAuthenticationActivity.createIntent(this, OtpPurpose.MFA_PAYMENT, ServiceType.SUBSCRIBE_PLAN.value, selectedPlansIds))
        } else {
            startPaymentProcessing(null, false)
        }
    }
    /**
     * Each call builds and starts a new processor and overwrites the field, so onActivityResult
     * forwards results to the latest one. The amount charged is the total of the price held by the
     * payment view.
     */
    private fun startPaymentProcessing(cvv: String?, rememberCard: Boolean) {
        paymentProcessor = PaymentProcessor.Builder(this)
            .setChannel(ProductType.SUBSCRIBE_PLAN)
            .setPaymentMethod(paymentMethod.type)
            .setCallback(this)
            .setPlanIds(selectedPlansIds)
            .setCustomerName(product.productCode.toString())
            .setBillingAddress(cvv)
            .setAmount(binding.paymentView.getPrice().totalPrice.toDouble())
            .setThreeDsHandler(googlePayManager)
            .setVerificationHash(verificationHash)
            .setVerificationType(OtpPurpose.MFA_PAYMENT)
            .setSaveCard(rememberCard)
            .build()
            .start()
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::paymentProcessor.isInitialized) {
            paymentProcessor.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 123321 && resultCode == RESULT_OK) {
            loadPaymentBreakdown()
        }
    }

    /**
     * The submission is built from the fetched consent with the active number, the total price,
     * the next renewal date and true, then serialized to JSON with Gson. A missing active number
     * is passed as null.
     */
    private fun submitAutoRenewalConsent(fetchedConsent: ConsentDetails) {
        val number = NumberStore.getActiveNumber()
        val message = ApiClient.consentService(this)
            .submitConsent(
                Gson().toJson(
                fetchedConsent.getSubmissionDetailsForAutoRenewal(
                    number?.mobileNumber?.number,
                    planPrice.getTotalPrice(),
                    nextRenewalInfo?.nextRenewalDate,
                    true
                )
            )
            )
        message.enqueue(object : VirginCallback<Void>() {
            override fun onSuccess(call: Call<Void>?, response: Void?, httpResponse: Response<*>?) {
                if (isFinishing || isDestroyed) {
                    return
                }
                // RESULT_OK is set before the dialog, but the screen closes only when the dialog's
                // callback calls finish.
                setResult(RESULT_OK)

                RenewalDialogs.showRenewalConsentDialog(
                    this@UpdatePlanConfirmationActivity,
                    nextRenewalInfo?.nextRenewalDate,
                    planPrice.totalPrice

                ) {
                    finish()
                }
            }

            // On failure an error dialog is shown and the screen stays open, so the user can try
            // again.
            override fun onError(call: Call<Void>?, response: ResponseBody?, error: VirginError) {
                DialogFactory.errorDialogFor(this@UpdatePlanConfirmationActivity, error)
            }
        }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    companion object
}

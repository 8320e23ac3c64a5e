/*
 * Lets the user turn on the Anghami add-on by paying for it. The activate button stays disabled
 * until the agreement box is checked. Pressing it builds and starts a PaymentProcessor for the
 * add-on read from the intent. The screen also shows how many whole days remain until the next
 * renewal. Base-class overrides re-run the payment with a CVV, open card verification, and move to
 * the confirmation screen after a successful payment.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityAnghamiActivationBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.PlanPreferences
import org.joda.time.DateTime
import org.joda.time.Days
import checkout.PaymentHandler as PaymentProcessor
import app.payment.PaymentMethodType
import requestcodes.RequestCodes

/**
 * Activity which lets the user activate the Anghami add-on.
 */
class AnghamiActivationActivity : BaseActivity(), PaymentProcessor.PaymentCallback {

    companion object

    /**
     * Set only in loadAddonFromIntent; reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addon: AddonsDetails.AddonsItem
    private var paymentFlow: PaymentProcessor? = null
    private lateinit var customerPaymentMethod: CustomerPaymentMethod

    private lateinit var binding: ActivityAnghamiActivationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAnghamiActivationBinding.inflate(layoutInflater).also {
            binding = it
        }.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.title = ""
        }

        // Each toggle of the agreement box enables or disables the button to match, so activation
        // needs consent first.
        binding.agreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.activateButton.isEnabled = isChecked
        }
        // The first attempt carries no CVV and does not skip the pending-payment check; later
        // attempts arrive through performTransaction.
        binding.activateButton.setOnClickListener { startPayment(null, false) }

        val renewDate = PlanPreferences.getNextRenewalDate()
        // daysBetween counts only whole days, so a renewal 20 hours away gives 0 and one 3 days 5
        // hours away gives 3; a renewal date already passed gives a negative count and takes the
        // else branch.
        val days = Days.daysBetween(DateTime(), DateTime(renewDate)).days
        // Less than a full day left until renewal
        if (days == 0) {
            val message = getString(
                R.string.s10_22_2_Home_AnghamiActivate_Button_Subtitle_Label_LessThanDay,
                days
            )
            HtmlUtils.setHtmlText(this, message, binding.remainingTimeLabel)
        } else {
            val message = getString(
                R.string.s10_22_2_Home_AnghamiActivate_Label_Subtitle,
                days
            )
            HtmlUtils.setHtmlText(this, message, binding.remainingTimeLabel)
        }
    }

    private fun startPayment(cvv: String?, skipPendingPaymentCheck: Boolean) {
        // A fresh payment method of PREFERRED type is built on every attempt, replacing any
        // earlier one.
        customerPaymentMethod =
            CustomerPaymentMethod()
            .apply { type = PaymentMethodType.PREFERRED }

        val addOnId = addon.ID.toString()
        // Only the first subscription is used; an empty list throws IndexOutOfBoundsException and
        // a null ID throws NullPointerException.
        val subscription = addon.subscriptions[0]
        val subscriptionId = subscription.ID!!
        paymentFlow = PaymentProcessor.Builder(this)
            .setChannel(ProductType.ANGHAMI)
            .setPaymentMethod(customerPaymentMethod.type)
            .setSaveCard(skipPendingPaymentCheck)
            .setBillingAddress(cvv)
            .setPlanIds(addOnId)
            .setInstallments(subscriptionId)
            .setCallback(this)
            .build()
            .start()
    }

    override fun loadAddonFromIntent() {
        super.loadAddonFromIntent()
        // The !! makes missing extras or a missing add-on fail at once with a
        // NullPointerException, rather than later when payment starts.
        addon = intent.extras?.getParcelable("EXTRA_ADD_ON_ANGHAMI")!!
    }

    override fun getPromotionName() = "anghami-promotion"

    override fun handleOrderDetails(orderDetails: PayForServices?) {}

    override fun onFailure(virginError: VirginError) {}

    override fun performPostTransactionAction() {
        finish()
        startActivity(Intent(this, AnghamiActivationConfirmationActivity::class.java))
    }

    /**
     * Re-enters the same path as the activate button, but with the caller's CVV and skip flag.
     */
    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        startPayment(cvv, skipPendingPaymentCheck)
    }

    override fun startCardVerificationActivity() {
        // The result comes back through onActivityResult under the request code from
        // RequestCodes.cardVerification().
        startActivityForResult(
            Intent(this, CardVerificationActivity::class.java),
            RequestCodes.cardVerification()
        )
    }
}

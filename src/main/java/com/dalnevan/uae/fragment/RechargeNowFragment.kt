/*
 * Runs the wallet recharge screen: the user picks an amount with plus/minus buttons or by typing,
 * then pays through the embedded payment view. A pay click stores the payment method type, and the
 * amount is checked against a business-config range before a confirmation dialog. After
 * confirmation the flow may go through OTP authentication and forced card verification, then
 * builds a PaymentProcessor with this fragment as its callback. Once the processor reports
 * completion, analytics are logged and the balance is fetched so the confirmation screen can open.
 * selectedValue, minRecharge/maxRecharge and verificationHash carry state between these steps, and
 * onStart must run before onResume for the amount field to show the right value.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.payment2.HapticFeedbackHelper as AnimationHelper
import checkout.PaymentHandler as PaymentProcessor
import app.payment.PaymentMethodType
import googlepay.PlanActionHandler as GooglePayManager
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentRechargeNowBinding
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.VoucherRechargeDetails
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.VirginDialog
import com.dalnevan.uae.view.VirginPaymentView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import extensions.ViewVisibility
import extensions.clickWithDelay
import extensions.setDebouncedTextWatcher

@AndroidEntryPoint
class RechargeNowFragment :
    Hilt_RechargeNowFragment<FragmentRechargeNowBinding>(),
    VirginPaymentView.PayButtonClickListener,
    PaymentProcessor.PaymentCallback {
    /**
     * Filled in onStart from the session and sent, together with phoneNumber, to getBalanceSummary
     * after a payment.
     */
    private var accountNumber: String? = null

    /**
     * Set on each pay click; it goes to the processor and picks the analytics method label.
     */
    private var customerPaymentMethodType: PaymentMethodType? = null
    @Inject
    lateinit var googlePayManager: GooglePayManager
    /**
     * Filled in onStart from the business config, or from the companion defaults (20..5000) when
     * no config exists; validation and the plus/minus clamps all read these bounds.
     */
    private var maxRecharge = 0
    private var minRecharge = 0
    private var paymentProcessor: PaymentProcessor? = null

    private var phoneNumber: String? = null

    private var rechargeDetails: VoucherRechargeDetails? = null

    /**
     * Holds the last submitted amount, even an invalid one such as -1. It feeds the processor
     * amount, analytics and the confirmation fragment, and onResume restores it only when
     * positive.
     */
    private var selectedValue = 0
    private var skipPendingPaymentCheck = false
    /**
     * Stays null unless OTP authentication returned a result; otherwise submitRecharge passes null
     * to the processor.
     */
    private var verificationHash: String? = null

    /**
     * Final step of a successful recharge: it receives the balance summary fetched by
     * getBalanceDetails.
     */
    private val balanceDetailsCallback: VirginCallback<BalanceDetails?> = object : VirginCallback<BalanceDetails?>() {
        /**
         * @param call
         * @param body
         * @param virginError
         */
        override fun onError(call: Call<BalanceDetails?>, body: ResponseBody?, virginError: VirginError) {
            // When the host activity is gone, the error is dropped silently so no dialog is shown
            // against a dead context.
            if (!isHolderActivityAlive) {
                return
            }

            DialogUtils.showErrorDialog(context, virginError)
        }

        /**
         * @param call
         * @param balanceDetails
         */
        override fun onSuccess(call: Call<BalanceDetails?>, balanceDetails: BalanceDetails?, response: Response<*>?) {
            if (holderActivity != null && balanceDetails != null) {
                CreditCardStore.saveCreditCardDetails(balanceDetails.creditCardDetails)
                // Opens the confirmation screen with the amount submitted in onRechargeSubmit and
                // the fresh remaining balance. Card details are stored first, so they are saved
                // before navigation.
                val fragment = VoucherConfirmationFragment.newInstance(selectedValue, balanceDetails.currentBalance.remainingBalance.toFloat())
                holderActivity?.navigateTo(fragment)
            }
        }
    }

    /**
     * Receives the OTP screen launched by startAuthentication. The flow continues only for result
     * code 36231 with data present. A missing extra becomes an empty hash rather than null, and
     * any other outcome ends the recharge without further action.
     */
    private val authenticateResult = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 36231) {
            if (result.data != null) {
                val data = result.data
                verificationHash =
                    data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
                tryToPerformTransaction()
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRechargeNowBinding
        get() = FragmentRechargeNowBinding::inflate

    /**
     * Confirmation step between validation and authentication; only the right action continues to
     * startAuthentication, so dismissing the dialog abandons the recharge.
     */
    private fun confirmRechargeAnimation(amount: Int) {
        VirginDialog.Builder()
            .setSubtitle(getString(R.string.message_are_you_sure))
            .setTitle(getString(R.string.label_confirm_your_purchase))
            .setPrice(Price(amount.toFloat()))
            .setRightAction {
                startAuthentication()
            }.create(getActivity()).show()
    }

    private fun getBalanceDetails() {
        // Shows the loading dialog on the callback before the request is queued, so the callback
        // owns the dialog while the call is in flight.
        balanceDetailsCallback.showDialogWithTitle(
            context,
            R.string._loading,
            R.string._please_wait
        )
        ApiClient.getBalanceService(context).getBalanceSummary(accountNumber, phoneNumber).
            enqueue(balanceDetailsCallback)
    }

    /**
     * Returns -1 for empty or non-numeric text, which onRechargeSubmit then rejects as too low
     * whenever minRecharge is not negative.
     */
    private fun getSelectedAmount(): Int {
        return try {
            binding.editSpendingLimitAmount.text.toString().trim().toInt()
        } catch (e: NumberFormatException) {
            Logger2.logException("@BusinessConfig", e)
            -1 // Return an invalid amount if parsing fails
        }
    }

    private fun logWalletRechargeEvent() {
        try {
            // Label mapping: CARD gives "Card", no method gives an empty label, and any other type
            // uses its title string resource.
            val methodLabel = when (customerPaymentMethodType) {
                PaymentMethodType.CARD -> "Card"
                null -> ""
                else -> getString(customerPaymentMethodType!!.titleResId) ?: ""
            }

            AnalyticsTracker.logEvent2(
                "wallet_recharged_manual",
                AnalyticsParam("item_category", "Wallet"),
                AnalyticsParam("price", selectedValue.toString()),
                AnalyticsParam("tax", 0),
                AnalyticsParam("method", methodLabel)
            )

            AnalyticsTracker.trackApptimizeValue(
                "wallet-topup",
                selectedValue.toFloat()
            )
        } catch (e: Exception) {
            Logger2.logException(
                "Error logging Firebase wallet_recharged_manual event",
                e,
            )
        }
    }

    private fun onRechargeSubmit() {
        val amount: Int = getSelectedAmount()

        // Stored before validation, so a rejected amount still overwrites the previous selection.
        selectedValue = amount

        // Example with the defaults 20..5000: 100 opens the confirm dialog, 6000 shows the
        // too-high error naming 5000, and an empty field (-1) shows the too-low error naming 20.
        when {
            amount in minRecharge..maxRecharge -> confirmRechargeAnimation(amount)
            amount > maxRecharge -> DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.label_error),
                getString(R.string.error_too_high_charge_amount_formatted, maxRecharge),
                getString(R.string.btn_ok),
                { dialog -> dialog.dismiss() })

            else -> DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.label_error),
                getString(R.string.error_too_low_charge_amount_formatted, minRecharge),
                getString(R.string.btn_ok),
                { fragment -> fragment.dismiss() })
        }
    }

    private fun onSpendingLimitMinusClick() {
        val isValue =
            try {
                binding.editSpendingLimitAmount.text
                    .toString()
                    .trim()
                    .toLong()
        } catch (e: NumberFormatException) {
            // Unparseable text counts as 0, so the result drops below zero and the clamp below
            // raises it to minRecharge.
            0L
        }
        val roundingStep = 50L
        // Steps down to the next multiple of 50 below the current value. 120 gives ceil(70/50)=2,
        // so 100. 100 gives ceil(50/50)=1, so 50. 30 gives ceil(-0.4)=0, so 0, which the clamp
        // raises to minRecharge.
        var newSpendingLimit =
            ceil(((isValue - roundingStep).toDouble() / roundingStep)).toLong() * roundingStep
        val minimumSpendingLimit = minRecharge.toLong()
        if (newSpendingLimit < minimumSpendingLimit) {
            newSpendingLimit = minimumSpendingLimit
        }
        populateRechargeEditText(newSpendingLimit)

        val animationHelper = AnimationHelper()
        animationHelper.hapticClick(binding.btnSpendingLimitMinus)
    }

    private fun onSpendingLimitPlusClick() {
        val isValue =
            try {
                binding.editSpendingLimitAmount.text
                    .toString()
                    .trim()
                    .toLong()
            } catch (e: NumberFormatException) {
                // Unparseable text counts as 0, so the first plus press shows 50.
                0L
            }
        val roundingStep = 50L
        // Steps up to the next multiple of 50 above the current value. 120 gives floor(170/50)=3,
        // so 150. 4990 gives floor(5040/50)=100, so 5000. 5000 gives 5050, which the check below
        // caps at maxRecharge.
        val newSpendingLimit = floor(((isValue + roundingStep).toDouble() / roundingStep)).toLong() *
            roundingStep
        val maximumSpendingLimit: Long? = maxRecharge.toLong()
        if (newSpendingLimit > maximumSpendingLimit!!) {
            populateRechargeEditText(maximumSpendingLimit)
        } else {
            populateRechargeEditText(newSpendingLimit)
        }

        val animationHelper = AnimationHelper()
        animationHelper.hapticClick(binding.btnSpendingLimitPlus)
    }

    /**
     * Runs on every text change through the watcher from setupListeners, keeping the button icons
     * and the payment view price in step with the field.
     */
    private fun onSpendingLimitValueChanged() {
        updateRechargeButtons()
        updatePaymentView()
    }

    /**
     * Displays the new limit in the spending limit editText.
     *
     * @param limit Spending limit in the default currency.
     */
    private fun populateRechargeEditText(limit: Long) {
        ViewVisibility.setText(binding.editSpendingLimitAmount, limit.toString())
    }

    /**
     * Called on each onStart, so the range is re-read from the current config and the field is
     * reset to the minimum each time; onResume then puts back a previous positive selection.
     */
    private fun setupBusinessConfigInfo(businessConfig: BusinessConfig?) {
        if (businessConfig != null) {
            minRecharge = businessConfig.autoRechargeMin
            maxRecharge = businessConfig.autoRechargeMax
        } else {
            minRecharge = DEFAULT_RECHARGE_MIN_VALUES
            maxRecharge = DEFAULT_RECHARGE_MAX_VALUES
        }

        populateRechargeEditText(minRecharge.toLong())
    }

    private fun setupListeners() {
        with(binding) {
            this@RechargeNowFragment.clickWithDelay(btnSpendingLimitPlus) { onSpendingLimitPlusClick() }
            this@RechargeNowFragment.clickWithDelay(btnSpendingLimitMinus) { onSpendingLimitMinusClick() }
            // A zero debounce makes the icon and price refresh happen on each edit with no delay.
            this@RechargeNowFragment.setDebouncedTextWatcher(editSpendingLimitAmount, debounceTimeMillis = 0L) {
                onSpendingLimitValueChanged()
            }
        }
    }

    private fun setupViews() {
        // The voucher container gets its child fragment in onCreate; this line only decides
        // whether the config lets it show.
        ViewVisibility.setVisible(binding.layoutUseVoucher, AppConfig.getInstance().config.isVoucherEnabled)
        // Registers this fragment so the payment view's pay button calls onPayButtonClick.
        binding.viewPayment.setVirginPaymentViewClickListener(this)

        updatePaymentView()
    }

    private fun startAuthentication() {
        // With 2FA on, the transaction waits for authenticateResult. When the activity is already
        // detached, nothing is launched and the recharge silently stops.
        if (AppConfig.getInstance().config.isEnable2fa) {
            if (activity != null) {
                authenticateResult.launch(
                    OtpAuthenticationActivity.createIntent(
                        requireActivity(),
                        OtpPurpose.MFA_PAYMENT,
                        ProductType.RECHARGE_WALLET.value, ""
                    )
                )
            }
        } else {
            tryToPerformTransaction()
        }
    }

    /**
     * Calls the service for do the Recharge.
     *
     * @param cvv optional card security code.
     */
    private fun submitRecharge(cvv: String?, skipPendingPaymentCheck: Boolean) {
        // Each submit replaces the stored processor with a new one started right away. Later
        // activity results go to it, and it reports back through the PaymentCallback methods of
        // this fragment, using selectedValue as the amount.
        paymentProcessor = PaymentProcessor.Builder(activity)
            .setFlow(1)
            .setPaymentMethod(customerPaymentMethodType)
            .setAmount(selectedValue.toDouble())
            .setThreeDsHandler(googlePayManager)
            .setCallback(this)
            .setBillingAddress(cvv)
            .setVerificationHash(verificationHash)
            .setVerificationType(OtpPurpose.MFA_PAYMENT)
            .setSaveCard(skipPendingPaymentCheck)
            .build()
            .start()
    }

    private fun tryToPerformTransaction() {
        val shouldForce3DSPayment = UserSession.getUserProfile()?.shouldForce3DSPayment()

        // Only an explicit true forces card verification; a missing profile or a false value
        // submits directly with no CVV. The verification result comes back in onActivityResult.
        if (shouldForce3DSPayment == true) {
            val activity = activity
            if (activity != null) {
                startActivityForResult(Intent(activity, CardVerificationActivity::class.java), REQUEST_CODE_CARD_VERIFICATION)
            }
        } else {
            submitRecharge(null, false)
        }
    }

    private fun updatePaymentView() {
        val isValue =
            try {
                binding.editSpendingLimitAmount.text.toString().trim().toLong()
            } catch (e: NumberFormatException) {
                -1L
            }

        // An unparseable field shows a price of -1 in the payment view rather than keeping the old
        // price.
        binding.viewPayment.setPrice(Price(isValue.toFloat()))
    }

    /**
     * Updates the spending limit button icons, showing the disabled icons when the value reaches
     * the bounds specified in the business config.
     */
    private fun updateRechargeButtons() {
        val isValue: Long =
            try {
                binding.editSpendingLimitAmount.text
                    .toString()
                    .trim()
                    .toLong()
            } catch (e: NumberFormatException) {
                -1L
            }

        // Unparseable text (-1) shows the minus button as disabled and the plus button as enabled
        // whenever minRecharge is 0 or more. Only the icons change here; the click handlers clamp
        // on their own.
        binding.btnSpendingLimitMinus.setImageResource(
            if (isValue <= minRecharge) R.drawable.ic_minus_disabled else R.drawable.ic_minus
        )
        binding.btnSpendingLimitPlus.setImageResource(
            if (isValue >= maxRecharge) R.drawable.ic_plus_disabled else R.drawable.ic_plus
        )
    }

    /**
     * @param savedInstanceState Bundle containing the fragment's previously saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Add the child fragment to the main fragment.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.layout_use_voucher, VoucherRechargeFragment())
            .commit()
    }

    override fun onFailure(virginError: VirginError) {
        // Not implemented
    }

    override fun onFirstLaunch() {
        super.onFirstLaunch()
        // Reset so that a fresh screen does not keep a pending-payment skip flag from an earlier
        // launch.
        skipPendingPaymentCheck = false
    }

    /**
     * @param paymentMethod the selected payment method
     */
    override fun onPayButtonClick(paymentMethod: CustomerPaymentMethod) {
        // The method type must be stored before onRechargeSubmit, since later steps read it.
        customerPaymentMethodType = paymentMethod.type
        onRechargeSubmit()
    }

    /**
     * Set the text of the spending limit editText when the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        // Restore the previously selected recharge value on the edit text.
        if (selectedValue > 0) {
            // Runs after onStart's reset to minRecharge, so a previously submitted amount wins
            // over the default.
            ViewVisibility.setText(binding.editSpendingLimitAmount, selectedValue.toString())
        }
    }

    /**
     * Set the range of the recharge value and load the account details.
     */
    override fun onStart() {
        super.onStart()
        // Reading the range here sets the clamps before the user can interact.
        setupBusinessConfigInfo(BusinessConfigManager.getInstance().config)
        if (holderActivity != null) {
            holderActivity?.setCurrentTab(3651853)
            activity?.setTitle(R.string.activity_recharge_now)
        }
        val userProfile = SessionManager.getUserProfile()
        phoneNumber = SessionManager.getNumberDetails()?.mobileNumber?.number
        accountNumber = SessionManager.getUserProfile().accountNumber
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the views are wired, so googlePayManager is ready before submitRecharge
        // passes it to the processor as the three-DS handler.
        googlePayManager.launchCheckout(requireActivity())

        setupViews()
        setupListeners()
    }

    override fun performPostTransactionAction() {
        // Needs rechargeDetails, which handleOrderDetails sets; without order details, no
        // analytics are sent and no balance is fetched.
        if (holderActivity != null && rechargeDetails != null) {
            logWalletRechargeEvent()

            // Prefers the amount from the order details. Without it the field is parsed again,
            // which gives -1 if the text cannot be read.
            val amount = rechargeDetails?.amount?.toLong() ?: getSelectedAmount().toLong()
            AnalyticsTracker.logEvent2(
                "wallet_recharged",
                AnalyticsParam("price", amount)
            )

            // Starts the last stage: balanceDetailsCallback stores card details and opens the
            // confirmation screen.
            getBalanceDetails()
        }
    }

    /**
     * @param cvv card security code
     */
    override fun performTransaction(
        cvv: String?,
        skipPendingPaymentCheck: Boolean,
    ) {
        // Goes to a new processor with the given CVV and flag, with no OTP or forced-verification
        // step in between.
        submitRecharge(cvv, skipPendingPaymentCheck)
    }

    override fun handleOrderDetails(orderDetails: PayForServices?) {
        // A null order, or one without recharge details, clears the stored value, which blocks
        // performPostTransactionAction.
        rechargeDetails = orderDetails?.rechargeDetails
    }

    override fun startCardVerificationActivity() {
        // Uses the same request code as the forced-verification branch of tryToPerformTransaction,
        // so both results arrive in onActivityResult.
        startActivityForResult(
            Intent(activity, CardVerificationActivity::class.java),
            REQUEST_CODE_CARD_VERIFICATION
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Before any submit the processor is still null, so a forced 3-D Secure verification
        // submits the recharge here with the entered CVV.
        if (paymentProcessor == null && requestCode == REQUEST_CODE_CARD_VERIFICATION && resultCode == 71717) {
            submitRecharge(data?.getStringExtra("EXTRA_CVV"), false)
            return
        }
        // All other results, including card verification results after a processor exists, go to
        // the current processor. With no processor, they are dropped.
        paymentProcessor?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Fallback bounds used only when BusinessConfigManager has no config.
         */
        private const val DEFAULT_RECHARGE_MAX_VALUES = 5000
        private const val DEFAULT_RECHARGE_MIN_VALUES = 20
    }
}

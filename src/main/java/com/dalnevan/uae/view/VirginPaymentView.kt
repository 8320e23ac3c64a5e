/*
 * Implements a pay widget that inflates its layout, reads styled attributes and, outside the
 * layout editor, starts two requests: one for payment methods and one for the balance. Their
 * callbacks store the results, clear loading flags and refresh the button and the wallet-rewards
 * note. The change button opens PaymentSelectionDialog, whose choice returns through
 * onPaymentMethodSelected into bindPaymentMethod, which updates the label and icon. A pay tap
 * either opens the dialog or passes the selected method to the host's listener, depending on type,
 * balance and Google Pay availability. The host supplies the price, the listener and the
 * useMainBalance choice through setters.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalnevan.uae.R
import com.dalnevan.uae.StyleableAttributeIds
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.databinding.ViewPaymentBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.util.AppUtil
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import events.PaymentEvent
import extensions.ViewVisibility
import app.extensions.setOnDebouncedClick as setOnDebouncedClickListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import app.payment.OfferCategory
import app.payment.PaymentMethodType

/**
 * Compound pay view that loads the customer's payment methods and balance when created. The pay
 * button is enabled by whichever callback, success or error, runs after the other request has
 * also finished.
 */
class VirginPaymentView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), PaymentSelectionDialog.PaymentSelectionListener {
    /**
     * Stays null until setPrice receives a value. While null, the balance check and the rewards
     * note are skipped.
     */
    private var price: Price? = null
    private var creditCardDetails: CreditCardDetails? = null
    private var balanceDetails: BalanceDetails? = null
    private var cardNumber: String? = null
    private var loadingPaymentMethods = false
    private var loadingBalance = false
    private var backgroundColor = 0
    private var textColor = 0
    private var walletIconResId = 0
    /**
     * Sent as a string to the payment-methods request.
     */
    private var mode = 0
    /**
     * Null until the request succeeds, and passed to the dialog as is.
     */
    private var paymentMethods: ArrayList<CustomerPaymentMethod>? = null

    /**
     * While null, a pay tap opens the dialog instead of paying.
     */
    private var selectedPaymentMethod: CustomerPaymentMethod? = null
    /**
     * Chooses which balance field the pay check compares against the price; also passed to the
     * dialog.
     */
    private var useMainBalance = false
    private var payButtonClickListener: PayButtonClickListener? = null
    /**
     * Assigned in initView, which runs from init.
     */
    lateinit var binding: ViewPaymentBinding
    private var showWalletRewards = true

    /**
     * The extra details argument is ignored.
     */
    override fun onPaymentMethodSelected(paymentMethod: CustomerPaymentMethod, paymentMethodDetails: Any?) {
        bindPaymentMethod(paymentMethod)
    }

    /**
     * Interface to handle click on the pay button
     */
    fun interface PayButtonClickListener {
        fun onPayButtonClick(paymentMethod: CustomerPaymentMethod)
    }

    /**
     * The flag is raised before the request is enqueued, so updatePayButtonState waits for this
     * response.
     */
    private fun getBalanceDetails() {
        loadingBalance = true
        val balanceService = ApiClient.getBalanceService(context)
        val simDetails = NumberStore.getSimDetails()
        val call = balanceService.getBalanceSummary(simDetails.accountNumber, simDetails.mobileNumber2.number)
        call.enqueue(balanceCallback)
    }

    /**
     * Returns 0 when there is no card or no icon. The caller passes this value straight to
     * setImageResource.
     */
    private fun getCreditCardIcon(): Int {
        if (creditCardDetails?.cardType?.iconResId != null)
            return creditCardDetails?.cardType?.iconResId!!
        else
            return 0
    }

    private fun getCustomerAvailablePaymentMethods() {
        loadingPaymentMethods = true
        val paymentService = ApiClient.getPaymentService(context)
        val customerNumber = NumberStore.getSimDetails().mobileNumber2.number

        val call = paymentService.getCustomerPaymentMethods(customerNumber, mode.toString())
        call.enqueue(paymentMethodsCallback)
    }

    /**
     * Each request raises its own flag, so the button is enabled only after both have reported.
     */
    private fun getPaymentData() {
        getCustomerAvailablePaymentMethods()
        getBalanceDetails()
    }

    /**
     * Called after a balance success, a selection and setPrice, because any of these inputs may
     * arrive last. Example: total price 50 and cashback 20 show 20; price 10 and cashback 20 show
     * 10.
     */
    private fun updateWalletRewards() {
        val cashbackRemainingBalance = if (balanceDetails?.currentBalance != null) {
            balanceDetails?.currentBalance?.remainingLoyaltyCashbackBalance ?: 0.0
        } else {
            0.0
        }

        if (showWalletRewards && selectedPaymentMethod != null && selectedPaymentMethod?.type === PaymentMethodType.WALLET && price != null && cashbackRemainingBalance > 0.0) {
            binding.labelCashbackNote.text = context.getString(R.string.s14_6_Payment_WalletRewards_Label_Desc, FormatUtils.formatAmount(min(price?.totalPrice?.toDouble() ?: 0.0, balanceDetails?.currentBalance?.remainingLoyaltyCashbackBalance ?: 0.0)))
            ViewVisibility.show(binding.layoutCashbackDetails)
        } else {
            ViewVisibility.hide(binding.layoutCashbackDetails)
        }
    }

    /**
     * Called by both the success and the error callbacks, so the button is enabled once both
     * requests have finished, whatever their outcome.
     */
    private fun updatePayButtonState() {
        // This method only ever enables the button; disabling it is left to setPayButtonEnabled.
        if (loadingPaymentMethods || loadingBalance) {
            return
        }
        ViewVisibility.hide(binding.progressBar)
        ViewVisibility.show(binding.btnChangePaymentMethod)
        binding.btnPay.isEnabled = true
    }

    /**
     * Reloads the stored card so the dialog sees the latest one. The FragmentManager comes from an
     * AppCompatActivity or a Hilt fragment context wrapper; with any other context no dialog is
     * shown.
     */
    private fun openPaymentSelectionDialog() {
        creditCardDetails = CreditCardStore.getCreditCardDetails()
        val dialog = PaymentSelectionDialog.newInstance(paymentMethods, price, creditCardDetails, balanceDetails, useMainBalance)
        dialog.setSelectedPaymentMethod(selectedPaymentMethod)
        dialog.setPaymentSelection(this)
        var fragmentManager: FragmentManager? = null
        if (context is AppCompatActivity) {
            fragmentManager = (context as AppCompatActivity).supportFragmentManager
        } else if (context is FragmentContextWrapper) {
            fragmentManager = (FragmentComponentManager.findActivity(context) as? FragmentActivity)?.supportFragmentManager
        }
        fragmentManager?.let { dialog.show(it, PaymentSelectionDialog::class.java.simpleName) }
    }

    private fun onPayClicked() {
        // Without a host listener the tap does nothing.
        val listener = payButtonClickListener ?: return
        val method = selectedPaymentMethod ?: run {
            openPaymentSelectionDialog()
            return
        }

        creditCardDetails = CreditCardStore.getCreditCardDetails()

        // Check whether the balance covers the total price
        val isBalanceInsufficient = if (price != null && balanceDetails?.currentBalance != null) {
            // The balance counts as insufficient only when both the price and the balance are
            // known. Example: remainingBalance 30 against a total of 50 is insufficient, so a
            // wallet payment opens the dialog.
            if (useMainBalance) {
                balanceDetails!!.currentBalance!!.remainingMainBalance < price!!.totalPrice
            } else {
                balanceDetails!!.currentBalance!!.remainingBalance < price!!.totalPrice
            }
        } else {
            false
        }

        // Check payment method type and availability
        when {
            // Wallet payment with insufficient funds
            method.type === PaymentMethodType.WALLET && isBalanceInsufficient -> {
                // Open payment selection dialog instead
                openPaymentSelectionDialog()
            }

            // Non-wallet payment other than Google Pay while unavailable
            method.type !== PaymentMethodType.WALLET &&
                    !AppUtil.isGooglePayAvailable() &&
                    method.type !== PaymentMethodType.GOOGLE_PAY -> {
                // Open payment selection dialog instead
                openPaymentSelectionDialog()
            }

            // Apple Pay is not paid directly
            method.type === PaymentMethodType.APPLE_PAY -> {
                // Branches are tested in order. Apple Pay reaches this branch only when Google Pay
                // is available, because otherwise the previous branch catches it first.
                openPaymentSelectionDialog()
            }

            // Proceed with payment for all other cases
            else -> {
                // Reached by a wallet with enough or unknown balance, by Google Pay, and by other
                // non-wallet types when Google Pay is available.
                listener.onPayButtonClick(method)
            }

        }
    }

    /**
     * Declared before init, so it is already initialised when init enqueues the requests.
     */
    private val balanceCallback: VirginCallback<BalanceDetails> = object : VirginCallback<BalanceDetails>() {
        override fun onSuccess(call: Call<BalanceDetails>, data: BalanceDetails?, response: Response<*>?) {
            // Data may be null. In that case the rewards note hides and the balance check treats
            // the balance as sufficient.
            balanceDetails = data
            loadingBalance = false
            updatePayButtonState()
            updateWalletRewards()
        }

        // A failure keeps any earlier balance and leaves the rewards note unchanged.
        override fun onError(call: Call<BalanceDetails>, errorBody: ResponseBody?, error: VirginError) {
            loadingBalance =  false
            updatePayButtonState()
        }
    }

    private val paymentMethodsCallback = object : VirginCallback<ArrayList<CustomerPaymentMethod>>() {
        override fun onSuccess(call: Call<ArrayList<CustomerPaymentMethod>>, data: ArrayList<CustomerPaymentMethod>?, response: Response<*>?) {
            // May store null, which the dialog then receives.
            paymentMethods = data
            loadingPaymentMethods = false
            updatePayButtonState()
        }

        override fun onError(call: Call<ArrayList<CustomerPaymentMethod>>, errorBody: ResponseBody?, error: VirginError) {
            loadingPaymentMethods = false
            updatePayButtonState()
        }
    }

    /**
     * Runs on every attach, replacing the previous listeners; the debounce drops rapid repeat
     * taps.
     */
    private fun bindClickListeners() {
        binding.btnPay.setOnDebouncedClickListener { onPayClicked() }
        binding.btnChangePaymentMethod.setOnDebouncedClickListener {
            openPaymentSelectionDialog()
        }
    }

    private fun applyColors() {
        binding.containerPaymentMethods.setBackgroundColor(backgroundColor)
        binding.labelPaymentMethod.setTextColor(textColor)
        binding.labelCashbackNote.setTextColor(textColor)
    }

    private fun showChangeLabel() {
        ViewVisibility.show(binding.imgPaymentMethodSelection)
        binding.labelChange.text = context.getString(R.string.label_change)
    }

    /**
     * Never returns null; with no selection it returns a new default instance.
     */
    fun getCustomerPaymentMethod(): CustomerPaymentMethod {
        return selectedPaymentMethod ?: CustomerPaymentMethod()
    }

    fun getPrice(): Price {
        return price ?: Price()
    }

    /**
     * For CARD without a stored card, the label is cleared but the icon and change label stay as
     * they were. Types other than card, wallet and Google Pay are stored without changing the
     * display.
     */
    fun bindPaymentMethod(paymentMethod: CustomerPaymentMethod) {
        selectedPaymentMethod = paymentMethod
        creditCardDetails = CreditCardStore.getCreditCardDetails()
        if (paymentMethod.type === PaymentMethodType.CARD) {
            binding.labelPaymentMethod.text = ""
            if (creditCardDetails != null && !creditCardDetails!!.isEmpty()) {
                cardNumber = creditCardDetails!!.cardNumber
                if (!cardNumber.isNullOrEmpty() && cardNumber!!.length > 4) {
                    // Example: 1234567812345678 shows as "**** 5678". Numbers of four characters
                    // or fewer leave the label empty.
                    binding.labelPaymentMethod.text = String.format("**** %s", cardNumber!!.substring(cardNumber!!.length - 4))
                }
                // if type is credit card then get card type icon and display
                binding.imgPaymentMethod.setImageResource(getCreditCardIcon())
                showChangeLabel()
            }
        } else if (paymentMethod.type === PaymentMethodType.WALLET) {
            binding.labelPaymentMethod.setText(R.string.label_balance_wallet)
            binding.imgPaymentMethod.setImageResource(walletIconResId)
            showChangeLabel()
        } else if (paymentMethod.type === PaymentMethodType.GOOGLE_PAY) {
            binding.labelPaymentMethod.setText(R.string.label_payment_method_google_pay)
            binding.imgPaymentMethod.setImageResource(R.drawable.ic_google_pay)
            showChangeLabel()
        }
        // Show wallet rewards
        updateWalletRewards()
    }

    /**
     * The attribute indices 0 to 4 are positions in the StyleableAttributeIds.VirginPaymentView
     * array and must match its order.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = ViewPaymentBinding.inflate(inflater, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributeIds.VirginPaymentView)
        try {
            backgroundColor = typedArray.getColor(1, ContextCompat.getColor(this.context, R.color.WHITE))
            textColor = typedArray.getColor(0, ContextCompat.getColor(this.context, R.color.DARK_GRAY))
            walletIconResId = typedArray.getResourceId(2, R.drawable.ic_payment_wallet)
            mode = typedArray.getInt(4, OfferCategory.DEFAULT.value)
            showWalletRewards = typedArray.getBoolean(3, true)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
        applyColors()

        // Skips the network calls inside the layout editor preview.
        if (!isInEditMode) {
            getPaymentData()
        }
    }

    /**
     * Passing false leaves the button exactly as it is.
     */
    fun setFreeAmount(isZero: Boolean) {
        if (isZero) {
            binding.btnPay.setText("")
            binding.btnPay.setSuffix("")
            binding.btnPay.setPrefix("")
            binding.btnPay.setValue("FREE")
            binding.btnPay.setPrimaryUnit("")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindClickListeners()
    }

    /**
     * Shows a short toast for each delivered PaymentEvent; the event's content is not read.
     */
    @Subscribe
    fun onEvent(paymentEvent: PaymentEvent?) {
        Toast.makeText(context, "Update Payment View", Toast.LENGTH_SHORT).show()
    }

    fun setPayButtonEnabled(enabled: Boolean) {
        binding.btnPay.isEnabled = enabled
    }

    fun setPrefix(text: String?) {
        binding.btnPay.setPrefix(text)
    }

    /**
     * A null price is stored, but the button text and the rewards note keep their previous state.
     */
    fun setPrice(price: Price?) {
        this.price = price
        if (price != null) {
            binding.btnPay.setPrice(price)
            updateWalletRewards()
        }
    }

    fun setSuffix(text: String?) {
        binding.btnPay.setSuffix(text)
    }

    fun setVirginPaymentViewClickListener(virginPaymentViewClickListener: PayButtonClickListener) {
        payButtonClickListener = virginPaymentViewClickListener
    }

    /**
     * Refreshes nothing; the value takes effect on the next pay tap or dialog opening.
     */
    fun setUseMainBalance(useMainBalance: Boolean) {
        this.useMainBalance = useMainBalance
    }

    /**
     * Placed after all property initializers, so both callbacks exist before initView enqueues the
     * requests.
     */
    init {
        initView(context, attrs)
    }
}

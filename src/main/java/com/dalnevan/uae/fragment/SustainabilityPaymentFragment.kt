/*
 * Lets the user choose a sustainability donation amount and pay it. The amount comes from
 * predefined radio buttons built from app config, from direct typing, or from plus and minus
 * steps. onViewCreated builds the controls first, then requests the sustainability add-on for the
 * current SIM's number, and paying is enabled only after that add-on arrives and the amount is in
 * range. A pay click stores the chosen payment method and shows a confirmation dialog, then runs
 * through an optional OTP step into donate. donate builds and starts a PaymentHandler with this
 * fragment as its callback.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import checkout.PaymentHandler as PaymentProcessor
import views.EditTextUtils
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.BaseActivity2
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentSustainabilityPaymentBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.AddOnType
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.view.VirginDialog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Hosts the donation screen and receives payment events through PaymentHandler.PaymentCallback;
 * the binding comes from bindingInflater.
 */
class SustainabilityPaymentFragment : BaseBindingFragment<FragmentSustainabilityPaymentBinding>(),
    PaymentProcessor.PaymentCallback {
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentSustainabilityPaymentBinding get() = FragmentSustainabilityPaymentBinding::inflate

    /**
     * Assigned only in the pay button click listener, before the confirmation dialog, so donate
     * reads the method the user picked.
     */
    private lateinit var paymentMethod: CustomerPaymentMethod
    /**
     * Assigned only when the add-on request succeeds; adjustUI checks isInitialized so the pay
     * button stays untouched until then.
     */
    private lateinit var addons: AddonsDetails
    /**
     * Exposed as a plain Java field through JvmField; donate sets it to true before looking up the
     * add-on item.
     */
    @JvmField
    var paymentInProcess = false

    /**
     * Kept so onActivityResult can forward activity results to the handler that is currently
     * running.
     */
    private var paymentProcessor: PaymentProcessor? = null

    /**
     * Empty until the OTP screen returns a hash; donate passes whatever value it holds at that
     * moment to the builder.
     */
    private var verificationHash: String = ""

    /**
     * setupViews runs first, so the edit text already holds the first predefined amount when the
     * add-on response calls adjustUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        fetchAddon()

    }


    /**
     *  on Success of get sustainability add-ons details
     *  [VirginCallback.onSuccess]
     */
    private val addonsCallback: VirginCallback<AddonsDetails?> = object :
        VirginCallback<AddonsDetails?>() {
        // A failed add-on request shows the error and turns paying off.
        override fun onError(
            call: Call<AddonsDetails?>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            // Skips all work once the host activity is gone, so the binding and requireActivity
            // are not touched.
            if (!isHolderActivityAlive) return
            DialogUtils.showErrorDialog(requireActivity(), virginError)
            binding.paymentView.setPayButtonEnabled(false)
        }

        override fun onSuccess(
            call: Call<AddonsDetails?>?,
            response: AddonsDetails?,
            rawResponse: Response<*>?
        ) {
            if (!isHolderActivityAlive) return
            // A null body leaves addons uninitialized, so adjustUI never enables the pay button.
            if (response == null) return
            addons = response
            // Re-evaluates the pay button now that addons is initialized.
            adjustUI()
        }
    }


    /**
     *  fetch sustainability add-ons details
     *  [addonsCallback]
     *  [AddOnType]
     */
    private fun fetchAddon() {
        val mobileNumber = NumberStore.getSimDetails().mobileNumber.number
        // The loading dialog is shown through the callback object that also receives the response.
        addonsCallback.showDialogWithTitle(
            activity,
            R.string._loading,
            R.string._please_wait
        )
        // With one type in the list, the comma join yields just that value's string.
        val type =
            TextUtils.join(",", listOf(AddOnType.SUSTAINABILITY.value.toString()))
        val service = ApiClient2.createAddonsApi(activity)
        service.getAddons(mobileNumber, type).enqueue(addonsCallback)

    }


    private fun setupViews() {
        binding.paymentView.setSuffix("")
        binding.paymentView.setPrefix("OFFSET | ")
        binding.paymentView.setVirginPaymentViewClickListener { virginPaymentView ->
            paymentMethod = virginPaymentView
            // Reads the amount at click time; the pay button is enabled only when this text parsed
            // to a value from 6 to 5000.
            val amount = binding.donationValueEditText.text.toString().toInt()

            // Confirming the dialog starts authentication, which may end in donate.
            VirginDialog.Builder()
                .setTitle(getString(R.string.label_confirm_your_purchase))
                .setPrice(Price(amount.toFloat()))
                .setRightAction { startAuthentication() }
                .create(requireActivity())
                .show()
        }

        // Runs on every change, including the setText calls made by the radio group and the plus
        // and minus buttons.
        EditTextUtils.setOnTextChanged(binding.donationValueEditText) {
            adjustUI()
        }

        binding.donationValueEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                AnalyticsTracker.logEvent2("sustainability_cusomDonationAmount",
                    AnalyticsParam("item_id", "Sustainability_donationSelectCustom"),
                    AnalyticsParam("item_name", "Sustainability_donationSelect"),
                    AnalyticsParam("item_variant", "Custom"))
            }
        }

        val elevationPX = DimensionUtils.dpToPx(8f, requireActivity())
        val marginPX = DimensionUtils.dpToPx(8f, requireActivity()).toInt()
        val custoFontTypeface = ResourcesCompat.getFont(requireActivity(), R.font.tajawal_bold)
        // If the config has no values, the radio group keeps its layout children and no check
        // listener is set.
        val predefinedAmounts = AppConfig.getInstance().config.ecoDonationValues

        if (predefinedAmounts != null) {
            // Remove all existing views
            binding.donationValuesRadioGroup.removeAllViews()

            for (predefinedAmount in predefinedAmounts) {
                // Create a new RadioButton
                val radioButton = RadioButton(requireActivity()).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    typeface = custoFontTypeface
                    text = FormatUtils.buildSizedText(
                        requireActivity(),
                        R.string.label_price,
                        FormatUtils.formatAmount(predefinedAmount.toDouble()),
                        2f
                    )
                    setTextColor(
                        AppCompatResources.getColorStateList(
                            requireActivity(),
                            R.color.txt_payg_recharge_v2
                        )
                    )
                    tag = predefinedAmount
                    setBackgroundResource(R.drawable.btn_payg_recharge_v2)
                    gravity = Gravity.CENTER
                    buttonDrawable = null
                    elevation = elevationPX
                    // Weight 1 spreads the buttons evenly across the group's width.
                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    ).apply {
                        // Adds a margin after every button except the last. indexOf returns the
                        // first match, so with values 10, 50, 10 the final 10 is seen as index 0
                        // and also gets a margin.
                        if (predefinedAmounts.indexOf(predefinedAmount) < predefinedAmounts.size - 1) {
                            marginEnd = marginPX
                        }
                    }
                }
                // Add the new RadioButton to the RadioGroup
                binding.donationValuesRadioGroup.addView(radioButton)
                // Checks the button for the first value and copies it into the edit text. This
                // happens before the check listener below exists, so no analytics event fires for
                // the default. With duplicates, each copy of the first value is matched here.
                if (predefinedAmounts.indexOf(predefinedAmount) == 0) {
                    radioButton.isChecked = true
                    binding.donationValueEditText.setText((radioButton.tag as Int).toString())
                }
            }

            binding.donationValuesRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                binding.donationValueEditText.setText((radioGroup?.findViewById<RadioButton>(checkedId)?.tag as Int).toString())
                AnalyticsTracker.logEvent2("sustainability_predefinedDonationAmount",
                    AnalyticsParam("item_id", "Sustainability_donationSelect"),
                    AnalyticsParam("item_name", "Sustainability_donationSelect"),
                    AnalyticsParam("item_variant", "Predefined"),
                    AnalyticsParam("value", radioGroup.findViewById<RadioButton>(checkedId)?.tag.toString()))
            }
        }

        binding.donationPlusButton.setOnClickListener {
            // An empty or non-numeric field becomes 0.
            var donationAmount = binding.donationValueEditText.text.toString().toIntOrNull()
            // Moves to the next multiple of 5 strictly above the value: 7 becomes 7 + (5 - 2) =
            // 10, and 10 becomes 15. The result is then capped at 5000, so 4998 becomes 5000.
            donationAmount = donationAmount?.plus(DONATION_STEP_SIZE - donationAmount % DONATION_STEP_SIZE) ?: 0
            if (donationAmount > DONATION_MAX_VALUE) {
                donationAmount = DONATION_MAX_VALUE
            }
            binding.donationValueEditText.setText(donationAmount.toString())
        }

        binding.donationMinusButton.setOnClickListener {
            var donationAmount = binding.donationValueEditText.text.toString().toIntOrNull() ?: 0
            // Moves to the multiple of 5 strictly below the value, then raises it to the minimum.
            // 12 gives 11 / 5 * 5 = 10; 10 gives 5, which is raised to 6; an empty field gives 0,
            // which is also raised to 6.
            donationAmount = (donationAmount - 1) / DONATION_STEP_SIZE * DONATION_STEP_SIZE
            if (donationAmount < DONATION_MIN_VALUE) {
                donationAmount = DONATION_MIN_VALUE
            }
            binding.donationValueEditText.setText(donationAmount.toString())
        }
    }

    /**
     * Recomputes the button icons, pay button state, shown price and range warning from the
     * current text. The valid range is 6 to 5000 inclusive. A null amount disables paying but
     * leaves the warning label as it was.
     */
    private fun adjustUI () {
        var amount = binding.donationValueEditText.text.toString().toIntOrNull()

        if (amount == null) {
            binding.paymentView.setPayButtonEnabled(false)
        } else {
            when {
                // At or below 6 only the minus icon is disabled; at or above 5000 only the plus
                // icon is disabled.
                amount <= DONATION_MIN_VALUE -> {
                    binding.donationMinusButton.setImageResource(R.drawable.ic_minus_disabled)
                    binding.donationPlusButton.setImageResource(R.drawable.ic_plus)
                }

                amount >= DONATION_MAX_VALUE -> {
                    binding.donationMinusButton.setImageResource(R.drawable.ic_minus)
                    binding.donationPlusButton.setImageResource(R.drawable.ic_plus_disabled)
                }

                else -> {
                    binding.donationMinusButton.setImageResource(R.drawable.ic_minus)
                    binding.donationPlusButton.setImageResource(R.drawable.ic_plus)
                }
            }
            if (this::addons.isInitialized) {
                // MAX + 1 with an exclusive end makes 5000 itself valid.
                if (amount in DONATION_MIN_VALUE..<DONATION_MAX_VALUE + 1) {
                    binding.paymentView.setPayButtonEnabled(true)
                } else {
                    binding.paymentView.setPayButtonEnabled(false)
                }
            }

            // The price is shown even when the amount is out of range; only the pay button
            // reflects validity.
            binding.paymentView.setPrice(Price(amount.toFloat()))
        }

        if (amount != null) {
            if (amount in DONATION_MIN_VALUE..<DONATION_MAX_VALUE + 1) {
                binding.donationRangeWarningLabel.visibility = View.GONE
            } else if (amount > DONATION_MAX_VALUE) {
                binding.donationRangeWarningLabel.visibility = View.VISIBLE
                binding.donationRangeWarningLabel.text = getString(R.string.s28_5_EcoPayment_Label_ValidationAboveMax)
            } else if (amount < DONATION_MIN_VALUE) {
                binding.donationRangeWarningLabel.text = getString(R.string.s28_5_EcoPayment_Label_ValidationBelowMin)
                binding.donationRangeWarningLabel.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        AnalyticsTracker.trackScreen("28.2_Sustainability_Donate")
    }

    /**
     * Parses the amount again at payment time and looks up the sustainability item in the loaded
     * add-ons. If no item matches, no handler is built or started. The item's id becomes the plan
     * id, the typed amount becomes the partial amount, and the OTP hash, or an empty string, goes
     * in as the verification hash.
     */
    private fun donate(cvv: String?, skipPendingPaymentCheck: Boolean) {
        paymentInProcess = true
        val donationAmount = binding.donationValueEditText.text.toString().toInt()
        val addonsItem = addons.find {
            it.type == AddonsDetails.AddonsItem.Type.SUSTAINABILITY
        }
        if (addonsItem != null) {
            paymentProcessor = PaymentProcessor.Builder(activity as AppCompatActivity?)
                .setChannel(ProductType.SUSTAINABILITY_DONATION)
                .setPaymentMethod(paymentMethod.type)
                .setBillingAddress(cvv)
                .setSaveCard(skipPendingPaymentCheck)
                .setCreditSharing(false)
                .setCallback(this)
                .setRecurring(true)
                .setPartialAmount(donationAmount.toFloat())
                .setPlanIds(addonsItem.iD.toString())
                .setVerificationHash(verificationHash)
                .setVerificationType(OtpPurpose.MFA_PAYMENT)
                .build()
                .start()
        }
    }

    /**
     *  Start payment authentication.
     *  If the settings require an OTP, the OTP screen is launched and the
     *  donation continues in [authenticateResult]; otherwise [donate] is called directly.
     */
    private fun startAuthentication() {
        // With 2FA enabled, the OTP screen runs first, and donate is called only from
        // authenticateResult.
        if (AppConfig.getInstance().config.isEnable2fa) {
            val addonsItem = addons.find {
                it.type == AddonsDetails.AddonsItem.Type.SUSTAINABILITY
            }
            // Passes the add-on id to the OTP screen, or an empty string when no sustainability
            // item exists.
            authenticateResult.launch(
                OtpAuthenticationActivity.createIntent(
                    requireContext(),
                    OtpPurpose.MFA_PAYMENT,
                    ProductType.SUSTAINABILITY_DONATION.value,
                    addonsItem?.iD?.toString() ?: "",
                )
            )
        } else {
            // Without 2FA, donate runs at once with no cvv and the same true flag used after a
            // successful OTP.
            donate(null, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Also delivers the card verification result from request code 40000 to the running
        // handler.
        paymentProcessor?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Payment failures are left to the handler; this screen does nothing extra.
     */
    override fun onFailure(virginError: VirginError) {}
    /**
     * On success: log the event, reload account info, then navigate to the success destination
     * with true.
     */
    override fun performPostTransactionAction() {
        val screenName =
            if (requireActivity() is BaseActivity2) (context as BaseActivity2).screenName else ""
        AnalyticsTracker.logEvent2("Sustainability_PaymentSuccess", AnalyticsParam("screen_name", screenName), AnalyticsParam("type", "link"))
        VirginApp.getInstance().loadAccountInfo()
        val directions = PaymentDirections.actionToSuccess(true)
        findNavController().navigate(directions)
    }

    /**
     * Called by the handler with its own cvv and flag values; logs the call to action, then
     * donates with those values.
     */
    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        val screenName =
            if (requireActivity() is BaseActivity2) (context as BaseActivity2).screenName else ""
        AnalyticsTracker.logEvent2("Sustainability_DonateCTA_Clicked", AnalyticsParam("screen_name", screenName), AnalyticsParam("type", "link"))
        donate(cvv, skipPendingPaymentCheck);
    }

    override fun startCardVerificationActivity() {
        val intent = Intent(activity, CardVerificationActivity::class.java)
        // The result comes back through onActivityResult, which forwards it to paymentProcessor.
        startActivityForResult(intent, 40000)
    }

    override fun handleOrderDetails(orderDetails: PayForServices?) {
    }

    /**
     *  payment authentication result
     */
    private val authenticateResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Continues only for result code 36231 with data. The hash extra, or an empty string, is
        // stored before donate reads it. Registration happens in a property initializer, which
        // runs before the fragment starts, as registerForActivityResult requires.
        if (it.resultCode == 36231 && it.data != null) {
            verificationHash =
                it.data?.getStringExtra("VERIFICATION_HASH_RESULT")
                    ?: ""
            donate(null, true)
        }
    }

    companion object {
        /**
         * The bounds are inclusive. 6 is not a multiple of the step, so stepping up from the
         * minimum goes 6, 10, 15.
         */
        const val DONATION_MIN_VALUE = 6
        const val DONATION_MAX_VALUE = 5000
        const val DONATION_STEP_SIZE = 5
    }
}

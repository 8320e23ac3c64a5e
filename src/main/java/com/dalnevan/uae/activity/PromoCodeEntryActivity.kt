/*
 * Takes a reward code typed by the user, checks it with the server and, if it is usable, passes
 * the returned reward to PromoCodeConfirmationActivity. onCreate reads the allowed code lengths
 * from the business config, caps and uppercases input, and enables submit only once the trimmed
 * text reaches the minimum. submitPromoCode trims the text, hides the keyboard and clears the old
 * error, then checkPromoCode enqueues validateReward with the stored SIM number. promoCallback
 * either turns failures into an inline error message or an update-required dialog, or stores
 * rewardDetails and opens the confirmation screen, closing this one.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.PromoCodeEntryActivityBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.model.enums.PromotionType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Entry page for reward code where user types in the code
 */
class PromoCodeEntryActivity : VirginBaseActivity() {
    private lateinit var binding: PromoCodeEntryActivityBinding

    /**
     * Minimum promo code length
     */
    private var minLength = 0

    /**
     * Maximum promo code length, used as the input length cap and never left below minLength.
     */
    private var maxLength = 0

    /**
     * Details of the promotion after success
     */
    var rewardDetails: RewardDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromoCodeEntryActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(R.string.s5_4_Redeem_Reward_NavBar_Title)
        setStatusBarColorRes(R.color.VIRGIN_RED)

        minLength = BusinessConfigManager.getInstance().config.promoCodeMinLength
        maxLength = BusinessConfigManager.getInstance().config.promoCodeMaxLength

        // If the config gives a minimum above the maximum, the cap is raised to match. For
        // example, min 8 and max 6 become 8 and 8; otherwise the filter would stop input before
        // the button could be enabled.
        if (minLength > maxLength) {
            maxLength = minLength
        }

        // apply filters
        binding.promoCodeEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength), InputFilter.AllCaps())

        // The header image is hidden while the soft keyboard is shown, and shown again when the
        // keyboard closes.
        KeyboardUtils.addKeyboardVisibilityListener(this) { keyboardShown ->
            if (keyboardShown) {
                binding.headerImage.visibility = View.GONE
            } else {
                binding.headerImage.visibility = View.VISIBLE
            }
        }

        binding.promoCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Characters up to and including space are trimmed before counting. With minLength
                // 6, "ABC12 " trims to 5 characters and the button stays disabled.
                binding.submitButton.isEnabled = binding.promoCodeEditText.text.toString().trim { it <= ' ' }.length >= minLength
            }
        })

        // Logs only when the field gains focus, not when it loses it.
        binding.promoCodeEditText.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) AnalyticsTracker.logEvent2("redeem_reward_field_clicked", AnalyticsParam("item_text", getString(R.string.s5_4_Redeem_Reward_Placeholder_PromoCode)))
        }

        binding.submitButton.setOnClickListener { v: View? ->
            AnalyticsTracker.logEvent2("redeem_reward_CTA_clicked", AnalyticsParam("item_text", getString(R.string.s5_4_Redeem_Reward_Button_Redeem)))
            submitPromoCode()
        }
    }

    fun submitPromoCode() {
        // Uses the same trimming as the enable check, so the code sent matches the text that was
        // counted.
        val code = binding.promoCodeEditText.text.toString().trim { it <= ' ' }
        KeyboardUtils.hideSoftInput(this)
        // INVISIBLE rather than GONE clears the old message but keeps its space, so the layout
        // does not shift.
        binding.errorLabel.visibility = View.INVISIBLE
        checkPromoCode(code)
    }

    private fun checkPromoCode(code: String) {
        val number = NumberStore.getSimDetails().mobileNumber2.number
        // The checking dialog is opened on the same callback object that receives the validation
        // response.
        promoCallback.showDialogWithTitle(this, R.string._checking, R.string._please_wait)
        val call = ApiClient2.createServiceA(this).validateReward(number, code)
        call.enqueue(promoCallback)
    }

    private var promoCallback: VirginCallback<PromotionResponse> = object : VirginCallback<PromotionResponse>() {
        override fun onError(call: Call<PromotionResponse>?, body: ResponseBody?, virginError: VirginError) {
            if (isFinishing || isDestroyed) return
            // Error 565 shows the update-required dialog and no inline text. Errors 449 and 187
            // get their own label messages, and every other error shows the invalid-or-expired
            // message.
            if (virginError.isError565) {
                DialogFactory.updateRequiredDialog(this@PromoCodeEntryActivity, virginError)
            } else if (virginError.isError449) {
                binding.errorLabel.text = getString(R.string.Generic_Error_PromoCode_AlreadyUsed)
                binding.errorLabel.visibility = View.VISIBLE
            } else if (virginError.isError187) {
                binding.errorLabel.text = getString(R.string.Generic_Error_PromoCode_Signup_Only)
                binding.errorLabel.visibility = View.VISIBLE
            } else {
                binding.errorLabel.text = getString(R.string.Generic_Error_PromoCode_InvalidOrExpired)
                binding.errorLabel.visibility = View.VISIBLE
            }

            // Runs after every error branch, including the update dialog, and logs the trimmed
            // field text.
            AnalyticsTracker.logEvent2("redeem_reward_field_error", AnalyticsParam("item_text", binding.promoCodeEditText.text.toString().trim { it <= ' ' }))
        }

        override fun onSuccess(call: Call<PromotionResponse>?, value: PromotionResponse, response: Response<*>?) {
            if (isFinishing || isDestroyed) return
            // Stored before validation, so a response without details still replaces any earlier
            // reward.
            rewardDetails = value.rewardDetails
            val details = rewardDetails
            // A response with no details or no plan is sent through onError with a VirginError
            // built from 100, so it gets the same handling as a server error.
            if (details == null || details.plan == null) {
                onError(call, null, VirginError(100))
                return
            }

            // A reward of UNKNOWN type shows the update-required dialog with no error object and
            // does not open the confirmation screen.
            if (details.type == PromotionType.UNKNOWN) {
                DialogFactory.updateRequiredDialog(this@PromoCodeEntryActivity, null)
                return
            }

            openConfirmation()
        }
    }

    /**
     * Passes rewardDetails under the confirmation screen's key and finishes, so back from the
     * confirmation skips this entry page.
     */
    private fun openConfirmation() {
        val intent = Intent(this, PromoCodeConfirmationActivity::class.java)
        intent.putExtra(PromoCodeConfirmationActivity.EXTRA_PROMO_DETAILS, rewardDetails)
        startActivity(intent)
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_promo_code_entry
    }
}

/*
 * Shows a reward that has already been validated, lets the user redeem it now or close the screen,
 * and opens the success screen once redemption succeeds. readIntentExtras fills rewardDetails from
 * the intent, and bindViews uses it to wire both buttons and fill the labels from the reward's
 * plan and the cached renewal date. A redeem tap goes to redeemCode, which opens a progress dialog
 * on redeemCallback and enqueues the redeemReward call with the stored SIM number. That callback
 * either shows an error dialog or hands control to showSuccessScreen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.PromoCodeConfirmationActivityBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.RewardDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PlanCache
import com.dalnevan.uae.util.ViewUtils2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class PromoCodeConfirmationActivity : VirginBaseActivity() {
    private lateinit var binding: PromoCodeConfirmationActivityBinding

    var rewardDetails: RewardDetails? = null

    override fun readIntentExtras() {
        super.readIntentExtras()
        // If the extra is missing, rewardDetails stays null: the redeem button then does nothing
        // and the labels keep their layout text.
        rewardDetails = intent.getParcelableExtra(EXTRA_PROMO_DETAILS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromoCodeConfirmationActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(R.string.s5_5_Redeem_Reward_Confirmation_NavBar_Title)
        setStatusBarColorRes(R.color.VIRGIN_RED)

        bindViews()
    }

    private fun bindViews() {
        binding.redeemButton.setOnClickListener { v: View? ->
            val code = rewardDetails?.code ?: return@setOnClickListener
            AnalyticsTracker.logEvent2("apply_now_CTA_clicked", AnalyticsParam("item_text", getString(R.string.s5_5_Redeem_Reward_Confirmation_Button_Redeem)), AnalyticsParam("item_variant", code), AnalyticsParam("date", FormatUtils.formatDate(PlanCache.getRenewalDate())))

            redeemCode(code)
        }
        binding.useLaterButton.setOnClickListener { v: View? ->
            val code = rewardDetails?.code
            if (code != null) {
                AnalyticsTracker.logEvent2("save_for_later_CTA_clicked", AnalyticsParam("item_text", getString(R.string.s5_5_Redeem_Reward_Confirmation_Button_Cancel)), AnalyticsParam("item_variant", code), AnalyticsParam("date", FormatUtils.formatDate(PlanCache.getRenewalDate())))
            }

            finish()
        }

        val plan = rewardDetails?.plan
        // The labels are filled only when the reward has a plan; otherwise they keep whatever the
        // layout defines.
        if (plan != null) {
            // Value and unit are joined with no separator, so a value "5" and unit "GB" give "5GB"
            // inside the subtitle string.
            binding.promoValueLabel.text = getString(R.string.s5_5_Redeem_Reward_Confirmation_Label_SubTitle, plan.valueFormatted + plan.unitFormatted)
            val promoDetailsLabelText = getString(R.string.s5_5_Redeem_Reward_Confirmation_Label_Body, FormatUtils.formatDateDotted(PlanCache.getRenewalDate()))
            binding.promoDetailsLabel.text = ViewUtils2.formatText(this, promoDetailsLabelText)
        }
    }

    private fun redeemCode(code: String) {
        val number = NumberStore.getSimDetails().mobileNumber2.number
        // The progress dialog is opened on the same callback object that later receives the redeem
        // response.
        redeemCallback.showDialogWithTitle(this, R.string._submitting, R.string._please_wait)
        val call = ApiClient2.createServiceA(this).redeemReward(number, code)
        call.enqueue(redeemCallback)
    }

    /**
     * One callback instance serves every redeem request. Both branches stop early once the
     * activity is finishing or destroyed, so no dialog or navigation runs against a closed screen.
     */
    private var redeemCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(call: Call<Void?>, error: ResponseBody, virginError: VirginError) {
            if (isFinishing || isDestroyed) return
            DialogFactory.errorDialogFor(this@PromoCodeConfirmationActivity, virginError)
        }

        override fun onSuccess(call: Call<Void?>?, value: Void?, response: Response<*>?) {
            if (isFinishing || isDestroyed) return
            showSuccessScreen()
        }
    }

    private fun showSuccessScreen() {
        // The code can be null here and is logged as it is.
        val code = rewardDetails?.code
        AnalyticsTracker.logEvent2("redeem_reward_success", AnalyticsParam("item_text", code))
        startActivity(Intent(this, PromoCodeSuccessActivity::class.java))
        // Finishing means back from the success screen does not return to this confirmation.
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_promo_code_confirmation
    }

    companion object {
        /**
         * The key under which PromoCodeEntryActivity puts the validated reward.
         */
        const val EXTRA_PROMO_DETAILS = "EXTRA_PROMO_DETAILS"
    }
}

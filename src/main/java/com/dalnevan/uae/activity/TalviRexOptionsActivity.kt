/*
 * Lets the user choose between immediate and scheduled termination of their plan, using the
 * current plan info fetched for the number held in NumberStore. onCreate wires the taps, draws the
 * default scheduled selection and then starts the request. plansCallback stores the response. It
 * then either sends the user straight to TalviRexActivity with the immediate flag set or fills in
 * the scheduled note with the next payment date. The isImmediateTermination flag is shared by the
 * tap handlers, updateOptionSelection and goToTermination, which passes the flag and the formatted
 * date on as extras and closes this screen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityTalviRexOptionsBinding
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Account Termination - Options Screen (S2-16).
 *
 * Loads current plan status to determine termination options:
 * - If plan is paused OR nextRenewalInfo is empty -> skip directly to the termination screen
 * - Otherwise -> show the scheduled option with the next payment date and let the user choose
 */
class TalviRexOptionsActivity : BaseActivity2() {

    private lateinit var binding: ActivityTalviRexOptionsBinding
    /**
     * Sent on as EXTRA_IS_IMMEDIATE_TERMINATION. It starts false, so the scheduled option shows as
     * selected until a tap or the plan status changes it.
     */
    var isImmediateTermination = false
    /**
     * Set only in plansCallback.onSuccess, and left uninitialized if the request fails or is never
     * sent; onContinueClicked checks for this because goToTermination reads nextPaymentDate from
     * it.
     */
    lateinit var currentPlansInfoResponse: CurrentPlansInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTalviRexOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = this@TalviRexOptionsActivity.title
        }

        binding.immediateOptionLayout.setOnClickListener { onImmediateSelected(it) }
        binding.scheduledOptionLayout.setOnClickListener { onScheduledSelected(it) }
        binding.continueButton.setOnClickListener { onContinueClicked(it) }

        // Called before the request so the default scheduled selection is drawn even if the
        // request fails or is never enqueued.
        updateOptionSelection()

        loadCurrentPlans()
    }

    private fun loadCurrentPlans() {
        val msisdn = NumberStore.getSimDetails().mobileNumber2.number
        // The loading dialog is shown only with a request. If the account number is null, no
        // request is enqueued.
        msisdn?.let {
            plansCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)
            ApiClient.getPlansApi(this).getCurrentPlans(it)
                .enqueue(plansCallback)
        }
    }

    private fun onImmediateSelected(v: View) {
        isImmediateTermination = true
        updateOptionSelection()
    }

    private fun onScheduledSelected(v: View) {
        isImmediateTermination = false
        updateOptionSelection()
    }

    private fun onContinueClicked(v: View) {
        // Until a plan response has arrived, Continue does nothing at all, even though an option
        // can already be tapped.
        if (!::currentPlansInfoResponse.isInitialized) return
        goToTermination()
    }

    private fun goToTermination() {
        val intent = Intent(this, TalviRexActivity::class.java)
        intent.putExtra(
            "EXTRA_IS_IMMEDIATE_TERMINATION",
            isImmediateTermination
        )
        intent.putExtra(
            "EXTRA_RENEWAL_DATE",
            FormatUtils.formatDateDotted(currentPlansInfoResponse.nextPaymentDate)
        )
        startActivity(intent)
        // Finishing removes this screen from the back stack, so backing out of the termination
        // screen does not return here.
        finish()
    }

    /**
     * Keeps the radio buttons and backgrounds in step with the flag: true highlights the immediate
     * option, false the scheduled one.
     */
    private fun updateOptionSelection() {
        val b = binding
        if (!isImmediateTermination) {
            b.scheduledOptionLayout.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_termination_option_selected)
            b.scheduledOptionButton.isChecked = true
            b.immediateOptionLayout.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_termination_option_unselected)
            b.immediateOptionButton.isChecked = false
        } else {
            b.scheduledOptionLayout.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_termination_option_unselected)
            b.scheduledOptionButton.isChecked = false
            b.immediateOptionLayout.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_termination_option_selected)
            b.immediateOptionButton.isChecked = true
        }
    }

    private val plansCallback: VirginCallback<CurrentPlansInfo> =
        object : VirginCallback<CurrentPlansInfo>() {
            override fun onSuccess(
                call: Call<CurrentPlansInfo?>,
                currentPlansInfoResponse: CurrentPlansInfo,
                response: Response<*>?
            ) {
                // A response that arrives after the screen has started closing is dropped, so no
                // views are touched and no second activity is started.
                if (!isFinishing && !isDestroyed) {
                    this@TalviRexOptionsActivity.currentPlansInfoResponse = currentPlansInfoResponse

                    // A paused plan or null renewal info leaves no scheduled date to offer, so the
                    // flag is forced to true and the user moves on without choosing; this screen
                    // finishes right away.
                    if (currentPlansInfoResponse.isPlanPaused || currentPlansInfoResponse.nextRenewalInfo == null) {
                        isImmediateTermination = true
                        goToTermination()
                    } else {
                        // The scheduled option is made visible only in this branch, together with
                        // its note built from the formatted next payment date.
                        binding.scheduledOptionLayout.visibility = View.VISIBLE
                        val bodyText = getString(
                            R.string.s2_16_Termination_Options_Label_Scheduled_Body,
                            FormatUtils.formatDateDotted(currentPlansInfoResponse.nextPaymentDate)
                        )
                        HtmlUtils.setHtmlText(
                            this@TalviRexOptionsActivity,
                            bodyText,
                            binding.scheduledTerminationNoteLabel
                        )
                    }
                }
            }

            override fun onError(
                call: Call<CurrentPlansInfo?>,
                error: ResponseBody,
                virginError: VirginError
            ) {
                if (!isFinishing && !isDestroyed) {
                    // After an error the response field stays unset, so the user stays here with
                    // Continue inert.
                    DialogUtils.showErrorDialog(this@TalviRexOptionsActivity, virginError)
                }
            }
        }
}

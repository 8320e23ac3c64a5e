/*
 * Lets the user cancel the Anghami add-on. The screen shows the next renewal date. The deactivate
 * button sends an asynchronous cancel request for the add-on from the intent and its first
 * subscription, under the signed-in account's number. The shared cancelCallback handles the reply:
 * on success it opens the confirmation screen, and on failure it shows an error dialog.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityAnghamiDeactivationBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.PlanPreferences
import com.dalnevan.uae.util.SessionManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Activity which lets the user deactivate the Anghami add-on.
 */
class AnghamiDeactivationActivity : BaseActivity() {

    companion object

    lateinit var addon: AddonsDetails.AddonsItem

    private lateinit var binding: ActivityAnghamiDeactivationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAnghamiDeactivationBinding.inflate(layoutInflater).also {
            binding = it
        }.root)
        setSupportActionBar(getToolbar())
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.title = ""
        }

        binding.deactivateButton.setOnClickListener { performDeactivation() }
        binding.renewalLabel.text = getString(
            R.string.s10_22_4_Home_AnghamiDeactivate_Label_Subtitle,
            FormatUtils.formatDateDotted(PlanPreferences.getNextRenewalDate())
        )
    }

    override fun loadAddonFromIntent() {
        super.loadAddonFromIntent()
        addon = intent.extras?.getParcelable("EXTRA_ADD_ON_ANGHAMI")!!
    }

    /**
     * Created once with the activity and reused for every cancel request; it is also the object
     * that shows the please-wait dialog.
     */
    private val cancelCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>?, v: Void?, response: Response<*>?) {
            // Finishing first keeps this screen out of the back stack, so Back from the
            // confirmation does not return here.
            finish()
            startActivity(Intent(this@AnghamiDeactivationActivity, AnghamiDeactivationConfirmationActivity::class.java))
        }

        override fun onError(call: Call<Void>?, body: ResponseBody?, virginError: VirginError) {
            // Skipping the dialog while the activity is finishing avoids attaching a window to a
            // closing activity.
            if (!isFinishing && shouldShowErrorDialog()) {
                DialogUtils.showErrorDialog(this@AnghamiDeactivationActivity, virginError)
            }
        }
    }

    private fun performDeactivation() {
        val number = SessionManager.getSessionDetails().accountDetails.number
        // The dialog is shown before the request is enqueued, so it is visible for the whole
        // network call.
        cancelCallback.showDialog(this, R.string._please_wait, R.string._loading)
        val subscriptionApi = ApiClient.getSubscriptionApi(this)
        val addOnId = addon.ID
        val subscription = addon.subscriptions[0]
        // Only the first subscription is cancelled; an empty list or a null ID throws before any
        // request is sent.
        val subscriptionId = subscription.ID!!
        subscriptionApi.cancelSubscription(number, addOnId, subscriptionId).enqueue(cancelCallback)
    }

    override fun getPromotionName() = "anghami-promotion"
}

/*
 * Wires the two buttons in onCreate. The opt-out path builds a one-entry preference list, turns it
 * into JSON with Gson and sends it through the preferences API for the number in the SIM details,
 * with a saving dialog up while the request runs. The reply lands in optOutCallback, which closes
 * the screen on success or shows the error; in both cases it acts only while the screen is still
 * alive.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityResearchLabHomeBinding
import com.dalnevan.uae.model.Preference
import com.dalnevan.uae.model.Preferences
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Research Lab home for members: "got it" closes it, "opt out" turns the Research Lab preference
 * (id 7, the one ResearchLabInvitationActivity turns on) off and then closes.
 */
class ResearchLabHomeActivity : BaseActivity2() {
    private lateinit var binding: ActivityResearchLabHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResearchLabHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.gotItButton.setOnClickListener { finish() }
        binding.optOutButton.setOnClickListener { optOut() }
    }

    private fun optOut() {
        // Without a signed-in user nothing is sent.
        val user = SessionManager.getUserProfile() ?: return
        val p = Preferences()
        // Only the list is serialised, not the Preferences wrapper, so the request body is a JSON
        // array with a single entry whose value is the string false rather than a JSON boolean.
        p.preferences = arrayListOf<Preference>().apply {
            this += Preference().apply {
                id = 7
                value = "false"
                labelContent = ""
            }
        }
        // The number sent is the one in the SIM details from NumberStore.
        ApiClient.getPreferencesApi(this).updatePreferences(NumberStore.getSimDetails().mobileNumber2.number, Gson().toJson(p.preferences))
            .enqueue(optOutCallback.showDialogWithTitle(this, R.string._saving, R.string._please_wait))
    }

    /**
     * One callback object is kept in a field and handed to every opt-out request;
     * showDialogWithTitle attaches the saving dialog before it is enqueued.
     */
    private val optOutCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, result: Void?, response: Response<*>?) {
            // A reply that arrives once the screen is finishing or destroyed is ignored.
            if (!isFinishing && !isDestroyed) finish()
        }

        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            if (!isFinishing && !isDestroyed) {
                DialogUtils.showErrorDialog(this@ResearchLabHomeActivity, virginError)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

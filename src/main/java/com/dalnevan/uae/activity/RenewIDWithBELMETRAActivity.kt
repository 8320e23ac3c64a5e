package com.dalnevan.uae.activity

import android.os.Bundle
import androidx.core.view.isVisible
import app.belmetra.BelmeTraAuthConfig
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityBelmetraRenewYourIdBinding
import com.dalnevan.uae.model.ProofOfPresentationRequest
import com.dalnevan.uae.model.enums.ActivationType
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Asks the user to renew their Emirates ID by sharing it from UAE PASS. Continuing asks the server to
 * send UAE PASS a request for the ID of the lines in EXTRA_ACCOUNT_NUMBERS; the screen then waits, and
 * UAE PASS brings the user back through the belmetra_success or belmetra_failuer link.
 */
class RenewIDWithBELMETRAActivity : VirginBaseActivity() {

    private lateinit var binding: ActivityBelmetraRenewYourIdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBelmetraRenewYourIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLabel.setText(R.string.s18_14_2_UAEPassLogin_NavBar_RenewYourID)
        binding.bodyLabel.setText(R.string.s18_14_2_UAEPassLogin_Label_Desc)
        showWaiting(false)
        binding.continueWithBELMETRAButton.setOnClickListener { requestPresentation() }
    }

    private fun requestPresentation() {
        // The error screen's Try again restarts this screen without the extra; the lines kept on the family step stand.
        val accountNumbers = intent.getStringExtra("EXTRA_ACCOUNT_NUMBERS")
            ?: PrefsHelper.getDefaultSharedPreferences().getString("PREF_ID_UPDATE_SELECTED_ACCOUNT_NUMBERS", null)
        ApiClient2.createBelmeTraService(this)
            .requestBelmeTraPresentationForAccounts(
                BelmeTraAuthConfig.isBelmeTraAppInstalled(packageManager),
                ActivationType.UpdateID.id.toInt(),
                accountNumbers
            )
            .enqueue(object : VirginCallback<ProofOfPresentationRequest>() {
                override fun onSuccess(
                    call: Call<ProofOfPresentationRequest>?,
                    body: ProofOfPresentationRequest?,
                    response: Response<*>?
                ) {
                    if (!isActivityActive() || isFinishing) return
                    // UAE PASS now holds the request; the user answers it there.
                    showWaiting(true)
                }

                override fun onError(
                    call: Call<ProofOfPresentationRequest>?,
                    body: ResponseBody?,
                    virginError: VirginError
                ) {
                    if (!isActivityActive() || isFinishing) return
                    DialogFactory.errorDialogFor(this@RenewIDWithBELMETRAActivity, virginError)
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private fun showWaiting(waiting: Boolean) {
        binding.mainContainer.isVisible = !waiting
        binding.waitingViewsContainer.isVisible = waiting
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

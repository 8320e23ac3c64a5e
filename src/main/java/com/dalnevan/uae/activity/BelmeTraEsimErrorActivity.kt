/*
 * Shows the eSIM version of the ID renewal error screen: it reads an error kind from the intent,
 * draws its title, body and buttons at once, and stores true under PREF_BELMETRA_ERROR_CALLBACK in
 * the default preferences. Each button either finishes this screen or opens chat, and none of them
 * navigates elsewhere, clears cookies or sets a result. idStatusCallback and handleStatusUpdate
 * can switch errorType to REJECTED or GENERAL and redraw through showErrorContent. The status
 * mapping is the same as in the non-eSIM screen.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityBelmetraEsimErrorBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * eSIM variant of the BelmeTra error screen. Content is shown straight away from the intent extra,
 * and every button either closes the screen or opens chat.
 */
class BelmeTraEsimErrorActivity : VirginBaseActivity() {

    /**
     * Five kinds, without ACCOUNT_NOT_FOUND, and the when in showErrorContent handles each of
     * them.
     */
    enum class BelmeTraErrors {
        ID_NOT_MATCH,
        ACCOUNT_NOT_VERIFIED,
        GENERAL,
        REJECTED,
        EXPIRED
    }

    /**
     * Stays GENERAL when the intent lacks PARAM_ERROR_TYPE, because the extras block is then
     * skipped.
     */
    private var errorType: BelmeTraErrors = BelmeTraErrors.GENERAL

    /**
     * When invoked, it redraws or shows an error dialog only if the activity is still active and
     * not finishing; a null status leaves the screen unchanged.
     */
    private var idStatusCallback = object : VirginCallback<IDUpdateStatusDetails>() {
        override fun onSuccess(call: Call<IDUpdateStatusDetails>?,
                               response: IDUpdateStatusDetails?,
                               headers: Response<*>?) {
            if (isActivityActive() && !isFinishing)
                handleStatusUpdate(response?.status)
        }

        override fun onError(call: Call<IDUpdateStatusDetails>?,
                             errorBody: ResponseBody?,
                             error: VirginError) {
            if (isActivityActive() && !isFinishing)
                DialogFactory.errorDialogFor(this@BelmeTraEsimErrorActivity, error)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBelmetraEsimErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The if has no braces and guards only the extras block below. Without the key, the
        // GENERAL content is shown.
        if (intent.hasExtra(PARAM_ERROR_TYPE))
        intent?.extras?.apply {
            // The extra must be this class's BelmeTraErrors. The enum of the same name in
            // BelmeTraErrorActivity is a different type and fails the cast.
            errorType = get(PARAM_ERROR_TYPE) as BelmeTraErrors
        } //else should never happen

        showErrorContent()

        // Written asynchronously with apply on each onCreate, including after recreation. This
        // class only sets it to true and never clears it.
        PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_BELMETRA_ERROR_CALLBACK", true).apply()
    }


    /**
     * Sets texts and listeners for errorType and then reveals the main content. Calling it again
     * replaces the listeners.
     */
    private fun showErrorContent() {
        when (errorType) {
            BelmeTraErrors.GENERAL -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_Failure_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_Failure_Label_Body)
                binding.cancelButton.setOnClickListener { finishScreen() }
                binding.retryButton.setOnClickListener { finishScreen() }
            }

            BelmeTraErrors.REJECTED -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_Reject_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_Reject_Label_Body)
                binding.cancelButton.setOnClickListener { finishScreen() }
                binding.retryButton.setOnClickListener { finishScreen() }
            }

            BelmeTraErrors.EXPIRED -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_Expired_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_Expired_Label_Body)
                binding.cancelButton.setOnClickListener { finishScreen() }
                binding.retryButton.setOnClickListener { finishScreen() }
            }

            BelmeTraErrors.ID_NOT_MATCH -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_IDNotMatch_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_IDNotMatch_Label_Body)
                binding.retryButton.text = getString(R.string.s18_23_BelmeTraError_General_Button_GetInTouch)
                binding.cancelButton.text = getString(R.string.s18_23_BelmeTraError_General_Button_Close)
                // The only action here that starts another screen; the screen stays open
                // underneath the chat screen.
                binding.retryButton.setOnClickListener { openChat3() }
                binding.cancelButton.setOnClickListener { finishScreen() }
            }

            BelmeTraErrors.ACCOUNT_NOT_VERIFIED -> {
                binding.titleLabel.text = getString(R.string.s18_23_BelmeTraError_AccountNotVerified_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_AccountNotVerified_Label_Body)
                binding.cancelButton.text = getString(R.string.s18_23_BelmeTraError_General_Button_Close)
                binding.cancelButton.setOnClickListener { finishScreen() }
                // Never shown again here, since handleStatusUpdate only sets REJECTED or GENERAL.
                binding.retryButton.isVisible = false
            }
        }

        binding.mainContainer.isVisible = true
        binding.waitingViewsContainer.isVisible = false

    }

    private fun handleStatusUpdate(status: IDUpdateStatusDetails.IDUpdateStatus?) {
        status ?: return

        val newErrorType = when (status) {
            // As in the non-eSIM screen, EXPIRED maps to REJECTED and every other status maps to
            // GENERAL.
            IDUpdateStatusDetails.IDUpdateStatus.EXPIRED -> BelmeTraErrors.REJECTED
            IDUpdateStatusDetails.IDUpdateStatus.REJECTED -> BelmeTraErrors.REJECTED
            else -> BelmeTraErrors.GENERAL
        }
        errorType = newErrorType
        showErrorContent()
    }

    /**
     * Every close path goes through here and only finishes this screen.
     */
    private fun finishScreen() {
        finish()
    }

    private fun openChat3() {
        startActivity(Intent(this, ChatRedirectActivity::class.java))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_belmetra_error
    }

    companion object {
        /**
         * Same key string as BelmeTraErrorActivity uses, but each screen needs its own enum type as
         * the value.
         */
        private const val PARAM_ERROR_TYPE = "EXTRA_ERROR_TYPE"
    }

    /**
     * Assigned in onCreate before any view is touched.
     */
    lateinit var binding: ActivityBelmetraEsimErrorBinding
}

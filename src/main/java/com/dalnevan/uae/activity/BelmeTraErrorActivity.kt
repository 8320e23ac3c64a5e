/*
 * Shows an error screen after a failed ID renewal, choosing its title, body and button actions
 * from an error kind passed in the intent extras. For GENERAL and REJECTED it first asks the
 * server for the current ID update status and may switch to another kind before drawing. Other
 * kinds are drawn at once. The shared state is errorType: onCreate sets it, handleStatusUpdate may
 * replace it, and both showErrorContent and navigateAwayAndFinish read it, so the buttons act on
 * the kind that is shown. Buttons restart the renew ID flow, go back to the profile screen, open
 * chat or just finish.
 */
package com.dalnevan.uae.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityBelmetraErrorBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.WebUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Shown when the renew ID flow via BelmeTra fails
 */
class BelmeTraErrorActivity : VirginBaseActivity() {

    /**
     * Error kinds this screen can draw. The caller passes one under PARAM_ERROR_TYPE, and it must
     * be this nested enum, not the one of the same name in the eSIM screen.
     */
    enum class BelmeTraErrors {
        ID_NOT_MATCH,
        ACCOUNT_NOT_VERIFIED,
        GENERAL,
        REJECTED,
        EXPIRED,
        ACCOUNT_NOT_FOUND
    }

    /**
     * Stays GENERAL only when the intent has no extras; otherwise onCreate replaces it, and it may
     * change again once the status response arrives.
     */
    private var errorType: BelmeTraErrors = BelmeTraErrors.GENERAL
    /**
     * When true, every retry button only closes this screen instead of restarting the renew ID
     * flow in a new task.
     */
    private var isMoveToEsimFlow : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBelmetraErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras at all, both fields keep their defaults (GENERAL, false), so the status
        // fetch below still runs.
        intent?.extras?.apply {
            // The extra must hold this class's BelmeTraErrors. A missing key makes the cast fail on
            // null, and any other type throws ClassCastException.
            errorType = get(PARAM_ERROR_TYPE) as BelmeTraErrors
            // getBoolean returns false when the key is absent, which selects the normal, non-eSIM
            // retry path.
            isMoveToEsimFlow = getBoolean(PARAM_IS_MOVE_TO_ESIM)
        } //else should never happen

        // GENERAL and REJECTED are checked against the server before anything is drawn, so the
        // shown kind can differ from the one passed; e.g. GENERAL with a server status of EXPIRED
        // ends up showing the REJECTED texts.
        if (errorType in listOf(BelmeTraErrors.GENERAL, BelmeTraErrors.REJECTED))
            fetchIdStatus()
        else
            showErrorContent()
    }


    /**
     * Sets texts and click listeners for the current errorType, then reveals the main content. It
     * runs either straight from onCreate or after a status response, and each call replaces the
     * earlier listeners.
     */
    private fun showErrorContent() {
        when (errorType) {
            BelmeTraErrors.GENERAL -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_Failure_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_Failure_Label_Body)
                binding.cancelButton.setOnClickListener { navigateAwayAndFinish(true) }
                binding.retryButton.setOnClickListener { openRenewIdOrFinish() }
            }

            BelmeTraErrors.REJECTED -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_Reject_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_Reject_Label_Body)
                binding.cancelButton.setOnClickListener { navigateAwayAndFinish(true) }
                binding.retryButton.setOnClickListener { openRenewIdOrFinish() }
            }

            BelmeTraErrors.EXPIRED -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_Expired_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_Expired_Label_Body)
                binding.cancelButton.setOnClickListener { navigateAwayAndFinish(true) }
                binding.retryButton.setOnClickListener { openRenewIdOrFinish() }
            }

            // Only this branch and ACCOUNT_NOT_VERIFIED relabel the buttons; the other branches
            // keep the labels from the layout.
            BelmeTraErrors.ID_NOT_MATCH -> {
                binding.titleLabel.text =
                    getString(R.string.s18_23_BelmeTraError_IDNotMatch_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_IDNotMatch_Label_Body)
                binding.retryButton.text = getString(R.string.s18_23_BelmeTraError_General_Button_GetInTouch)
                binding.cancelButton.text = getString(R.string.s18_23_BelmeTraError_General_Button_Close)
                binding.retryButton.setOnClickListener { openChat2() }
                binding.cancelButton.setOnClickListener { navigateAwayAndFinish(true) }
            }

            BelmeTraErrors.ACCOUNT_NOT_VERIFIED -> {
                binding.titleLabel.text = getString(R.string.s18_23_BelmeTraError_AccountNotVerified_Label_Title)
                binding.bodyLabel.text = getString(R.string.s18_23_BelmeTraError_AccountNotVerified_Label_Body)
                binding.cancelButton.text = getString(R.string.s18_23_BelmeTraError_General_Button_Close)
                binding.cancelButton.setOnClickListener { navigateAwayAndFinish(true) }
                // This branch is reached only from onCreate, because handleStatusUpdate only ever
                // sets REJECTED or GENERAL.
                binding.retryButton.isVisible = false
            }

            BelmeTraErrors.ACCOUNT_NOT_FOUND -> {
                binding.mainContainer.isVisible = true
                binding.waitingViewsContainer.isVisible = false
                binding.titleLabel.text = getString(R.string._blank)
                binding.bodyLabel.text = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Body)
                binding.cancelButton.setOnClickListener {
                    // An explicit cancel result, so the caller can tell a close apart and not
                    // start BelmeTra again; the retry button below finishes without calling
                    // setResult.
                    setResult(Activity.RESULT_CANCELED) //in order to avoid retrying BelmeTra
                    finish()
                }
                binding.retryButton.setOnClickListener {
                    finish()
                }

            }
        }

        binding.mainContainer.isVisible = true
        binding.waitingViewsContainer.isVisible = false

    }

    /**
     * For general and rejected errors, navigates back to the user profile screen in a new, cleared task
     * (see [Intent.makeRestartActivityTask]); optionally clears the BelmeTra cookies, then finishes
     */
    private fun navigateAwayAndFinish(shouldClearBelmeTraCookies: Boolean) {
        // Tests the current errorType, which may already have been changed by the status response.
        // For EXPIRED and ID_NOT_MATCH this method only clears cookies and finishes.
        if (errorType in listOf(BelmeTraErrors.GENERAL, BelmeTraErrors.REJECTED)) {
            Intent(this, UserProfileActivity2::class.java)
                .putExtra("EXTRA_SELECT_MY_ID", true)
                .also {
                    // makeRestartActivityTask keeps only the component, so putExtras copies
                    // EXTRA_SELECT_MY_ID onto the restart intent, which clears the task and makes
                    // the profile screen its root.
                    startActivity(
                        Intent.makeRestartActivityTask(it.component).putExtras(it)
                    )
                }
        }

        // Every caller in this class passes true.
        if (shouldClearBelmeTraCookies)
            WebUtils.clearCookies()
        finish()
    }

    /**
     * Makes one asynchronous request. Until it answers, this code does not reveal the main
     * content.
     */
    private fun fetchIdStatus() {
        val callback = object : VirginCallback<IDUpdateStatusDetails>() {
            override fun onSuccess(call: Call<IDUpdateStatusDetails>?,
                                   response: IDUpdateStatusDetails?,
                                   headers: Response<*>?) {
                // Skips view updates once the activity is no longer active or is closing.
                if (isActivityActive() && !isFinishing)
                    handleStatusUpdate(response?.status)
            }

            override fun onError(call: Call<IDUpdateStatusDetails>?,
                                 errorBody: ResponseBody?,
                                 error: VirginError) {
                if (isActivityActive() && !isFinishing)
                    // Only a dialog is shown on this path; showErrorContent is not called.
                    DialogFactory.errorDialogFor(this@BelmeTraErrorActivity, error)
            }
        }
        ApiClient2.createServiceP(this).getIdUpdateStatus().enqueue(callback)
    }

    private fun handleStatusUpdate(status: IDUpdateStatusDetails.IDUpdateStatus?) {
        // A null response or status leaves the screen as it is, without drawing any content.
        status ?: return

        // Both EXPIRED and REJECTED map to REJECTED, so the EXPIRED texts are never reached from
        // this path. Every other status maps to GENERAL.
        val newErrorType = when (status) {
            IDUpdateStatusDetails.IDUpdateStatus.EXPIRED -> BelmeTraErrors.REJECTED
            IDUpdateStatusDetails.IDUpdateStatus.REJECTED -> BelmeTraErrors.REJECTED
            else -> BelmeTraErrors.GENERAL
        }
        errorType = newErrorType
        showErrorContent()
    }

    /**
     * Restarts the renew ID flow in a new, cleared task, then ends the current activity;
     * in the eSIM flow it only ends the current activity
     */
    private fun openRenewIdOrFinish() {

        // In the eSIM flow, retrying only returns to whatever screen started this one.
        if (isMoveToEsimFlow){
            finish()
            return
        }


        // The restart intent carries no extras, and the new task replaces the existing back stack.
        Intent(this, RenewIDWithBELMETRAActivity::class.java).also {
            startActivity(
                Intent.makeRestartActivityTask(it.component)
            )
        }
        finish()
    }

    private fun openChat2() {
        startActivity(Intent(this, ChatRedirectActivity::class.java))
    }

    /**
     * The same layout that onCreate inflates through the binding.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_belmetra_error
    }

    companion object {
        /**
         * Callers must use these exact keys. The error type value must be this class's
         * BelmeTraErrors.
         */
        private const val PARAM_ERROR_TYPE = "EXTRA_ERROR_TYPE"
        private const val PARAM_IS_MOVE_TO_ESIM = "EXTRA_IS_MOVE_TO_ESIM_FLOW"
    }

    /**
     * Assigned at the start of onCreate. Any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBelmetraErrorBinding
}

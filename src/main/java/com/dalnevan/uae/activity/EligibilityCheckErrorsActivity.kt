/*
 * Shows a full-screen message for a failed eligibility check, built from the VirginError passed in
 * the launching intent. The error is read once, lazily, and each step branches on the same
 * isErrorNNN checks. setErrorTexts picks the title, body and button labels, and initListeners
 * copies them onto the bound views. initViews wires the primary button to a chat screen, a profile
 * restart, a help-centre article, the flow session or a plain finish. The secondary button and
 * close() restart the task at home or welcome, and back presses are swallowed, so the screen is
 * left only through its buttons.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.Button
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityEligibilityCheckErrorsBinding
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.HelpNavigator
import app.extensions.clickDebounced
import app.extensions.setGone

class EligibilityCheckErrorsActivity : ViewBindingActivity<ActivityEligibilityCheckErrorsBinding>() {

    /**
     * Label texts start empty. setErrorTexts fills them before initListeners assigns them, and the
     * 424 branch never sets the secondary one, so it stays empty.
     */
    private var titleText: String = ""
    private var bodyText: String = ""
    private var primaryButtonText: String = ""
    private var secondaryButtonText: String = ""

    /**
     * Read on first access from the intent extra. When there are no extras, no value under the
     * key, or (below API 33) a value of another type, a default VirginError() is used, so the
     * later checks never see null.
     */
    private val error by lazy {
        intent.extras?.let {
            // API 33 added the typed getParcelable overload. Older versions need the deprecated
            // untyped call followed by a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_ELIGIBILITY_CHECK_ERROR", VirginError::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("EXTRA_ELIGIBILITY_CHECK_ERROR") as? VirginError
            }
        } ?: VirginError()
    }

    /**
     * Branches are tested top to bottom and only the first match applies. For example, an error
     * for which isError10029() is true gets the IdMismatch strings whatever later checks would
     * say. Code 446 reuses the same IdMismatch strings as 10029 and 7090.
     */
    private fun setErrorTexts() {
        when {
            error.isError116() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Button_Primary)
                secondaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_BlackListed_Button_Secondary)
            }
            error.isError10029() || error.isError7090() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Button_Primary)
                secondaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Button_Secondary)
            }
            error.isError169() || error.isError578() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Button_Primary)
                secondaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_SimLimitReached_Button_Secondary)
            }
            error.isError10018() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Primary)
                secondaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Secondary)
            }
            error.isError424() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IDExpired_Button_Primary)
                // Hides the secondary button because no secondary text is set for this code. This
                // touches binding, so the binding must already be inflated when setErrorTexts
                // runs.
                binding.secondaryButton.setGone()
            }
            error.isError125() || error.isError126() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Button_Primary)
                secondaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IDUpdateRequired_Button_Secondary)
            }
            error.isError446() -> {
                titleText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Title)
                bodyText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Label_Body)
                primaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Button_Primary)
                secondaryButtonText = getString(R.string.Generic_EligibilityCheck_Error_IdMismatch_Button_Secondary)
            }
            else -> {
                titleText = getString(R.string.label_ooops)
                // Codes not matched above fall back to the error's own message under a generic
                // title.
                bodyText = error.getErrorMessage()
                primaryButtonText = getString(R.string.btn_ok)
                secondaryButtonText = getString(R.string.btn_cancel)
            }
        }
    }

    /**
     * Only the primary button's action differs per code. Codes not listed here, including 446,
     * fall into the else branch and just finish.
     */
    override fun initViews() {
        binding.apply {
            when {
                error.isError116() -> {
                    clickDebounced(primaryButton) {
                        val intent = Intent(this@EligibilityCheckErrorsActivity, ChatRedirectActivity::class.java).apply {
                            putExtra("extra_force_start_chat", true)
                        }
                        startActivity(intent)
                    }
                }

                // If activation is complete, the task restarts at UserProfileActivity2. Otherwise
                // close() sends the user to the home or welcome screen.
                error.isError10029() ||
                        error.isError7090() ||
                        error.isError125() ||
                        error.isError126() -> {
                    clickDebounced(primaryButton) {
                        if (FlowManager.isActivationComplete()) {
                            // makeRestartActivityTask clears the existing task, so this screen is
                            // removed without an explicit finish().
                            startActivity(Intent.makeRestartActivityTask(Intent(this@EligibilityCheckErrorsActivity, UserProfileActivity2::class.java).component))
                        } else {
                            close()
                        }
                    }
                }

                error.isError169() || error.isError578() -> {
                    clickDebounced(primaryButton) {
                        // Opens the help-centre article with this slug through HelpNavigator.
                        HelpNavigator.openHelpCenterSlug(this@EligibilityCheckErrorsActivity, "sim-limit")
                    }
                }

                error.isError10018() -> {
                    clickDebounced(primaryButton) {
                        HelpNavigator.openHelpCenterSlug(this@EligibilityCheckErrorsActivity, "how-can-i-get-a-sim-card-for-minors")
                    }
                }

                error.isError424() -> {
                    if (FlowManager.isActivationComplete()) {
                        finish()
                    } else {
                        // Before activation, the primary button starts the flow session again from
                        // this activity.
                        clickDebounced(primaryButton) {
                            VirginApp.getFlowSession().start(this@EligibilityCheckErrorsActivity)
                        }
                    }
                }

                else -> {
                    clickDebounced(primaryButton) {
                        finish()
                    }
                }
            }

            // For every code the secondary button runs close(). For 424 it is hidden, so this
            // listener cannot be reached.
            clickDebounced(secondaryButton) {
                close()
            }

        }
    }

    /**
     * The texts are chosen and applied together here. setErrorTexts must run before the
     * assignments, since the fields are empty until then.
     */
    override fun initListeners() {
        setErrorTexts()
        binding.apply {
            titleLabel.text = titleText
            bodyLabel.text = bodyText
            primaryButton.text = primaryButtonText
            secondaryButton.text = secondaryButtonText
        }
    }

    /**
     * The body is empty and super is not called, so the system back action is ignored.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * Used by the secondary button and, before activation, by the primary button for 10029, 7090,
     * 125 and 126. The home screen is also chosen whenever FlowManager.isDefaultEnvironment() is
     * true, even before activation.
     */
    private fun close() {
        // Restart the task at the home screen, or at the welcome screen before activation.
        val nextIntent = if (FlowManager.isDefaultEnvironment() || FlowManager.isActivationComplete()) {
            Intent.makeRestartActivityTask(Intent(this, UDSHomeActivity::class.java).component)
        } else {
            Intent.makeRestartActivityTask(Intent(this, ConsiderationWelcomeActivity::class.java).component)
        }
        startActivity(nextIntent)
        // Ends this activity once the restarted task has been requested.
        finish()
    }

    companion object
}

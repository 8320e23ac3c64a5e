/*
 * Explains why an ID scan was rejected, based on an integer failure type passed in the starting
 * intent, and returns a result telling the caller to scan again or quit. The failure type sets the
 * title and subtitle, and the two buttons finish with result -3 (RESULT_SCAN_AGAIN) or -4
 * (RESULT_QUIT).
 */
package com.dalnevan.uae.activity

import android.view.View
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityRegistrationIdScanFailureBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import extensions.ViewVisibility.hide
import extensions.onClick

class RegistrationIDScanFailureActivity : ViewBindingActivity<ActivityRegistrationIdScanFailureBinding>() {
    /**
     * Lazy, so the intent extra is read on first use. A missing extra gives 0, which matches no
     * case in initListeners, so the layout's default texts remain.
     */
    private val failureType by lazy { readFailureType() }

    private fun readFailureType() = intent.getIntExtra(EXTRA_FAILURE_TYPE, 0)

    private fun onDoneClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // -3 is the value of RESULT_SCAN_AGAIN in the companion object.
        this.setResult(-3)
        finish()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // -4 is the value of RESULT_QUIT in the companion object.
        this.setResult(-4)
        finish()
    }

    override fun initViews() {

        this.onClick(binding.changeIdButton) { onDoneClick(it) }
        this.onClick(binding.cancelButton) { onCancelClick(it) }
    }

    override fun initListeners() {
        when (failureType) {
            TYPE_AGE_RESTRICTION -> {
                // The configured minimum customer age fills the placeholder in the title, for
                // example showing 18 when the config holds 18.
                binding.titleLabel.text = getString(
                    R.string.message_id_scan_error_underage_title,
                    BusinessConfigManager.getInstance().config.minimumCustomerAge
                )
                binding.subtitleLabel.setText(R.string.message_id_scan_error_underage_subtitle)
            }

            TYPE_DATE_EXPIRED -> {
                binding.titleLabel.setText(R.string.message_id_scan_error_expired_title)
                binding.subtitleLabel.setText(R.string.message_id_scan_error_expired_subtitle)
            }

            TYPE_MAX_SIMS_REACHED -> {
                binding.titleLabel.setText(R.string.message_id_scan_error_max_sims_reached_title)
                binding.subtitleLabel.setText(R.string.message_id_scan_error_max_sims_reached_subtitle)
            }

            // Type 4 has no named constant. It relabels the change-ID button and hides cancel, so
            // only the button returning -3 remains.
            4 -> {
                binding.titleLabel.setText(R.string.s18_7_7_IDScanError_InstallmentError_Label_Title)
                binding.subtitleLabel.setText(R.string.s18_7_7_IDScanError_InstallmentError_Label_Body)
                binding.changeIdButton.setText(R.string.s18_7_7_IDScanError_InstallmentError_Button_GotIt)
                hide(binding.cancelButton)
            }
        }
    }

    override fun getScreenName(): String {
        // The screen name depends on which signup flow AnalyticsTracker reports.
        return if (AnalyticsTracker.isStSignup()) {
            "ST_18.3.b_ID_error" // 18.3.b - ID error
        } else {
            "OL_18.3.b_ID_error" // 18.3.b - ID error
        }
    }

    companion object {
        const val EXTRA_FAILURE_TYPE = "EXTRA_FAILURE_TYPE"
        const val RESULT_QUIT = -4
        const val RESULT_SCAN_AGAIN = -3
        const val TYPE_AGE_RESTRICTION = 1
        const val TYPE_DATE_EXPIRED = 2
        const val TYPE_MAX_SIMS_REACHED = 3
    }
}

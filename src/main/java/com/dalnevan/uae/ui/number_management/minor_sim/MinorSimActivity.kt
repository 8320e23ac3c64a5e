/*
 * Shows a SIM's number and holder name with a terms checkbox, then runs two screens in sequence
 * before reporting success. Confirm launches SensitiveTransactionActivity. Only its RESULT_OK
 * starts IdMinorVerificationActivity with the SIM details, and only that screen's RESULT_OK makes
 * this activity set RESULT_OK and finish. Any other result at either step leaves the user on this
 * screen.
 */
package com.dalnevan.uae.ui.number_management.minor_sim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import app.extensions.checkChanges
import app.extensions.clickDebounced
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.databinding.ActivityMinorSimBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator

@StabilityInferred(parameters = 0)
class MinorSimActivity : ViewBindingActivity<ActivityMinorSimBinding>() {

    companion object {
        private const val EXTRA_SIM_DETAILS = "EXTRA_SIM_DETAILS"
        fun createIntent(context: Context, simDetails: SIMDetails): Intent {
            return Intent(context, MinorSimActivity::class.java).apply {
                putExtra(EXTRA_SIM_DETAILS, simDetails)
            }
        }
    }

    /**
     * Read once on first access through the same API-level-dependent parcelable lookup, giving
     * null if the extra is absent or not a SIMDetails.
     */
    val simDetails: SIMDetails? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(EXTRA_SIM_DETAILS, SIMDetails::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(EXTRA_SIM_DETAILS) as? SIMDetails
            }
        }
    }

    /**
     * Both launchers are created as fields because the Activity Result API requires registration
     * before the activity reaches the started state.
     */
    private val sensitiveTransactionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                launchIdVerification()
            }
        }

    private val idVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun initViews() {
        // Confirm is enabled or disabled on each change of the terms checkbox.
        checkChanges(binding.cbAgreeToTerms) { isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }

        clickDebounced(binding.btnConfirm) {
            startSensitiveTransaction()
        }

        clickDebounced(binding.btnMoreInfo) {
            openAccountConversion()
        }
    }

    override fun initListeners() {
        enableHomeUp()
        setActionBarTitle(getString(R.string.s2_27_5_1_MinorSim_NavBar_Title))

        binding.tvNumber.text = simDetails?.mobileNumber2?.getShortNumberWithSpacing()
        binding.tvName.text = simDetails?.name
    }

    /**
     * This is the same slug that openAccountConversion opens through the help center.
     */
    override fun getHelpUrl(): String? = "convert-account-into-minor"

    private fun openAccountConversion() {
        DeepLinkNavigator.openHelpCenterSlug(this, "convert-account-into-minor")
    }

    private fun startSensitiveTransaction() {
        launchSensitiveTransaction()
    }

    private fun launchIdVerification() {
        // With no SIM details the verification step is skipped silently, so a successful sensitive
        // transaction then leads nowhere.
        simDetails?.let { details ->
            idVerificationLauncher.launch(
                IdMinorVerificationActivity.newIntent(this, details)
            )
        }
    }

    private fun launchSensitiveTransaction() {
        val intent = Intent(this, SensitiveTransactionActivity::class.java).apply {
            // The dark mode flag is always passed as false here.
            putExtra("EXTRA_IS_DARK_MODE", false)
        }
        sensitiveTransactionLauncher.launch(intent)
    }
}

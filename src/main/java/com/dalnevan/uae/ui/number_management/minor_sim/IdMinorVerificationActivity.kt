/*
 * Checks an identity document for a minor SIM. A button opens an info dialog whose CTA starts
 * VerificationScanActivity for a result, and the returned scan is rejected with a popup if the
 * document has expired or the holder is 18 or older. A passing scan is sent to
 * MinorIDScanResultActivity along with the SIM details this screen was started with. When that
 * screen returns RESULT_OK, this one returns RESULT_OK too and finishes. Start it through
 * newIntent, because without SIM details a passing scan goes nowhere.
 */
package com.dalnevan.uae.ui.number_management.minor_sim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import app.extensions.clickDebounced
import app.extensions.yearsBetween
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.databinding.ActivityIdMinorVerificationBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.util.DateProvider
import com.dalnevan.uae.util.DialogFactory

class IdMinorVerificationActivity : ViewBindingActivity<ActivityIdMinorVerificationBinding>() {

    override fun initViews() {
        clickDebounced(binding.btnGotIt) {
            showIdUpdateInProgressPopup()
        }
    }

    override fun initListeners() {
        val title = getString(R.string.s18_14_2_f_MinorSim_Id_Verification_Navbar_Title)
        setActionBarTitle(title)
        enableHomeUp()
    }

    /**
     * Read once on first access; API 33 and later use the typed getParcelableExtra, older versions
     * the deprecated untyped call with a safe cast, so a missing or wrong-typed extra gives null.
     */
    private val simDetailsLazy by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("EXTRA_SIM_DETAILS", SIMDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("EXTRA_SIM_DETAILS") as? SIMDetails
            }
        }
    }
    fun getSimDetails(): SIMDetails? = simDetailsLazy

    /**
     * Both launchers are registered as property initializers, which run during construction and so
     * before the activity starts, as the Activity Result API requires.
     */
    private val verificationScanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scanResults = result.data?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("EXTRA_ID_SCAN_RESULTS", IDScanResults::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra("EXTRA_ID_SCAN_RESULTS") as? IDScanResults
                }
            }
            // Cancelled or failed scans never get here; a RESULT_OK with no data or no results
            // extra passes null, which validateScanResults ignores.
            validateScanResults(scanResults)
        }
    }

    private val minorScanResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Passes the success back to whoever started this screen and closes it, so the whole
            // verification flow unwinds together.
            this@IdMinorVerificationActivity.setResult(Activity.RESULT_OK)
            this@IdMinorVerificationActivity.finish()
        }
    }

    private fun launchMinorScanResult(results: IDScanResults) {
        val simDetails = getSimDetails() ?: return
        minorScanResultLauncher.launch(
            MinorIDScanResultActivity.createIntent(this, results, simDetails)
        )
    }

    private fun showIdUpdateInProgressPopup() {
        DialogFactory.showLottieDialog(
            context = this,
            title = getString(R.string.Generic_IDScanInfoPopup_Label_Title),
            body = getString(R.string.Generic_IDScanInfoPopup_Label_Body),
            animationFileName = "id_update_in_progress",
            positive = getString(R.string.Generic_IDScanInfoPopup_Button_CTA),
            callback = {
                val scanIntent = Intent(this, VerificationScanActivity::class.java).apply {
                    // Asks the scanner for EID and for its results to come back here, and sets the
                    // skip-underage flag, since this screen does its own age check in
                    // validateScanResults.
                    putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
                    putExtra("EXTRA_RETURN_RESULT", true)
                    putExtra("EXTRA_SKIP_UNDERAGE_CHECK", true)
                }
                verificationScanLauncher.launch(scanIntent)
            }
        )
    }

    private fun showInvalidAgePopup() {
        DialogFactory.showCustomDialog(
            context = this,
            title = getString(R.string.s18_20_2_InvalidAgePopup_Label_Title),
            body = getString(R.string.s18_20_2_InvalidAgePopup_Label_Body),
            icon = R.drawable.ic_denied_large_red,
            positive = getString(R.string.s18_20_2_InvalidAgePopup_Button_Close),
            callback = {}
        )
    }

    private fun showExpiredIdPopup() {
        DialogFactory.showCustomDialog(
            context = this,
            title = getString(R.string.s18_20_1_ExpiredIDPopup_Label_Title),
            body = getString(R.string.s18_20_1_ExpiredIDPopup_Label_Body),
            icon = R.drawable.ic_denied_large_red,
            positive = getString(R.string.s18_20_1_ExpiredIDPopup_Button_Close),
            callback = {}
        )
    }

    private fun validateScanResults(results: IDScanResults?) {
        val scanResults = results ?: return

        val today = DateProvider.current().getDate()
        val expiryDate= scanResults.expiryDate
        // Expiry is checked first, so an expired document shows only the expired popup even when
        // the holder is also too old.
        if (expiryDate.before(today)){
            showExpiredIdPopup()
            return

        }

        // Only holders under 18 may continue with a minor SIM
        val age = yearsBetween(scanResults.dateOfBirth, DateProvider.current().getDate())
        // For example, a yearsBetween result of 17 continues to the result screen, while 18 shows
        // the invalid age popup and stops.
        if (age >= 18) {
            showInvalidAgePopup()
            return
        }

        launchMinorScanResult(scanResults)
    }

    companion object {

        fun newIntent(context: Context, simDetails: SIMDetails): Intent {
            return Intent(context, IdMinorVerificationActivity::class.java).apply {
                putExtra("EXTRA_SIM_DETAILS", simDetails)
            }
        }
    }
}

/*
 * Shows the identity data read from a scanned ID and lets the user confirm it before calling the
 * view model's switchToMinor. The scan results and SIM details come in as intent extras built by
 * createIntent. initListeners fills the labels from the results. initViews wires the buttons so
 * that Continue reads both scan images and passes everything to switchToMinor. When the view
 * model's reviewResults channel delivers a non-null value, a popup appears, and closing it
 * finishes this screen with RESULT_OK.
 */
package com.dalnevan.uae.ui.number_management.minor_sim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import app.extensions.checkChanges
import app.extensions.clickDebounced
import app.extensions.observe
import app.extensions.readFileBytes
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityElmeLorSimIdScanResultBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FormatUtils
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow

@StabilityInferred(parameters = 0)
class MinorIDScanResultActivity : MinorSimBaseActivity<ActivityElmeLorSimIdScanResultBinding,MinorIDScanResultViewModel>() {

    companion object {
        private const val EXTRA_ID_SCAN_RESULT = "ID_SCAN_RESULT"
        private const val EXTRA_SIM_DETAILS = "EXTRA_SIM_DETAILS"
        /**
         * Both extras are stored under keys private to this class, so callers must build the
         * intent here for the lazy readers below to find them.
         */
        fun createIntent(context: Context, idScanResults: IDScanResults, simDetails: SIMDetails) =
            Intent(context, MinorIDScanResultActivity::class.java).apply {
                putExtra(EXTRA_ID_SCAN_RESULT, idScanResults)
                putExtra(EXTRA_SIM_DETAILS, simDetails)
            }
    }

    val viewModel by viewModels<MinorIDScanResultViewModel>()

    /**
     * Read once, on first access. On API 33 and above the typed getParcelableExtra is used. Below
     * that, the untyped result is cast with as?, so a missing extra or one of another type yields
     * null instead of throwing.
     */
    private val idScanResults: IDScanResults? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(EXTRA_ID_SCAN_RESULT, IDScanResults::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(EXTRA_ID_SCAN_RESULT) as? IDScanResults
            }
        }
    }

    /**
     * Read the same way as idScanResults, and likewise null when the extra is absent or of another
     * type.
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

    override fun initViews() {
        clickDebounced(binding.btnContinue) {
            // Without scan results the tap does nothing. Missing SIM details or a missing second
            // number become empty strings for msisdn and accountNumber, and the call still goes
            // ahead.
            val results = idScanResults ?: return@clickDebounced
            val lineNumber = simDetails?.mobileNumber2?.number.orEmpty()
            val imsi = simDetails?.accountNumber.orEmpty()
            // Both image files named in the scan results are read at click time, just before
            // switchToMinor is called.
            val frontImage = readFileBytes(results.frontImageFilename)
            val backImage = readFileBytes(results.backImageFilename)
            viewModel.switchToMinor(
                idScanResult = results,
                msisdn = lineNumber,
                accountNumber = imsi,
                frontImage = frontImage,
                backImage = backImage
            )
        }

        // Finishing without setResult leaves the default cancelled result, so the caller sees no
        // success.
        clickDebounced(binding.btnScanAgain) { finish() }

        // Continue follows the confirmation checkbox, being enabled or disabled on each change.
        checkChanges(binding.cbConfirm) { isChecked ->
            binding.btnContinue.isEnabled = isChecked
        }
    }

    override fun initListeners() {
        setActionBarTitle(getString(R.string.s18_3_4_Video_IDScanSuccess_Navbar_Title))
        // If the scan results extra is missing, every label keeps its layout value.
        idScanResults?.let { results ->
            binding.labelFirstName.text = results.firstName
            binding.labelLastName.text = results.surName
            binding.labelDateOfBirth.text =
                FormatUtils.formatDateDotted(results.dateOfBirth)
            binding.labelIdNumber.text = results.documentNumber
            binding.labelExpiryDate.text =
                FormatUtils.formatDateDotted(results.expiryDate)
            binding.labelNationality.text = results.country?.name
        }
    }

    override fun observeViewModel() {
        // receiveAsFlow consumes the channel, so each value is handled once, and filterNotNull
        // drops null values before the popup.
        observe(viewModel.reviewResults.receiveAsFlow().filterNotNull(), onSuccess = { showMinorPopup() })
    }

    private fun showMinorPopup() {
        DialogFactory.showLottieDialog(
            context = this,
            title = getString(R.string.s18_10_2_MinorSimPopUp_Label_Title),
            body = getString(R.string.s18_10_2_MinorSimPopUp_Label_Body),
            animationFileName = "update_plan_starter_sim_animation",
            positive = getString(R.string.s18_10_2_MinorSimPopUp_Button_Close),
            callback = {
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
    }
}

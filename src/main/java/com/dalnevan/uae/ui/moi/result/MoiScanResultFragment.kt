/*
 * Shows the personal details read from a scanned ID, waits for the user to confirm them, then
 * captures a signature and runs a chain of server calls through the view model. Confirming
 * launches the signature screen. An OK result stores the signature in MoiStateHolder and submits
 * the details. Verification success triggers saveSignature, and signature success marks the
 * session as ID-verified and restarts it. MoiStateHolder's customerSummary and the flow session's
 * params map are the state shared across these steps, and errors are routed to retry dialogs,
 * failure screens or an eligibility error screen.
 */
package com.dalnevan.uae.ui.moi.result

import com.dalnevan.uae.fragment.BaseFragment
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.CaptureSignatureActivity
import com.dalnevan.uae.activity.EligibilityCheckErrorsActivity
import com.dalnevan.uae.activity.RegistrationIDScanFailureActivity
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityMoiVerificationDetailsBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.ui.moi.MoiViewModel
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import extensions.collectWithLoading
import app.extensions.toVirginError
import extensions.onClick
import kotlinx.coroutines.flow.receiveAsFlow
import loading.LoadingConfig
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MoiScanResultFragment :
    BaseFragment<ActivityMoiVerificationDetailsBinding, MoiViewModel>() {

    override val viewModel: MoiViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityMoiVerificationDetailsBinding =
        ActivityMoiVerificationDetailsBinding::inflate

    override val analyticsScreenName: String? get() = "18.3_ID_details"

    /**
     * Stays 0 until the signature result submits the details, so api_duration spans submission to
     * verification success. The value is truncated to whole seconds, so a 4500 ms gap is logged as
     * 4.
     */
    private var onboardingDetailsVerificationApiStartTime: Long = 0

    override fun subscribeUI() {
        // Each channel value is consumed once, so a result fires onSuccess or onError only here.
        // Error 615 offers a retry dialog that ends the flow, and any other error is mapped by
        // handleServerError.
        collectWithLoading(
            viewModel.verificationFlow.receiveAsFlow(),
            onSuccess = {
                AnalyticsTracker.logEvent2(
                    "moi_completed",
                    AnalyticsParam("api_duration", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - onboardingDetailsVerificationApiStartTime)),
                )

                viewModel.saveSignature()
            },
            onError = {
                val virginError = it.toVirginError()
                if (virginError.isError615()) {
                    DialogUtils.showRetryDialog(requireActivity()) {
                        VirginApp.getFlowSession().getNavigator().finishFlow(activity)
                    }
                } else {
                    handleServerError(virginError)
                }
            },
            loadingConfig = LoadingConfig(-1, R.string.s18_3_4_Video_IDScanSuccess_Label_LoadingLiveness),
        )

        // Success writes the two flags into the session params before start, so the restarted
        // session sees them.
        collectWithLoading(
            viewModel.signatureFlow.receiveAsFlow(),
            onSuccess = {
                VirginApp.getFlowSession().params["is_id_verified"] = true
                VirginApp.getFlowSession().params["is_moi_selected"] = true
                VirginApp.getFlowSession().start(activity)
            },
            onError = {
                val virginError = it.toVirginError()
                if (virginError.isError615()) {
                    DialogUtils.showRetryDialog(requireActivity()) {
                        VirginApp.getFlowSession().getNavigator().finishFlow(activity)
                    }
                } else {
                    handleServerError(virginError)
                }
            },
            loadingConfig = LoadingConfig(-1, R.string.s18_3_4_Video_IDScanSuccess_Label_LoadingLiveness),
        )

        // Unlike the two flows above, errors here skip the server-error mapping and always open
        // the eligibility error screen. Success submits the details again only when
        // customerSummary exists and passes hasRequiredFields.
        collectWithLoading(
            viewModel.saveFlow.receiveAsFlow(),
            onSuccess = {
                val userDetails = MoiStateHolder.supportingDocument.resp.faceOnboardingResponse.customerSummary
                if (userDetails != null && viewModel.hasRequiredFields(userDetails)) {
                    viewModel.submitVerificationDetails(VirginApp.getFlowSession().params["account_number"] as String?, userDetails)
                } else {
                    // Missing or incomplete details give the user a retry dialog that goes back a
                    // screen instead of submitting.
                    DialogUtils.showRetryDialog(requireActivity()) {
                        requireActivity().onBackPressed()
                    }
                }
            },
            onError = {
                val virginError = it.toVirginError()
                handleEligibilityError(virginError)
            },
            loadingConfig = LoadingConfig(-1, R.string._please_wait),
        )
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the launch at the continue button.
     */
    private val signatureScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Store the captured signature, then submit the scanned ID details for verification
                val signature = it.data?.getByteArrayExtra("EXTRA_SIGNATURE")
                // A missing extra is stored as an empty array, so signatureImage is never left
                // null here.
                MoiStateHolder.signatureImage = signature ?: ByteArray(0)
                viewModel.getConsent()
                val userDetails = MoiStateHolder.supportingDocument.resp.faceOnboardingResponse.customerSummary
                // With no customerSummary, nothing is submitted and the start time keeps its
                // previous value.
                userDetails?.let {
                    onboardingDetailsVerificationApiStartTime = System.currentTimeMillis()
                    viewModel.submitVerificationDetails(VirginApp.getFlowSession().params["account_number"] as String?, it)
                }
            }
        }

    override fun setupListeners() {
        binding.confirmCheckBox.setOnCheckedChangeListener { _, isChecked ->
            AnalyticsTracker.logEvent2(
                "moi_info_checkbox",
                AnalyticsParam("text", getString(R.string.label_i_confirm_the_above))
            )
            // The continue button follows the checkbox, so the signature step can be reached only
            // while the box is checked.
            binding.continueButton.isEnabled = isChecked
        }

        onClick(binding.continueButton) {
            AnalyticsTracker.logEvent2(
                "moi_info_correct",
                AnalyticsParam("text", getString(R.string.btn_continue))
            )
            signatureScreenLauncher.launch(Intent(requireActivity(), CaptureSignatureActivity::class.java))
        }

        onClick(binding.scanAgainButton) {
            AnalyticsTracker.logEvent2(
                "moi_info_incorrect",
                AnalyticsParam("text", getString(R.string.btn_information_not_correct))
            )
            // Reporting wrong details ends the whole flow rather than returning to the scanner
            // screen.
            VirginApp.getFlowSession().getNavigator().finishFlow(activity)
        }
    }

    override fun setupView() {
        // Occlusion is applied before the fields are filled, so the real values are never shown
        // unmasked to UXCam.
        hideSensitiveFieldsFromUxCam()

        val userDetails = MoiStateHolder.supportingDocument.resp.faceOnboardingResponse.customerSummary
        if (userDetails != null) {
            // Null fields are shown as empty text rather than the string "null".
            binding.firstNameLabel.text = userDetails.firstName ?: ""
            binding.lastNameLabel.text = userDetails.surname ?: ""
            binding.idNumberLabel.text = userDetails.idNumber ?: ""
            binding.expiryDateLabel.text = userDetails.idExpiryDate ?: ""
            binding.dobLabel.text = userDetails.birthDate ?: ""
            binding.nationalityLabel.text = userDetails.nationalityName ?: ""
        } else {
            // Without a summary the labels keep their layout defaults and the user can only go
            // back.
            DialogUtils.showRetryDialog(requireActivity()) {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun handleEligibilityError(virginError: VirginError) {
        val intent = Intent(requireActivity(), EligibilityCheckErrorsActivity::class.java).apply {
            // The full VirginError object is passed under this key for the error screen to read.
            putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", virginError)
        }
        startActivity(intent)
    }

    private fun handleServerError(virginError: VirginError) {
        // Three specific errors open the ID scan failure screen with distinct failure types, for
        // example isError424 gives type 2. Any other error shows the generic error dialog.
        when {
            virginError.isError10018() -> startIDScanFailureActivity(1)
            virginError.isError424() -> startIDScanFailureActivity(2)
            virginError.isError442() -> startIDScanFailureActivity(3)
            else -> DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    private fun hideSensitiveFieldsFromUxCam() {
        UXCam.occludeSensitiveView(binding.firstNameLabel)
        UXCam.occludeSensitiveView(binding.lastNameLabel)
        UXCam.occludeSensitiveView(binding.idNumberLabel)
        UXCam.occludeSensitiveView(binding.expiryDateLabel)
        UXCam.occludeSensitiveView(binding.dobLabel)
        UXCam.occludeSensitiveView(binding.nationalityLabel)
    }

    private fun startIDScanFailureActivity(failureType: Int) {
        // Uses the nullable activity property, whereas the other screens here are started from
        // requireActivity().
        val intent = Intent(activity, RegistrationIDScanFailureActivity::class.java)
        intent.putExtra("EXTRA_FAILURE_TYPE", failureType)
        startActivity(intent)
    }

    companion object {
        /**
         * Takes no arguments, because the screen reads its data from MoiStateHolder and the flow
         * session rather than from a bundle.
         */
        @JvmStatic
        fun newInstance(): MoiScanResultFragment {
            return MoiScanResultFragment()
        }
    }
}

/*
 * Runs a two-stage face verification screen driven by a single scan button and the shared view
 * model's isSubmittingFlow flag. The first tap requests authorization, and its success result
 * initializes the face SDK with the returned configuration and decoded temporary key and stores
 * the login token. Once the SDK reports OK the flag turns true, so the next tap opens the scanner
 * activity with the account number and token. A successful scan submits onboarding details. The
 * onboarding result either stores the supporting document and starts the flow session or shows an
 * error dialog chosen by error code.
 */
package com.dalnevan.uae.ui.moi.face

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.model.EFRSDKConfigurationData
import com.fenvabex.mfl.face.model.EFRSDKResponseData
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.SecretKey
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentMoiFaceScanBinding
import com.dalnevan.uae.fragment.BaseFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.ui.moi.MoiViewModel
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import extensions.collectWithLoading
import extensions.onClick
import app.extensions.toVirginError
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.receiveAsFlow
import loading.LoadingConfig
import app.models.moi.GetTemporaryKeyResponse

@AndroidEntryPoint
class MoiFaceScanFragment : BaseFragment<FragmentMoiFaceScanBinding, MoiViewModel>() {

    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////
    private var onboardingApiInitiateTime: Long = 0
    /**
     * Scoped to the host activity via activityViewModels, so isSubmittingFlow and onboardingFlow
     * are shared with anything else using that activity's MoiViewModel.
     */
    override val viewModel: MoiViewModel by activityViewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoiFaceScanBinding =
        FragmentMoiFaceScanBinding::inflate

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. Result codes other than -2 and RESULT_OK, such as a
     * cancel, are ignored.
     */
    private val scanningFaceScreenLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // result code -2 from the scanner screen closes this flow
        if (result.resultCode == -2) {
            activity?.onBackPressed()
        } else if (result.resultCode == Activity.RESULT_OK) {
            // Start point for the api_duration values logged by both onboarding outcomes. For
            // example, 2500 ms elapsed logs 2, because toSeconds truncates.
            onboardingApiInitiateTime = System.currentTimeMillis()
            // A missing key yields null, which is passed on unchanged. A non-null value that is
            // not a String would throw ClassCastException at this cast.
            val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
            viewModel.submitOnboardingDetails(accountNumber)
        }
    }
    /**
     * Assigned only in the authorization success handler. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle Methods
    ///////////////////////////////////////////////////////////////////////////

    override val titleResId: Int get() = R.string.s18_19_VerificationActivation_NavBar_Title

    override fun setupView() {
        setStatusBarColor(R.color.VIRGIN_RED)
    }

    override fun setupListeners() {
        // The same button has two roles, chosen by the shared flag at the moment of the tap.
        onClick(binding.scanButton) {
            // Within this fragment the flag is set to true only by the SDK's OK callback in
            // initMFRSDK, so this branch runs only after initialization succeeded.
            if (viewModel.isSubmittingFlow.value) {
                AnalyticsTracker.trackScreen("moi_verification_activation_scan")
                AnalyticsTracker.logEvent2("moi_face_scan_started")

                val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
                val intent = Intent(requireActivity(), MoiFaceScannerActivity::class.java).apply {
                    putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber)
                    putExtra("EXTRA_TOKEN", token)
                }
                // The outcome comes back through scanningFaceScreenLauncher's callback, not here.
                scanningFaceScreenLauncher.launch(intent)
            } else {
                // The authorization result is delivered through
                // MoiStateHolder.authorizationFlowSync, which subscribeUI collects.
                val accountNumber = VirginApp.getFlowSession().params.get("account_number") as String?
                viewModel.fetchMoiAuthorization(accountNumber)
            }
        }
    }

    /**
     * Sets up two collectors: one for the authorization result that prepares the SDK, and one for
     * the onboarding result that finishes or aborts the flow.
     */
    override fun subscribeUI() {
        /**
         * pre-init call result
         */
        collectWithLoading(
            MoiStateHolder.authorizationFlowSync,
            loadingConfig = LoadingConfig(),
            onError = {
                val exception = it.toVirginError()
                AnalyticsTracker.logEvent2(
                    "moi_face_scan_failed",
                    AnalyticsParam("error_code", exception.errorCode),
                    AnalyticsParam("method", "pre-init API")
                )
                if (exception.isError606()) {
                    // For error 606, the dialog's callback leaves this screen through a back
                    // press.
                    DialogUtils.showRetryDialog(requireActivity()) {
                        activity?.onBackPressed()
                    }
                } else {
                    DialogUtils.showErrorDialog(activity, exception)
                }
            },
            onSuccess = {
                // setup MFRSDK with config and secret key
                initMFRSDK(
                    configuration = it.authorization.configurationResponse.data,
                    key = it.authorization.getTemporaryKeyResponse
                )
                token = it.authorization.loginResponse.data.token
            })

        /**
         * onboarding call result
         */
        collectWithLoading(
            viewModel.onboardingFlow.receiveAsFlow(),
            loadingConfig = LoadingConfig(
                type = -1,
                messageRes = R.string.s18_19_VerificationActivation_Label_LoadingOnboarding
            ),
            onError = {
                val exception = it.toVirginError()
                AnalyticsTracker.logEvent2(
                    "moi_onboarding_failed",
                    AnalyticsParam("method", "face_onboarding"),
                    AnalyticsParam("error_code", exception.errorCode),
                    AnalyticsParam(
                        "api_duration",
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - onboardingApiInitiateTime)
                    )
                )
                if (exception.isError611()) {
                    // In the onboarding handler, 611 is checked before 606, so a 611 error always
                    // shows the resident-specific dialog.
                    showUaeResidentError()
                } else if (exception.isError606()) {
                    DialogUtils.showRetryDialog(requireActivity()) {
                        activity?.onBackPressed()
                    }
                } else {
                    DialogUtils.showErrorDialog(activity, exception)
                }
            },
            onSuccess = {
                MoiStateHolder.setSupportingDocument(it)

                VirginApp.getFlowSession().start(activity)

                AnalyticsTracker.logEvent2(
                    "moi_onboarding_success",
                    AnalyticsParam(
                        "api_duration",
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - onboardingApiInitiateTime)
                    )
                )
            }
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private fun getSecretKey(key: GetTemporaryKeyResponse): SecretKey {
        // The key value arrives as Base64 text and is decoded with NO_WRAP. Malformed input makes
        // Base64.decode throw IllegalArgumentException.
        return SecretKey(
            key.code,
            Base64.decode(key.value, Base64.NO_WRAP),
            key.expiry
        )
    }

    private fun initMFRSDK(
        configuration: String,
        key: GetTemporaryKeyResponse
    ) {
        // Skips re-initialization once the SDK has already reported OK. The caller still
        // overwrites token after this returns.
        if (viewModel.isSubmittingFlow.value) return

        with(EFRSDKConfigurationData()) {
            // The raw configuration string is wrapped as a response with status 200 before being
            // handed to the SDK.
            this.configuration = EFRSDKResponseData(configuration, 200)
            this.secretKey = getSecretKey(key)
            SDK.getInstance().enableDebug = true
            SDK.getInstance().initialize(
                requireActivity(),
                this
            ) { feedbackMessage ->
                if (feedbackMessage == FeedbackMessage.OK) {
                    // The language is set before the flag flips, so the scanner the next tap opens
                    // already uses English.
                    SDK.getInstance().setLanguage(Locale("en"))
                    viewModel.isSubmittingFlow.value = true
                } else {
                    // On any non-OK feedback the flag stays false, so the next tap requests
                    // authorization again.
                    AnalyticsTracker.logEvent2(
                        "moi_face_scan_failed",
                        AnalyticsParam("error_code", feedbackMessage.value),
                        AnalyticsParam("method", "init face SDK")
                    )
                    Log.i("SDK initialisation failed", "SDK initialisation failed: $feedbackMessage")
                    Log.i("SDK initialisation failed: ${feedbackMessage.value}", "")
                }
            }
        }
    }

    /**
     * The dialog's only button leaves this screen through a back press.
     */
    private fun showUaeResidentError() {
        DialogUtils.showMessageDialog(
            requireActivity(),
            R.string.Generic_ErrorPopup_611_Label_Title,
            R.string.Generic_ErrorPopup_611_Label_Body,
            R.string.Generic_ErrorPopup_611_Button_Continue,
            {
                activity?.onBackPressed()
            },
            false
        )
    }

    /**
     * Provides a factory that takes no arguments. Everything the fragment needs comes from the
     * flow session and the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = MoiFaceScanFragment()
    }
}

/*
 * Runs the face SDK's liveness process and relays its steps to the server and back. onCreate maps
 * the liveness configs into SDK checks and starts the process once; a saved-state flag stops
 * recreation from starting it again. PENDING feedback makes the SDK proceed, and the SDK's
 * execution request goes to MoiViewModel.analyzeFace. The response comes back through
 * faceAnalysisFlow and is fed to the SDK with status 200. onCompleted then stores the portrait and
 * finishes on PASSED, or shows retry or give-up dialogs. Cancel paths finish with result code -2.
 */
package com.dalnevan.uae.ui.moi.face

import android.os.Bundle
import androidx.activity.viewModels
import extensions.collectWithLoading
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.toVirginError
import app.moi.model.AnalyzeFaceResp as FaceAnalysisResponse
import loading.LoadingConfig
import com.fenvabex.mfl.face.FrameStyle
import com.fenvabex.mfl.face.Result
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.command.ExecutionFeedback
import com.fenvabex.mfl.face.liveness.LivenessCheck
import com.fenvabex.mfl.face.liveness.LivenessCheckProcess
import com.fenvabex.mfl.face.model.EFRSDKResponseData
import com.fenvabex.mfl.face.model.Feedback
import com.fenvabex.mfl.face.model.ProcessStatus
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityMoiFaceScannerBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.ui.moi.MoiViewModel
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.AnalyticsTracker.logEvent2
import com.dalnevan.uae.util.AnalyticsTracker.trackAdjustEvent
import kotlinx.coroutines.flow.receiveAsFlow

class MoiFaceScannerActivity : MoiFaceBase<ActivityMoiFaceScannerBinding, MoiViewModel>(),
    SDK.CompletionHandler, SDK.FeedbackHandler, ExecutionFeedback.ExecutionFeedbackHandler {

    companion object

    val viewModel: MoiViewModel by viewModels()
    /**
     * Stays true once the process has started, and is kept across recreation through
     * onSaveInstanceState.
     */
    private var processStarted = false

    /**
     * Rises on every onCompleted call, whatever the status.
     */
    private var attemptCount = 0

    private fun LivenessCheckConfig.toLivenessProcess(): LivenessCheckProcess {
        // Maps the descriptor code onto one of the six known checks; any other code falls back to
        // CLOSE_EYES_AND_OPEN.
        val shaftCheck = when (livenessCheckDescriptor.code) {
            LivenessCheck.CLOSE_EYES_AND_OPEN -> LivenessCheck.CLOSE_EYES_AND_OPEN
            LivenessCheck.SMILE -> LivenessCheck.SMILE
            LivenessCheck.RAISE_HEAD_UP -> LivenessCheck.RAISE_HEAD_UP
            LivenessCheck.LOWER_HEAD_DOWN -> LivenessCheck.LOWER_HEAD_DOWN
            LivenessCheck.TURN_HEAD_TO_LEFT -> LivenessCheck.TURN_HEAD_TO_LEFT
            LivenessCheck.TURN_HEAD_TO_RIGHT -> LivenessCheck.TURN_HEAD_TO_RIGHT

            else -> LivenessCheck.CLOSE_EYES_AND_OPEN
        }
        // The constructor takes timeout before cycle, which is the reverse of the order in
        // LivenessCheckConfig.
        return LivenessCheckProcess(shaftCheck, timeout, cycle)
    }

    /** Token from the launching intent, sent along with each face analysis request. */
    private val token: String by lazy { readTokenExtra() }

    private fun readTokenExtra(): String = intent.getStringExtra("EXTRA_TOKEN").orEmpty()

    /**
     * Mapped into SDK checks by applyLivenessChecks during the first onCreate.
     */
    private var livenessConfigs: List<LivenessCheckConfig> = ArrayList()

    override fun initViews() {
    }

    override fun initListeners() {
        // Sets up the shared SDK singleton with a rectangular frame, and uses binding.faceView as
        // its view.
        SDK.getInstance().frameShape = FrameStyle.RECTANGLE
        SDK.getInstance().setMflView(binding.faceView)
    }

    override fun observeViewModel() {
        // Collects the view model's channel as a flow and shows the liveness loading message while
        // a request is pending.
        collectWithLoading(
            viewModel.faceAnalysisFlow.receiveAsFlow(),
            onSuccess = { onScanSuccess(it) },
            onError = { onScanError(it) },
            loadingConfig = LoadingConfig(-1, R.string.s18_19_VerificationActivation_Label_LoadingLiveness)
        )
    }

    /** Hands the analysis result back to the SDK and stores the liveness details. */
    private fun onScanSuccess(faceResponse: FaceAnalysisResponse) {
        // Sets the success result here, but finish happens only when onCompleted later reports
        // PASSED.
        setResult(RESULT_OK)

        logEvent2("moi_face_scan_success")
        // Wraps the server's liveness data with status 200 so the SDK can continue its process.
        val response = EFRSDKResponseData(
            faceResponse.livencess.data,
            200
        )
        SDK.getInstance().executionFeedback.execute(response)
        MoiStateHolder.setIdentity(faceResponse.livencess)
    }

    /** Tracks the failure and shows the dialog that fits the error. */
    private fun onScanError(it: Throwable) {
        trackAdjustEvent("moi_scan_face_failed")
        logEvent2("moi_face_scan_failed")
        val error = it.toVirginError()

        // 609 shows the mismatch dialog. 606 logs its code and shows a retry dialog whose callback
        // finishes with -2. Any other error gets a generic dialog.
        if (error.isError609()) {
            showFaceMismatchDialog()
        } else if (error.isError606()) {
            logEvent2(
                "moi_frs_result",
                AnalyticsParam("error_code", error.errorCode)
            )
            DialogFactory.showRetryDialog(this) { finishCancelled() }
        } else {
            DialogFactory.errorDialogFor(this, it.toVirginError())
        }
    }

    private fun showFaceMismatchDialog() {
        DialogFactory.showOneButtonDialog(
            context = this,
            title = R.string.s18_19_VerificationActivation_FaceOnboardingMismatchPopup_Label_Title,
            body = R.string.s18_19_VerificationActivation_FaceOnboardingMismatchPopup_Label_Body,
            positive = R.string.Generic_ErrorPopup_606_Button_Retry,
            callback = { finishCancelled() },
            isCancelable = false
        )
    }
    private fun finishCancelled() {
        // -2 is an app-specific code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
        setResult(-2)
        finish()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCompleted(completionResult: Result) {
        // The status used below is that of the first liveness check result; a null anywhere in
        // that chain falls to the else branch.
        attemptCount++
        when (completionResult.livenessResult?.livenessCheckResult?.firstOrNull()?.status) {
            // FAILED only hides the progress bar, with no dialog and no finish.
            ProcessStatus.FAILED -> {
                binding.progressBar.setGone()
            }

            ProcessStatus.PASSED -> {
                // The isNotEmpty guard keeps first() from throwing. With no portrait, MoiStateHolder
                // keeps its previous values.
                completionResult.bestFaceResult?.portraits?.takeIf { it.isNotEmpty() }?.first()?.let { portrait ->
                    MoiStateHolder.setScanData(portrait.image)
                    // Scan data and hash always come from the same first portrait.
                    MoiStateHolder.setScanHash(portrait.imageHash)
                }
                setResult(RESULT_OK)
                finish()
            }

            else -> {
                // Only the completion that brings the count to exactly 5 gets the
                // attempts-exceeded dialog, and PASSED and FAILED completions also count. For
                // example, four else-branch completions show the SDK failure dialog four times,
                // and the fifth shows this one.
                if (attemptCount == 5) {
                    DialogFactory.showDialogWithCallback(
                        context = this,
                        title = getString(R.string.s18_19_VerificationActivation_AttemptsExceededPopup_Label_Title),
                        body = getString(R.string.s18_19_VerificationActivation_AttemptsExceededPopup_Label_Body),
                        positive = getString(R.string.s18_19_VerificationActivation_AttemptsExceededPopup_Button_Retry),
                        listener = { onAttemptsExceeded(it) }, isCancelable = true
                    )
                } else {
                    DialogFactory.showDialogWithCancel(
                        context = this,
                        title = getString(R.string.s18_19_VerificationActivation_SDKFailurePopup_Label_Title),
                        body = getString(R.string.s18_19_VerificationActivation_SDKFailurePopup_Label_Body),
                        positive = getString(R.string.s18_19_VerificationActivation_SDKFailurePopup_Button_Retry),
                        positiveListener = { onSdkFailureRetry(it) },
                        negative = getString(R.string.s18_19_VerificationActivation_SDKFailurePopup_Button_Cancel),
                        listener = { onSdkFailureCancel(it) }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the flag is true, so the checks are not reapplied and the process is
        // not restarted.
        processStarted = savedInstanceState?.getBoolean("EXTRA_PROCESS_STARTED") ?: false
        if (!processStarted) {
            applyLivenessChecks()
            startProcess2()
            processStarted = true
        } else {
            // If the SDK no longer holds a completion handler, the recreated activity cannot
            // receive a result, so it cancels.
            if (SDK.getInstance().completionHandler == null) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a configuration change would start a second SDK process.
        outState.putBoolean("EXTRA_PROCESS_STARTED", processStarted)
    }

    private fun onSdkFailureCancel(appDialog: AppDialog) {
        setResult(-2)
        finish()
    }

    private fun onSdkFailureRetry(appDialog: AppDialog) {
        // Retry restarts the SDK process and re-registers this activity's handlers, without
        // reapplying the liveness checks.
        startProcess2()
    }

    private fun onAttemptsExceeded(appDialog: AppDialog) {
        setResult(-2)
        finish()
    }

    private fun applyLivenessChecks() {
        val livenessCheckProcesses = livenessConfigs.map { it.toLivenessProcess() }
        try {
            // Errors from setLivenessChecks are printed and swallowed, so startProcess2 still runs
            // afterwards in onCreate.
            SDK.getInstance().liveness.setLivenessChecks(livenessCheckProcesses.toTypedArray())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun startProcess2() {
        // Registers this activity as both completion and feedback handler, and then as execution
        // feedback handler.
        SDK.getInstance().startProcess(this, this)
        SDK.getInstance().executionFeedback.setHandler(this)
    }

    override fun onExecutionFeedback(request: String) {
        // Sends the SDK's request string with the account number extra, which may be null, and the
        // token; the reply arrives through faceAnalysisFlow.
        request?.let { viewModel.analyzeFace(intent.getStringExtra("EXTRA_ACCOUNT_NUMBER"), it, token) }
    }

    override fun onFeedback(feedback: Feedback) {
        when (feedback?.livenessCheckState?.status) {
            ProcessStatus.PENDING -> {
                // PENDING tells the SDK's liveness step to proceed.
                SDK.getInstance().liveness.go()
            }
            ProcessStatus.PROCESSING -> {
                // The bar shown here is hidden again only by a FAILED completion.
                binding.progressBar.setVisible()
            }
            else -> Unit
        }
    }
}

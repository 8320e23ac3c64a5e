/*
 * Captures a handwritten signature in landscape, uploads it as a Base64 PNG and then moves the
 * activation flow forward. onViewCreated wires the pad, the checkbox and the buttons, and starts
 * an eligibility check with the stored customer id. Pad callbacks and checkbox changes all
 * recompute the UI through adjustViewState. Continue first checks that the trimmed signature
 * covers enough of the pad, then saveSignature posts it. On success the flow session either
 * restarts (child eSIM path) or fetchFlowStatus saves fresh flow info and navigates to the next
 * step. Every network callback returns early once the holder activity is no longer alive.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.gcacace.signaturepad.views.SignaturePad
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.EligibilityCheckErrorsActivity
import com.dalnevan.uae.activity.TermsAndConditionsActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentBelmetraSignatureCaptureBinding
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.ActivationRequestType
import com.dalnevan.uae.model.enums.ActivationType
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PrefsHelper
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.setDebouncedClickListener
import com.dalnevan.uae.util.ViewUtils2
import java.io.ByteArrayOutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Declared open, with onContinueButtonClick open and both flags protected, so a subclass can
 * change the continue behaviour and preset the mismatch mode; the class listens to its own pad
 * through OnSignedListener.
 */
open class BELMETRASignatureCaptureFragment : BaseBindingDialogFragment<FragmentBelmetraSignatureCaptureBinding>(),
    SignaturePad.OnSignedListener {
    /**
     * When true, the agreement label shows the partial ID mismatch text instead of the linked
     * legal text, and tapping the label opens nothing; it is read only in onViewCreated and in the
     * label click, so it must be set before the view is created.
     */
    @JvmField
    protected var idMismatchMode: Boolean = false

    /**
     * True from the pad's start-of-signing callback until signed or clear; it keeps the sign-here
     * hint hidden during a stroke while the pad may still report empty.
     */
    @JvmField
    protected var isDrawing: Boolean = false

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentBelmetraSignatureCaptureBinding get() {
        return FragmentBelmetraSignatureCaptureBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The orientation is set on the host activity, so it applies to the whole screen, not just
        // this dialog.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val binding = binding
        // Routes onStartSigning, onSigned and onClear to this fragment so isDrawing and the view
        // state follow the pad.
        binding.signaturePad.setOnSignedListener(this)
        if (idMismatchMode) {
            binding.agreeLabel.text = getString(R.string.message_partial_id_mismatch_signature_checkbox)
        } else {
            ViewUtils2.setLinkedText(
                requireActivity(),
                R.string.s18_5_4_Video_Signature_Button_Legal,
                binding.agreeLabel
            )
        }
        // 1500 ms is the interval handed to the debounce helper for repeated taps on continue.
        binding.continueButton.setDebouncedClickListener({ view -> this.onContinueButtonClick(view) }, 1500L)

        // A clear on an already empty pad is skipped; a real clear fires onClear, which refreshes
        // the view state.
        binding.clearButton.setOnClickListener { view ->
            if (!binding.signaturePad.isEmpty) binding.signaturePad.clear()
        }

        binding.agreeLabel.setOnClickListener { view ->
            if (!this.idMismatchMode) startActivity(
                Intent(
                    requireActivity(),
                    TermsAndConditionsActivity::class.java
                )
            )
        }

        // The listener arguments are ignored; any change simply recomputes the whole view state.
        binding.agreeCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> this.adjustViewState() }

        // Sets the starting state for the empty pad: hint shown, continue disabled, clear hidden.
        adjustViewState()
        checkUserEligibility()
    }

    /**
     * A signature whose trimmed box is too small gets a closable dialog and no upload; otherwise
     * saveSignature runs.
     */
    protected open fun onContinueButtonClick(view: View?) {
        if (areSignatureDimensionsValid()) saveSignature()
        else DialogFactory.showDialogWithCallback(
            requireActivity(),
            getString(R.string.s21_3_Number_MNPSignPopup_Label_Title),
            getString(R.string.s21_3_Number_MNPSignPopup_Label_Body),
            getString(R.string.s21_3_Number_MNPSignPopup_Button_Close), { dialog -> dialog.dismiss() }, true)
    }

    /**
     * Signed and cleared both end a stroke, and start-signing begins one; each of these callbacks
     * recomputes the view state.
     */
    override fun onSigned() {
        isDrawing = false
        adjustViewState()
    }

    override fun onClear() {
        isDrawing = false
        adjustViewState()
    }

    override fun onStartSigning() {
        isDrawing = true
        adjustViewState()
    }

    /**
     * Compares the full-size transparent bitmap with the one trimmed to the drawn strokes.
     * Example: a 1000×500 pad needs a trimmed signature at least 200 wide and 100 high, so a
     * 300×80 scribble fails on height.
     */
    private fun areSignatureDimensionsValid(): Boolean {
        val binding = binding
        val emptyBitmap = binding.signaturePad.getTransparentSignatureBitmap()
        val signatureBitmap = binding.signaturePad.getTransparentSignatureBitmap(true)
        // A signature smaller than 20% of the pad in either dimension is not valid.
        return (signatureBitmap.getWidth() >= (emptyBitmap.getWidth() * 0.2)) && (signatureBitmap.getHeight() >= (emptyBitmap.getHeight() * 0.2))
    }

    /**
     * The hint shows only when the pad is empty and no stroke is in progress. Continue needs both
     * a non-empty pad and the agreement checkbox. Clear appears only when there is something to
     * clear.
     */
    private fun adjustViewState() {
        val binding = binding
        binding.signatureHereLabel.setVisibility(if (binding.signaturePad.isEmpty && !isDrawing) View.VISIBLE else View.GONE)
        binding.continueButton
            .setEnabled(!binding.signaturePad.isEmpty && binding.agreeCheckbox.isChecked())

        binding.clearButton
            .setVisibility(if (!binding.signaturePad.isEmpty) View.VISIBLE else View.GONE)
    }

    /**
     * An empty stored id shows an account verification failure dialog and stops. Otherwise the id
     * and the activation type id go to the eligibility check behind a loading dialog.
     */
    private fun checkUserEligibility() {
        val profileCustomerId =
            PrefsHelper.getDefaultPrefs().getString("PREF_BELMETRA_ESIM_ID_DETAILS_IDN", "")
        if (profileCustomerId != null && profileCustomerId.length == 0) {
            DialogFactory.showDialogWithCallback(
                requireActivity(),
                getString(R.string._blank),
                getString(R.string.s18_14_3_UAEPassLogin_ESIM_AccountVerificationFailed_Label),
                getString(R.string.btn_ok), {
                // In the default environment the flow session restarts with
                // is_belmetra_document_shared set to false; in any other environment the host
                // activity is closed.
                if (FlowManager.isDefaultEnvironment()) {
                    val eventData = VirginApp.getFlowSession().params
                    eventData.put("is_belmetra_document_shared", false)
                    VirginApp.getFlowSession().start(requireActivity())
                } else {
                    requireActivity().finish()
                }
            }, true)
            return
        }
        // The default environment checks eligibility for a child activation, any other environment
        // for a plain activation.
        val requestType =
            if (FlowManager.isDefaultEnvironment()) ActivationType.ChildActivation else ActivationType.Activation
        val einsureService = ApiClient2.createBelmeTraService(requireActivity())

        einsureService.checkEligibility(profileCustomerId, requestType.id).enqueue(
            object : VirginCallback<Void?>() {
                // Success needs no action, so the user stays on the signature screen.
                override fun onSuccess(call: Call<Void?>, body: Void?, resp: Response<*>) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                }

                override fun onError(call: Call<Void?>, resp: ResponseBody?, error: VirginError) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    handleEligibilityError(error)
                }
            }.showDialogWithTitle(requireActivity(), R.string._loading, R.string._please_wait)
        )
    }

    /**
     * The error travels to EligibilityCheckErrorsActivity as an intent extra; this fragment is not
     * finished here.
     */
    private fun handleEligibilityError(error: VirginError) {
        val errorsIntent = Intent(requireActivity(), EligibilityCheckErrorsActivity::class.java)
        errorsIntent.putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", error)
        startActivity(errorsIntent)
    }

    /**
     * Runs only after a successful upload on the non-child path. A null body or null
     * flowStatusFlags is routed into onError with a blank VirginError, so the user gets an error
     * dialog instead of navigation on incomplete data.
     */
    private fun fetchFlowStatus() {
        ApiClient2.createFlowService(activity).getFlowStatus().enqueue(
            object : VirginCallback<FlowInfo?>() {
                override fun onSuccess(call: Call<FlowInfo?>, flowInfo: FlowInfo?, response: Response<*>) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    if (flowInfo == null || flowInfo.flowStatusFlags == null) {
                        onError(call, null, VirginError())
                        return
                    }
                    FlowManager.saveFlowInfo(flowInfo)
                    continueToNextScreen(true)
                }

                override fun onError(call: Call<FlowInfo?>, resp: ResponseBody?, e: VirginError) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    continueToNextScreen(false)
                    DialogFactory.errorDialogFor(getActivity(), e)
                }
            }.showDialogWithTitle(requireActivity(), R.string._loading, R.string._please_wait)
        )
    }

    /**
     * With false nothing happens. With true it syncs user properties and navigates to the step
     * described by the flow info just saved.
     */
    private fun continueToNextScreen(continueFlow: Boolean) {
        if (continueFlow) {
            val flowInfo = FlowManager.getFlowInfo()
            VirginApp.getInstance().syncFirebaseUserProperties()
            VirginApp.syncUxCamUser()
            FlowManager.navigateToStep(activity, flowInfo, true)
        }
    }

    /**
     * Null when the pad or its bitmap is missing. Otherwise the trimmed bitmap becomes a PNG (the
     * quality value has no effect on PNG) and then Base64 with DEFAULT flags, which wraps lines
     * every 76 characters.
     */
    private val signatureImageInPngBase64: String?
        get() {
            val binding = binding
            if (binding.signaturePad == null || binding.signaturePad.getTransparentSignatureBitmap() == null) {
                return null
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            binding.signaturePad.getTransparentSignatureBitmap(true)
                .compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val signatureBlob = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(signatureBlob, Base64.DEFAULT)
        }

    /**
     * Sends the drawn signature together with the account and number.
     */
    private fun saveSignature() {
        val virginService = ApiClient2.createPortabilityApi(requireActivity())
        var accountNumber = ""
        var ESIMNumber = ""
        // The account and number come from the session params only when the session holds number
        // details and the child eSIM choice is true; in every other case they come from the
        // logged-in profile and the first stored short number.
        if (VirginApp.getFlowSession().params != null) {
            if (VirginApp.getFlowSession().params.get("EXTRA_NUMBER_DETAILS") != null
                && VirginApp.getFlowSession().params.get("chose_child_esim") == true
            ) {
                accountNumber = VirginApp.getFlowSession().params.get("account_number") as String

                // The cast allows null, and then the number sent is an empty string.
                val numberDetails =
                    VirginApp.getFlowSession().params.get("EXTRA_NUMBER_DETAILS") as NumberDetails?
                ESIMNumber =
                    if (numberDetails != null) numberDetails.getMobileNumber().getNumber() else ""

            } else {
                accountNumber = SessionManager.getUserProfile().accountNumber
                ESIMNumber =
                    NumberStore.getFirstShortNumber()
            }
        } else {
            accountNumber = SessionManager.getUserProfile().accountNumber
            ESIMNumber =
                NumberStore.getFirstShortNumber()
        }

        // The signature string is read at send time from the current pad contents.
        virginService.saveSignature(
            accountNumber,
            ESIMNumber,
            signatureImageInPngBase64,
            ActivationRequestType.ACTIVATION_SIM.getValue()
        )
            .enqueue(object : VirginCallback<Void?>() {
                override fun onSuccess(call: Call<Void?>, body: Void?, resp: Response<*>) {
                    if (!isHolderActivityAlive) {
                        return
                    }

                    // This repeats the earlier branch test: the child eSIM path restarts the flow
                    // session, and every other case refreshes the flow status before navigating.
                    if (VirginApp.getFlowSession().params != null) {
                        if (VirginApp.getFlowSession().params.get("EXTRA_NUMBER_DETAILS") != null
                            && VirginApp.getFlowSession().params.get("chose_child_esim") == true
                        )
                            VirginApp.getFlowSession().start(context)
                        else
                            fetchFlowStatus()

                    } else {
                        fetchFlowStatus()
                    }
                }

                // Nothing clears the pad on failure, so the user keeps the drawn signature and can
                // press continue again.
                override fun onError(call: Call<Void?>, resp: ResponseBody?, error: VirginError) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    DialogFactory.errorDialogFor(getActivity(), error)
                }
            }.showDialogWithTitle(requireActivity(), R.string._saving, R.string._please_wait))
    }

    /**
     * Returns an instance with both flags at their defaults.
     */
    companion object {
        /**
         * Creates a new instance
         *
         * @return New [BELMETRASignatureCaptureFragment] instance.
         */
        @JvmStatic
        fun newInstance(): BELMETRASignatureCaptureFragment {
            return BELMETRASignatureCaptureFragment()
        }
    }
}

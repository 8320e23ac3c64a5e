/*
 * Signup fragment whose only button sends a presentation request for the current process type. On
 * success it moves the shared flow session on; on failure it shows an error dialog. The request
 * runs behind a loading dialog, and both callbacks first check that the host activity is still
 * alive.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentBelmetraEsimInitiationBinding
import com.dalnevan.uae.model.ProofOfPresentationRequest
import com.dalnevan.uae.model.enums.ActivationType
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Signup step ui_belmetra_signup_document_sharing_initiation. "Continue with UAE PASS" asks the
 * server for a document presentation request and moves the flow on to the waiting step.
 */
class BELMETRAEsimInitiationFragment : BaseBindingFragment<FragmentBelmetraEsimInitiationBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): BELMETRAEsimInitiationFragment = BELMETRAEsimInitiationFragment()
    }

    /**
     * The generated inflate function for this screen's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelmetraEsimInitiationBinding
        get() = FragmentBelmetraEsimInitiationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueWithBelmetraButton.setOnClickListener { requestPresentation() }
    }

    /**
     * The process follows the signature step's eligibility check: child activation in the default
     * environment, activation otherwise. The UAE PASS app is not part of this build.
     */
    private fun requestPresentation() {
        // Example: in the default environment the id of ChildActivation is sent, anywhere else the
        // id of Activation, converted to Int.
        val processType =
            if (FlowManager.isDefaultEnvironment()) ActivationType.ChildActivation else ActivationType.Activation
        // The false first argument is passed as is; the callback is wrapped by showDialogWithTitle
        // with the loading title and the please-wait text.
        ApiClient2.createBelmeTraService(requireActivity())
            .requestBelmeTraPresentationSimple(false, processType.id.toInt())
            .enqueue(
                object : VirginCallback<ProofOfPresentationRequest?>() {
                    override fun onSuccess(
                        call: Call<ProofOfPresentationRequest?>,
                        body: ProofOfPresentationRequest?,
                        response: Response<*>
                    ) {
                        // The reply can arrive after the host activity is finishing or gone;
                        // stopping here keeps requireActivity and the flow step away from a dead
                        // screen.
                        if (!isHolderActivityAlive) return
                        // The response body is not read; the session moves on with the params it
                        // already holds.
                        VirginApp.getFlowSession().proceed(requireActivity(), VirginApp.getFlowSession().params)
                    }

                    override fun onError(call: Call<ProofOfPresentationRequest?>, resp: ResponseBody?, error: VirginError) {
                        if (!isHolderActivityAlive) return
                        DialogFactory.errorDialogFor(activity, error)
                    }
                }.showDialogWithTitle(requireActivity(), R.string._loading, R.string._please_wait)
            )
    }
}

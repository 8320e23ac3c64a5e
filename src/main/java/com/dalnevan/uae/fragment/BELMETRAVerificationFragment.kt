/*
 * Verifies a stored token as soon as the view is created and, on success, moves the current flow
 * session on. verifyToken reads the token from app prefs and posts it; success leads to
 * fetchFlowStatus, which saves the returned flow info and passes its status flags to the flow
 * session's proceed. A failed verification shows a dialog whose OK leaves the flow, while missing
 * flow info ends in an error dialog. No loading dialog is attached to these calls, and each
 * callback does nothing once the holder activity is gone.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment2.NavigationManager
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentBelmetraVerificationBinding
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.PrefsHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class BELMETRAVerificationFragment : BaseBindingFragment<FragmentBelmetraVerificationBinding>() {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentBelmetraVerificationBinding get() {
        return FragmentBelmetraVerificationBinding::inflate
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyToken()
    }

    /**
     * The prefs lookup defaults to an empty string, so a request is still sent when nothing was
     * stored.
     */
    private fun verifyToken() {
        val token =
            PrefsHelper.getAppPrefs().getString("PREF_BELMETRA_TOKEN ", "")
        if (token != null) {
            ApiClient2.createBelmeTraService(requireActivity()).verifyBelmeTraToken(token).enqueue(
                object : VirginCallback<Void?>() {
                    override fun onSuccess(call: Call<Void?>, body: Void?, resp: Response<*>) {
                        if (!isHolderActivityAlive) {
                            return
                        }
                        fetchFlowStatus()
                    }

                    override fun onError(call: Call<Void?>, resp: ResponseBody?, error: VirginError) {
                        if (!isHolderActivityAlive) {
                            return
                        }
                        DialogFactory.showDialogWithCallback(
                            requireActivity(),
                            getString(R.string._blank),
                            getString(R.string.s18_14_3_UAEPassLogin_ESIM_AccountVerificationFailed_Label),
                            getString(R.string.btn_ok), {
                            // OK leaves the whole flow through NavigationManager rather than
                            // closing only this screen.
                            NavigationManager.getInstance().leaveFlow(requireActivity())
                        }, true)
                    }
                }
            )
        }
    }


    /**
     * A null body or missing status flags are turned into onError with an empty VirginError, which
     * shows the generic error dialog and skips navigation.
     */
    private fun fetchFlowStatus() {
        val einsureApi = ApiClient2.createFlowService(activity)
        einsureApi.getFlowStatus().enqueue(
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

                override fun onError(call: Call<FlowInfo?>, resp: ResponseBody?, virginError: VirginError) {
                    if (!isHolderActivityAlive) {
                        return
                    }
                    continueToNextScreen(false)
                    DialogFactory.errorDialogFor(getActivity(), virginError)
                }
            }
        )
    }

    /**
     * Instead of navigating to a step directly, it asks the flow session to proceed with the saved
     * status flags.
     */
    private fun continueToNextScreen(continueFlow: Boolean) {
        if (continueFlow) {
            val flowInfo = FlowManager.getFlowInfo()
            VirginApp.getInstance().syncFirebaseUserProperties()
            VirginApp.syncUxCamUser()
            VirginApp.getFlowSession().proceed(requireActivity(), flowInfo.getFlowStatusFlags())
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): BELMETRAVerificationFragment {
            return BELMETRAVerificationFragment()
        }
    }
}

/*
 * A get-started screen opens mobile broadband signup: one button opens help content and the other
 * starts signup. Get Started logs two tracking events. In the alternate environment it starts the
 * flow session directly. Otherwise it reads is_mb_enabled from the flow session params and either
 * shows an unavailable dialog or requests a new SIM. That request shows a progress dialog through
 * addNewSIMCallback and sends its result back to the same object. On success the flow session
 * proceeds with the account number, and on failure an error dialog is shown. Both callback paths
 * do nothing once the holder activity is gone.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentMbPrimingBinding
import com.dalnevan.uae.model.AddSIMResponse
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

@StabilityInferred(parameters = 0)
class MBPrimingFragment : BaseBindingFragment<FragmentMbPrimingBinding>() {
    companion object {
        private val TAG = MBPrimingFragment::class.java.name
        // For Java
        @JvmStatic
        fun newInstance(): MBPrimingFragment {
            return MBPrimingFragment()
        }
    }

    /**
     * Slug opened by the More Info button.
     */
    override val helpLinkSlug = "home-internet-plans-info"
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMbPrimingBinding get() = FragmentMbPrimingBinding::inflate
    override val titleResId get() = R.string.s26_0_MBB_GetStarted_Navbar_Title
    /**
     * Keeps the inbox menu visible on this screen.
     */
    override fun showInboxMenu() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.moreInfoButton.setOnClickListener { onMoreInfoClick() }
        binding.getStartedButton.setOnClickListener { onGetStartedClick() }
        AnalyticsTracker.logEvent2("MBB_signup_started") 
        AnalyticsTracker.trackAdjustEvent("MBB_signup_started")
    }

    // region Private Methods

    private fun onMoreInfoClick() {
        DeepLinkNavigator.openHelpCenterSlug(requireContext(), helpLinkSlug)
    }

    private fun onGetStartedClick() {
        AnalyticsTracker.logEvent2("MBB_signup_started_confirmed") 
        AnalyticsTracker.trackAdjustEvent("MBB_signup_started_confirmed")
        // The alternate environment skips both the availability flag and the SIM request and
        // starts the flow as it is.
        if (FlowManager.isAlternateEnvironment()) {
            VirginApp.getFlowSession().start(activity)
        }
        else {
            // The flag lives in the shared flow session params; when it is false, the only button
            // just closes the dialog and the user stays on this screen.
            if (!(VirginApp.getFlowSession().params["is_mb_enabled"] as Boolean)) {
                DialogFactory.showDialogWithCallback(requireContext(),
                    getString(R.string.s26_0_MBB_NewMobileBroadbandUnavailablePopup_Label_Title),
                    getString(R.string.s26_0_MBB_NewMobileBroadbandUnavailablePopup_Label_Body),
                    getString(R.string.s26_0_MBB_NewMobileBroadbandUnavailablePopup_Button_Dismiss), object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                        }
                    }, false)
            } else {
                addMobileBroadbandSIM()
            }
        }
    }

    /**
     * A single callback object serves every SIM request from this fragment and also opens the
     * progress dialog before the call is sent.
     */
    private val addNewSIMCallback: VirginCallback<AddSIMResponse?> = object : VirginCallback<AddSIMResponse?>() {
        override fun onSuccess(call: Call<AddSIMResponse?>, response: AddSIMResponse?, httpResponse: Response<*>?) {
            // The response arrives asynchronously, so the screen may already be closed; in that
            // case the result is dropped.
            if (!isHolderActivityAlive) return
            val map: HashMap<String, Any?> = HashMap()
            // A null response or account number becomes an empty string, so the map always carries
            // both keys.
            map["account_number"] = response?.accountNumber ?: ""
            map["is_sim_added"] = true
            // Passes the collected values to the flow session, which advances to its next step.
            VirginApp.getFlowSession().proceed(activity, map)
        }

        override fun onError(call: Call<AddSIMResponse?>, body: ResponseBody?, virginError: VirginError) {
            if (!isHolderActivityAlive) return
            // A limit error offers two buttons: one dismisses the dialog and opens the SIM-limit
            // help page, the other only dismisses it; every other error goes to the generic error
            // dialog.
            if (virginError.isError584) // Max. MBB SIM limit reached
                DialogFactory.showDialogWithOptionalCancel(requireActivity(), getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Title), getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Body),
                    getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Button_MoreInfo), object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                            DeepLinkNavigator.openUrl(requireActivity(), "https://www.telco.example/help/sim-limit/")
                        }
                    }, getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Button_Close), object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                        }
                    }, false)
            else DialogFactory.errorDialogFor(activity, virginError)
        }
    }

    private fun addMobileBroadbandSIM() {
        // The progress dialog is opened through the callback before enqueuing, so the result
        // handler is the same object that owns the waiting state.
        addNewSIMCallback.showDialogWithTitle(activity, R.string._saving, R.string._please_wait)
        // The request runs asynchronously, and its outcome arrives in onSuccess or onError above.
        ApiClient2.createServiceC(activity).addSim(2).enqueue(addNewSIMCallback)
    }

    // endregion
}

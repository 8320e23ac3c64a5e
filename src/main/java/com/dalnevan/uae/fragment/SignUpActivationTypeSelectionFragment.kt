/*
 * Lets the user choose during sign-up between getting a SIM delivered and using one they already
 * have. Each button advances the shared flow session with a need_sim flag and then logs the
 * choice; on broadband it also sends an Adjust event. The help button opens the activation-options
 * help content. The info bubble text depends on whether the device supports eSIM.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpActivationTypeSelectionBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeviceEligibilityChecker

class SignUpActivationTypeSelectionFragment : BaseBindingFragment<FragmentSignUpActivationTypeSelectionBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): SignUpActivationTypeSelectionFragment {
            return SignUpActivationTypeSelectionFragment()
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpActivationTypeSelectionBinding get() =
        FragmentSignUpActivationTypeSelectionBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnIHaveNoSim.setOnClickListener {
            val activity = activity
            // Delivery sends need_sim true, and the flow session decides the next step from it.
            VirginApp.getFlowSession()
                .proceed(activity, hashMapOf<String, Any>("need_sim" to true))

            // The flow is advanced before the event is logged. Only the event name, which has an
            // MBB_ prefix for broadband, and the method value differ between the two buttons.
            AnalyticsTracker.logEvent2(
                if (isBroadband()) "MBB_signup_sim_options_selected" else "signup_sim_options_selected",
                AnalyticsParam("method", "delivery"),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )
            if (isBroadband()) {
                AnalyticsTracker.trackAdjustEvent("MBB_signup_sim_options_selected")
            }
        }

        binding.btnIHaveSim.setOnClickListener {
            val activity = activity
            // Having a SIM already sends need_sim false, which is the only flow input that differs
            // from the delivery button.
            VirginApp.getFlowSession()
                .proceed(activity, hashMapOf<String, Any>("need_sim" to false))

            AnalyticsTracker.logEvent2(
                if (isBroadband()) "MBB_signup_sim_options_selected" else "signup_sim_options_selected",
                AnalyticsParam("method", "already have a SIM "),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )
            if (isBroadband()) {
                AnalyticsTracker.trackAdjustEvent("MBB_signup_sim_options_selected")
            }
        }

        binding.btnHelp.setOnClickListener {
            startHelpCenterCorrespondingContent("activation-options")
        }

        // The eSIM check runs once when the view is created, using the current activity.
        binding.labelInfoBubble.text = getString(
            if (DeviceEligibilityChecker.isEsimSupported(activity)) {
                R.string.s15_1_5_SIM_Options_Info_ESIM
            } else {
                R.string.s15_1_5_SIM_Options_Info_NoESIM
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as a new view.
        AnalyticsTracker.trackScreenView("15.1.5_SIM_options_for_VV")
    }
}

/*
 * Landing screen for the video-verification activation option in sign-up. It supplies a title and
 * a help slug to its base fragment and records a screen view on each resume. On continue it logs
 * an analytics event and starts the shared flow session with the host activity.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpActivationLandingBinding
import com.dalnevan.uae.util.AnalyticsTracker

class SignUpActivationLandingFragment : BaseBindingFragment<FragmentSignUpActivationLandingBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): SignUpActivationLandingFragment {
            return SignUpActivationLandingFragment()
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpActivationLandingBinding get() =
        FragmentSignUpActivationLandingBinding::inflate

    override val titleResId: Int get() {
        return R.string.s15_1_7_SIM_VideoVerification_Navbar_Title
    }

    /**
     * The same slug is used by the activation type selection screen's help button.
     */
    override val helpLinkSlug: String? get() {
        return "activation-options"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            AnalyticsTracker.logEvent2("signup_sim_option_video")

            // The activity is read when the button is clicked, and it may be null if the fragment
            // has been detached by then.
            val activity = activity
            VirginApp.getFlowSession().start(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as a new view.
        AnalyticsTracker.trackScreenView("15.1.7_SIM_video_verification")
    }
}

/*
 * Shows the screen for an expired video verification session and lets the user restart it. The
 * restart button resets flags in the shared flow session params map, then either restarts the
 * current flow or resumes the session with those same params. A second button opens help content.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpVideoVerificationExpiredBinding
import com.dalnevan.uae.util.FlowManager

/**
 * Fragment notify user their session has been expired
 * and need to do it again
 */
class SignUpVideoVerificationExpiredFragment : BaseBindingFragment<FragmentSignUpVideoVerificationExpiredBinding>() {

    private fun setupListener() {
        binding.letDoItAgainButton.setOnClickListener { onDoItAgainButtonClicked() }
        binding.helpSlugButton.setOnClickListener { startHelpCenterCorrespondingContent("app-sim-activation") }
    }

    private fun onDoItAgainButtonClicked() {
        // set become expired flag
        if (VirginApp.getFlowSession().params.containsKey("vv_become_expired")) {
            // Runs only when the key exists and holds true; this branch also clears
            // is_vv_completed and restarts the whole current flow instead of resuming.
            if (VirginApp.getFlowSession().params["vv_become_expired"] as Boolean) {
                VirginApp.getFlowSession().params["vv_become_expired"] = false
                VirginApp.getFlowSession().params["is_vv_expired"] = false
                VirginApp.getFlowSession().params["is_vv_completed"] = false
                FlowManager.startCurrentFlow(activity)
                return
            }
        }
        // Reached when the key is absent or false: is_vv_completed keeps its value, and the
        // session resumes with the updated params.
        VirginApp.getFlowSession().params["vv_become_expired"] = false
        VirginApp.getFlowSession().params["is_vv_expired"] = false
        VirginApp.getFlowSession().resume(activity, VirginApp.getFlowSession().params)
    }

    /**
     * Uses a blank string resource as the screen title.
     */
    override val titleResId: Int get() = R.string._blank

    override val bindingInflater: (
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
    ) -> FragmentSignUpVideoVerificationExpiredBinding get() = FragmentSignUpVideoVerificationExpiredBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
    }

    // region - companion/factory class
    companion object {
        @JvmStatic
        fun newInstance() = SignUpVideoVerificationExpiredFragment()
    }
    // endregion
}

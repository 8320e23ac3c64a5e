/*
 * Confirmation screen shown after a SIM activation step. newInstance stores an optional
 * SimChangeReason in the arguments, and onCreate reads it back and logs an activation analytics
 * event. setupView picks the body text from that reason and from the broadband flag. The continue
 * button then does one of two things: for a device-only reason it opens the home activity;
 * otherwise it marks the flow session as installing on another device and tells the parent
 * fragment to proceed.
 */
package com.dalnevan.uae.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import invitation.InvitationListener as InteractionListener
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSimActivationConfirmationBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.enums.SimChangeReason
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FeatureFlags

class SIMActivationConfirmationFragment : BaseBindingFragment<FragmentSimActivationConfirmationBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(operationType: SimChangeReason?): SIMActivationConfirmationFragment {
            val args = Bundle()
            // A null reason is stored as null, and onCreate reads it back as null.
            args.putSerializable(EXTRA_OPERATION_TYPE, operationType)

            val fragment = SIMActivationConfirmationFragment()
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_OPERATION_TYPE = "EXTRA_OPERATION_TYPE"
    }

    private var operationType: SimChangeReason? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimActivationConfirmationBinding get() =
        FragmentSimActivationConfirmationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast targets a nullable type, so missing arguments or a null reason leave
        // operationType null rather than throwing.
        operationType = arguments?.getSerializable(EXTRA_OPERATION_TYPE) as SimChangeReason?

        AnalyticsTracker.logEvent2(
            if (isBroadband()) "MBB_signup_SIM_activated" else "signup_sim_activated",
            AnalyticsParam("method", "physical SIM"),
            AnalyticsParam("item_variant", "eSIM incompatible"),
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
        )
        // Broadband sign-ups also send the same event name to Adjust. Mobile sign-ups send only
        // the analytics event above, which has a different name.
        if (isBroadband()) {
            AnalyticsTracker.trackAdjustEvent("MBB_signup_SIM_activated")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Stays null unless the parent fragment implements the listener, and then onProceed is never
     * called.
     */
    private var interactionListener: InteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked; the hosting activity is never used as the listener.
        if (parentFragment is InteractionListener) {
            interactionListener = parentFragment as InteractionListener
        }
    }

    private fun setupView() {
        // A local copy lets the null check smart-cast, which Kotlin does not allow on a mutable
        // property.
        val operationType = this@SIMActivationConfirmationFragment.operationType

        // Device-only changes hide the extra info view. Every other case, including a null reason,
        // keeps it and picks broadband or mobile text.
        if (operationType != null && operationType.isDeviceOnly) {
            binding.extraInfoView.visibility = View.GONE
            binding.bodyLabel.text = getString(R.string.s16_1_3_SIMActivationConfirmation_Label_BodyDevice)
        } else {
            if (FeatureFlags.isBroadband()) {
                binding.bodyLabel.setText(R.string.s16_1_3_SIMActivationConfirmation_Label_BodyBroadband)
            } else {
                binding.bodyLabel.setText(R.string.s16_1_3_SIMActivationConfirmation_Label_BodyMobile)
            }
        }

        binding.continueButton.setOnClickListener { onOkClick() }
    }

    private fun onOkClick() {
        val operationType = this@SIMActivationConfirmationFragment.operationType
        operationType?.let {
            if (it.isDeviceOnly) {
                UDSHomeActivity.start(requireActivity(), null, null)
                // Returning here skips both the flow-session update and the parent callback.
                return
            }
        }

        val session = VirginApp.getFlowSession()
        val data = session.params
        // The flag is written into the shared session params before the parent is told to proceed,
        // so later flow steps can read it.
        data["is_install_on_other_device"] = true

        interactionListener?.onProceed()
    }
}

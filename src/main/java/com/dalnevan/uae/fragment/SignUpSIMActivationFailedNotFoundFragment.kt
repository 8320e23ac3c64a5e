package com.dalnevan.uae.fragment

import app.nav.AppNavigator
import android.os.Bundle
import android.view.View
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpSimActivationFailedNotFoundBinding
import com.dalnevan.uae.util.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * [Sign Up] SIM page - Activation failed: SIM not found
 *
 * use [newInstance] for instantiate
 */
class SignUpSIMActivationFailedNotFoundFragment : BaseBindingFragment<FragmentSignUpSimActivationFailedNotFoundBinding>() {

    // region - navigation methods
    private fun onFindStoreClick() {
        // The store finder is opened through the shared flow session, not by navigating from this
        // fragment directly.
        AppNavigator.openStoreLocator(requireActivity(), false)
    }

    private fun onTryAgainClick() {
        // Try again goes through the same retryFlow call that the technical-failure screen uses
        // for its scan-again button.
        VirginApp.getFlowSession().resume(activity, VirginApp.getFlowSession().params)
    }
    // endregion

    // region - override fragment life cycle
    override val bindingInflater: (
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ) -> FragmentSignUpSimActivationFailedNotFoundBinding get() = FragmentSignUpSimActivationFailedNotFoundBinding::inflate

    /**
     * All three SIM activation failure screens share this help slug, and the video verification
     * expired screen uses it too.
     */
    override val helpLinkSlug: String get() = "app-sim-activation"

    /**
     * Analytics are sent in onResume, so they fire each time this screen comes back to the
     * foreground, not just once.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView("16.2.2_SIM_failed_wrong_SIM")
        AnalyticsTracker.logEvent2("signup_sim_failed_wrong_sim")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // button on click listener
        binding.btnTryAgain.setOnClickListener { onTryAgainClick() }
        binding.btnFindYourNearestStore.setOnClickListener { onFindStoreClick() }
    }
    // endregion

    // region - companion/factory class
    companion object {
        /**
         * Use this fragment constructor method to supply required parameter to the new fragment.
         * This fragment do no need any arguments.
         */
        @JvmStatic
        fun newInstance() = SignUpSIMActivationFailedNotFoundFragment()
    }
    // endregion
}

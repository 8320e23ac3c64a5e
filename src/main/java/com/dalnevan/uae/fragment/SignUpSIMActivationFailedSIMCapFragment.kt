package com.dalnevan.uae.fragment

import app.nav.AppNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpSimActivationFailedSimCapBinding
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * [Sign Up] SIM page - Activation failed: SIM cap reach
 *
 * use [newInstance] for instantiate
 */
class SignUpSIMActivationFailedSIMCapFragment : BaseBindingFragment<FragmentSignUpSimActivationFailedSimCapBinding>() {

    // region - navigation methods
    private fun onFindStoreClick() {
        // This screen offers no retry; finding a store is the only way forward.
        AppNavigator.openStoreLocator(requireActivity(), false)
    }
    // endregion

    // region - override fragment life cycle
    override val bindingInflater: (
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ) -> FragmentSignUpSimActivationFailedSimCapBinding get() = FragmentSignUpSimActivationFailedSimCapBinding::inflate

    override val helpLinkSlug: String get() = "app-sim-activation"

    /**
     * Tracking runs on every resume, so returning to this screen logs it again.
     */
    override fun onResume() {
        super.onResume()
        // The screen IDs number the failure screens: 16.2.1 is generic, 16.2.2 is wrong SIM and
        // 16.2.3 is this one. Keep screen IDs and event names in step.
        AnalyticsTracker.trackScreenView("16.2.3_SIM_failed_completely")
        AnalyticsTracker.logEvent2("signup_sim_failed_completely")
    }

    /**
     * Only the store button is wired here, unlike the not-found screen, which also has a try-again
     * button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // button on click listener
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
        fun newInstance() = SignUpSIMActivationFailedSIMCapFragment()
    }
    // endregion
}

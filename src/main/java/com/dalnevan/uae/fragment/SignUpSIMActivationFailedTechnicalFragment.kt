package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSignUpSimActivationFailedTechnicalBinding
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * [Sign Up] SIM page - Activation failed: Technical issue
 *
 * use [newInstance] for instantiate
 */
class SignUpSIMActivationFailedTechnicalFragment : BaseBindingFragment<FragmentSignUpSimActivationFailedTechnicalBinding>() {

    // region - navigation methods
    private fun onScanAgainClick() {
        // Scan again calls the same retryFlow as try-again on the not-found screen.
        VirginApp.getFlowSession().resume(activity, VirginApp.getFlowSession().params)
    }
    // endregion

    // region - override fragment life cycle
    override val bindingInflater: (
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ) -> FragmentSignUpSimActivationFailedTechnicalBinding get() = FragmentSignUpSimActivationFailedTechnicalBinding::inflate

    /**
     * Keep this slug the same as on the other SIM activation failure screens.
     */
    override val helpLinkSlug: String get() = "app-sim-activation"

    override fun onResume() {
        super.onResume()
        // This ID is 16.2.1, the generic failure. 16.2.2 and 16.2.3 belong to the sibling screens.
        AnalyticsTracker.trackScreenView("16.2.1_SIM_failed_generic")
        AnalyticsTracker.logEvent2("signup_sim_failed_generic")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // button on click listener
        binding.btnScanAgain.setOnClickListener { onScanAgainClick() }
    }
    // endregion

    // region - companion/factory class
    companion object {
        /**
         * Use this fragment constructor method to supply required parameter to the new fragment.
         * This fragment do no need any arguments.
         */
        @JvmStatic
        fun newInstance() = SignUpSIMActivationFailedTechnicalFragment()
    }
    // endregion
}

/*
 * A pre-coverage screen explains the home internet coverage check, and its button leads into that
 * check. The button logs two tracking events and then requests fine location permission. The flow
 * session starts only once that request reports nothing missing. A permission result is handed to
 * PermissionHelper with three callbacks: retry the check, show a rationale dialog whose action
 * retries it, or open the location-denied dialog. The info bubble opens the help center at
 * helpLinkSlug.
 */
package com.dalnevan.uae.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentMbCoveragePrimingBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.ViewUtils2
import app.extensions.PermissionHelper

@StabilityInferred(parameters = 1)
class MBCoveragePrimingFragment : BaseBindingFragment<FragmentMbCoveragePrimingBinding>() {
    companion object {
        val TAG = MBCoveragePrimingFragment::class.java.name
        @JvmStatic // For Java
        fun newInstance(): MBCoveragePrimingFragment {
            return MBCoveragePrimingFragment()
        }
    }

    /**
     * Help center slug opened by the info bubble.
     */
    override val helpLinkSlug = "home-internet-coverage-check"
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMbCoveragePrimingBinding get() = FragmentMbCoveragePrimingBinding::inflate
    override val titleResId get() = R.string.s26_1_MBB_PreCoverage_Navbar_Title

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = requireActivity()
        // The helper chooses which of the three lambdas runs, based on the permissions and grant
        // results returned.
        PermissionHelper.handleRequestResultCallbacks(activity, permissions, grantResults,
            { onCheckCoverageClick() },
            { PermissionHelper.showRationaleDialog(requireActivity(), { onCheckCoverageClick() }) },
            { onNeverAskAgainLocationPermission() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.coverageButton.setOnClickListener {
            AnalyticsTracker.logEvent2("MBB_signup_coverage_info_confirmed")
            AnalyticsTracker.trackAdjustEvent("MBB_signup_coverage_info_confirmed")
            onCheckCoverageClick()
        }
        // The bubble text is set from a string resource and made clickable, so it doubles as the
        // help link.
        ViewUtils2.setBubbleText(activity, R.string.s26_1_MBB_PreCoverage_Label_Bubble, binding.infoBubbleLabel)
        binding.infoBubbleLabel.setOnClickListener {
            DeepLinkNavigator.openHelpCenterSlug(requireContext(), helpLinkSlug)
        }
        // Logged each time the view is created, including after recreation, and sent to both
        // tracking calls.
        AnalyticsTracker.logEvent2("MBB_signup_coverage_info") 
        AnalyticsTracker.trackAdjustEvent("MBB_signup_coverage_info")
    }

    // region Helper Methods
    private fun onCheckCoverageClick() {
        // When this returns false, nothing starts here; a later permission result calls this
        // method again through the callbacks above.
        if (PermissionHelper.requestMissingFromFragment(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            VirginApp.getFlowSession().start(requireContext())
        }
    }

    /**
     * Shown in the child fragment manager, so the dialog is tied to this fragment's lifecycle.
     */
    fun onNeverAskAgainLocationPermission() {
        LocationPermissionDeniedDialogFragment.newInstance()
            .show(childFragmentManager, LocationPermissionDeniedDialogFragment.TAG)
    }
    // endregion
}

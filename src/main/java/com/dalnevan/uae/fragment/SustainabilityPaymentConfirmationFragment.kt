/*
 * Shows the confirmation screen after a sustainability payment. Its close button finishes the host
 * activity, and it gives the base class the help link slug "sustainability".
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentSustainabilityPaymentConfirmationBinding
import com.dalnevan.uae.util.AnalyticsTracker

class SustainabilityPaymentConfirmationFragment : BaseBindingFragment<FragmentSustainabilityPaymentConfirmationBinding>() {

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentSustainabilityPaymentConfirmationBinding
        get() = FragmentSustainabilityPaymentConfirmationBinding::inflate

    override val helpLinkSlug: String
        get() = "sustainability"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged in onResume, so it is recorded again each time the screen
        // returns to the foreground, not only the first time.
        AnalyticsTracker.trackScreenView("28.3_Sustainability_Payment_Success")
    }
}

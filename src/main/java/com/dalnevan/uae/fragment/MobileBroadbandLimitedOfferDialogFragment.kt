/*
 * Inflates the limited-offer layout and wires its close button to dismiss; it keeps no state and
 * takes no arguments.
 */
package com.dalnevan.uae.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.dalnevan.uae.databinding.DialogMobileBroadbandLimitedOfferBinding

/** The mobile broadband limited-offer popup; its close button dismisses it. */
class MobileBroadbandLimitedOfferDialogFragment : BaseBindingDialogFragment<DialogMobileBroadbandLimitedOfferBinding>() {

    /**
     * Only a factory lives in the companion; no TAG constant is declared.
     */
    companion object {
        @JvmStatic
        fun newInstance(): MobileBroadbandLimitedOfferDialogFragment = MobileBroadbandLimitedOfferDialogFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMobileBroadbandLimitedOfferBinding get() =
        DialogMobileBroadbandLimitedOfferBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button is the only control wired.
        binding.closeButton.setOnClickListener { dismiss() }
    }
}

/*
 * Inflates the location-info layout and wires its close button to dismiss; no state or arguments
 * are kept.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.DialogMobileBroadbandLocationInfoBinding

/** Explains why the broadband location is needed; its close button dismisses it. */
class MobileBroadbandLocationInfoDialogFragment : BaseBindingDialogFragment<DialogMobileBroadbandLocationInfoBinding>() {

    companion object {
        /**
         * The simple class name, not the qualified one, serves as the fragment tag.
         */
        @JvmField
        val TAG: String = MobileBroadbandLocationInfoDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): MobileBroadbandLocationInfoDialogFragment = MobileBroadbandLocationInfoDialogFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMobileBroadbandLocationInfoBinding get() =
        DialogMobileBroadbandLocationInfoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing only dismisses; nothing is reported back to the caller.
        binding.closeButton.setOnClickListener { dismiss() }
    }
}

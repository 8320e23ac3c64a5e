/*
 * Shows a carbon offsetting information dialog whose two buttons both close it. It takes no
 * arguments and reports nothing back to its caller.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.FragmentDialogCarbonOffsettingBinding

class SustainabilityCarbonOffsettingDialog :
    BaseBindingDialogFragment<FragmentDialogCarbonOffsettingBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogCarbonOffsettingBinding
        get() = FragmentDialogCarbonOffsettingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            gotItButton.setOnClickListener {
                // The ?. call skips the dismiss when the fragment currently holds no dialog.
                dialog?.dismiss()
            }

            dismissButton.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }
}

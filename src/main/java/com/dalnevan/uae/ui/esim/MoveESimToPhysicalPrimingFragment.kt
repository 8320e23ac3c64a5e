/*
 * Shows two acknowledgement checkboxes that gate a continue button, which navigates to the eSIM
 * deactivation screen. onViewCreated installs the listeners once through setupViews. Each checkbox
 * change then re-evaluates the button.
 */
package com.dalnevan.uae.ui.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.databinding.MoveESimToPhysicalPrimingFragmentBinding
import com.dalnevan.uae.fragment.BaseBindingFragment

class MoveESimToPhysicalPrimingFragment :
    BaseBindingFragment<MoveESimToPhysicalPrimingFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MoveESimToPhysicalPrimingFragmentBinding
        get() = MoveESimToPhysicalPrimingFragmentBinding::inflate

    /**
     * Runs only from the checkbox listeners, so the button's state before the first tick comes
     * from the layout.
     */
    private fun adjustContinueButton() {
        binding.continueButton.isEnabled =
            binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked
    }

    private fun setupViews() {
        binding.firstCheckBox.setOnCheckedChangeListener { _, _ ->
            adjustContinueButton()
        }

        binding.secondCheckBox.setOnCheckedChangeListener { _, _ ->
            adjustContinueButton()
        }

        // No extra checks happen here. The button can only be tapped while enabled, which requires
        // both boxes to be ticked.
        binding.continueButton.setOnClickListener {
            findNavController().navigate(
                MoveESimToPhysicalPrimingFragmentDirections.toDeactivateESimFragment()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
}

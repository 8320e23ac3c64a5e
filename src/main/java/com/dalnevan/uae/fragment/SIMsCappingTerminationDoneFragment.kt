/*
 * Shows the final message of the SIM capping termination step, choosing its text and what the done
 * button does from the isIdUpdate navigation argument. In the ID update flow, done hands control
 * back to the ID update flow manager. Otherwise it closes the activity and marks SIM capping
 * handled.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSimsCappingTerminationDoneBinding
import idupdate.IdUpdateFlowManager

class SIMsCappingTerminationDoneFragment :
    BaseBindingFragment<FragmentSimsCappingTerminationDoneBinding>() {

    private val args: SIMsCappingTerminationDoneFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimsCappingTerminationDoneBinding get() {
        return FragmentSimsCappingTerminationDoneBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.isIdUpdate) {
            binding.messageText.text =
                getString(R.string.s18_17_5_SIMLimit_Terminated_Label_BodyPrimary)
        } else {
            binding.messageText.text =
                getString(R.string.s18_17_5_SIMLimit_Terminated_Label_Body)
        }
        binding.doneButton.setOnClickListener {
            if (args.isIdUpdate) {
                IdUpdateFlowManager.getInstance().proceed(activity)
            } else {
                activity?.finish()
                // Calling finish only schedules the activity to close, so this line still runs
                // after it.
                VirginApp.getInstance().markSimCappingHandled()
            }
        }
    }

}

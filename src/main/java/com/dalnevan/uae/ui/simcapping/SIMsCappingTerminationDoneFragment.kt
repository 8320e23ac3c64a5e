/*
 * Shows the closing screen after SIMs are terminated. The navigation argument
 * isCurrentAccountIncluded decides both the body text and what the close button does. When it is
 * true, the app is restarted through NavigationManager. Otherwise the activity is finished and the
 * account info is reloaded.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSimsCappingTerminationDoneBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import app.payment2.NavigationManager

class SIMsCappingTerminationDoneFragment : BaseBindingFragment<FragmentSimsCappingTerminationDoneBinding>() {

    /**
     * Both the label choice and the close handling read the same isCurrentAccountIncluded flag, so
     * the two always agree.
     */
    val args: TerminationDoneFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimsCappingTerminationDoneBinding
        get() = FragmentSimsCappingTerminationDoneBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pick the body text by whether the current account was included
        if (args.isCurrentAccountIncluded) {
            binding.bodyLabel.text = getString(R.string.s18_17_5_SIMLimit_Terminated_Label_BodyPrimary)
        } else {
            binding.bodyLabel.text = getString(R.string.s18_17_5_SIMLimit_Terminated_Label_Body)
        }

        binding.closeButton.setOnClickListener {
            if (args.isCurrentAccountIncluded) {
                // if currentAccount is deleted
                NavigationManager.getInstance().restart(activity)
            } else {
                activity?.finish()
                // Reloading account info matches the false-alarm path in the overlay, so the
                // account data reflects the result of the flow.
                VirginApp.getInstance().loadAccountInfo()
            }
        }
    }
}

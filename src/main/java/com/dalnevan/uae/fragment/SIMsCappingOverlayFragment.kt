/*
 * Shows an overlay that loads SIM capping details through the activity-scoped view model and then
 * decides where the user goes next. After a successful load, continue either opens the capping
 * screen with the loaded details or shows a false-alarm dialog when the SIM count is within the
 * limit. Two fragment arguments steer it: one hides the close controls on the ID update screen,
 * and the other skips the comparison and navigates as soon as details arrive.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiResponse
import com.dalnevan.uae.databinding.FragmentSimsCappingOverlayBinding
import com.dalnevan.uae.model.SIMsCappingDetails
import com.dalnevan.uae.util.DialogUtils
import simcapping.SIMsCappingViewModel

class SIMsCappingOverlayFragment : BaseBindingFragment<FragmentSimsCappingOverlayBinding>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this view model
     * and its capping data.
     */
    private val viewModel: SIMsCappingViewModel by activityViewModels()
    /**
     * Set only in the observer's success branch; reading it earlier throws, which is why continue
     * starts disabled.
     */
    private lateinit var data: SIMsCappingDetails

    private fun moveToNextScreen() {
        // The comparison is strictly greater: 5 SIMs with a limit of 3 goes on to the capping
        // screen, while 3 SIMs with a limit of 3 counts as a false alarm.
        if (data.simDetails.size > data.cappingLimit) {
            findNavController().navigate(
                SIMsCappingOverlayFragmentDirections.actionSimsCapping(data)
            )
        } else {
            //false alarm
            GenericDialogFragment.newInstance(
                getString(R.string.s18_17_1_SIMLimit_Overview_FalseAlarm_Label_Title),
                getString(R.string.s18_17_1_SIMLimit_Overview_FalseAlarm_Label_Body),
                getString(R.string.s18_17_1_SIMLimit_Overview_FalseAlarm_Button_Great),
                {
                    //once user clicks on great, close the screen
                    activity?.finish()
                }, "", null
            ).setLayout(R.layout.fragment_dialog_sim_capping_false_alarm)//set custom layout
                .setGravity(Gravity.BOTTOM)//show from bottom
                .setMargin(16f)
                .show(childFragmentManager, GenericDialogFragment.TAG)
            // Runs right after the dialog is shown, so capping counts as handled before the user
            // taps the dialog's button.
            VirginApp.getInstance().markSimCappingHandled()
        }
    }

    //hide the close button on the ID update screen
    private fun setupUIHandler() {

        // The !! throws if the fragment has no arguments at all, while a missing key reads as
        // false.
        val isIdUpdate = arguments?.getBoolean("EXTRA_IS_ID_UPDATE_SCREEN")!!
        if (isIdUpdate) {
            binding.closeButton.visibility = View.GONE
        }
        // Must be set before setupViewModel, because the observer reads it to decide whether to
        // navigate straight away.
        skipSimLimitCheck = arguments?.getBoolean("EXTRA_SKIP_LIMIT_CHECK")!!
        setupViewModel()

        binding.closeButton.setOnClickListener {
            activity?.finish()
        }

        binding.continueButton.setOnClickListener {
            moveToNextScreen()
        }


    }

    private fun setupViewModel() {
        // Stays disabled until details load, so moveToNextScreen never reads data before it is
        // set; on any non-success status it remains disabled.
        binding.continueButton.isEnabled = false
        //show progress
        val dialog = DialogUtils.createProgressDialog(
            requireContext(),
            getString(R.string._loading),
            getString(R.string._please_wait)
        )
        dialog.show()
        viewModel.getCappingDetails().observe(viewLifecycleOwner) {
            when (it.status) {
                ApiResponse.Status.SUCCESS -> {
                    dialog.hide()
                    // Assumes a successful response always carries data; a null body throws here.
                    data = it.data!!
                    // Skips the count-versus-limit check and opens the capping screen without
                    // waiting for continue.
                    if (skipSimLimitCheck) {
                        findNavController().navigate(
                            SIMsCappingOverlayFragmentDirections.actionSimsCapping(data)
                        )
                    }
                    binding.continueButton.isEnabled = true
                }
                else -> {
                    //hide progress
                    dialog.hide()
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimsCappingOverlayBinding get() {
        return FragmentSimsCappingOverlayBinding::inflate
    }

    /**
     * Read only after setupUIHandler has copied the argument into it.
     */
    private var skipSimLimitCheck = false
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Uses the same argument as setupUIHandler: the ID update screen gets no menu, and other
        // screens get the list menu whose close item is handled below.
        val isIdUpdate = arguments?.getBoolean("EXTRA_IS_ID_UPDATE_SCREEN")!!
        if (isIdUpdate) {
            //no need to inflate menu for id update screen
            super.onCreateOptionsMenu(menu, inflater)
        } else {
            inflater.inflate(R.menu.menu_sims_list, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item ends the whole host activity, the same as the close button.
        return if (item.itemId == R.id.closeAction) {
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIHandler()
    }
}

/*
 * Asks the view model for SIM capping details when the view is set up, and handles each successful
 * result in onGetCappingDetails. The check-list button then either opens SIM termination with the
 * details or shows a false-alarm dialog at the bottom of the screen. Two boolean arguments shape
 * the screen: EXTRA_IS_ID_UPDATE_SCREEN hides the skip button and the close menu, and
 * EXTRA_SKIP_LIMIT_CHECK makes the screen navigate straight on as soon as details arrive.
 */
package com.dalnevan.uae.ui.simcapping

import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentSimsCappingOverlayBinding
import com.dalnevan.uae.fragment.GenericDialogFragment
import com.dalnevan.uae.model.SIMsCappingDetails
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.observeFlow
import extensions.onClick

@AndroidEntryPoint
class SIMsCappingOverlayFragment : ViewModelFragment<FragmentSimsCappingOverlayBinding, SIMsCappingViewModel>() {

    override val viewModel: SIMsCappingViewModel by viewModels()

    /**
     * Read lazily on first use, so it comes from the arguments the fragment already holds; a
     * missing bundle or key yields false.
     */
    private val skipSimLimitCheck: Boolean by lazy {
        arguments?.getBoolean("EXTRA_SKIP_LIMIT_CHECK", false) ?: false
    }

    override fun setupView() {
        val isIdUpdateList = arguments?.getBoolean("EXTRA_IS_ID_UPDATE_SCREEN") ?: false
        if (isIdUpdateList) {
            binding.skipButton.visibility = View.GONE
        }
        viewModel.requestSIMsCappingDetails()
    }

    /**
     * On the ID-update screen the default menu is kept, so the close action from menu_sims_list is
     * not added.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val isIdUpdateList = arguments?.getBoolean("EXTRA_IS_ID_UPDATE_SCREEN")!!
        if (isIdUpdateList)
            super.onCreateOptionsMenu(menu, inflater)
        else
            inflater.inflate(R.menu.menu_sims_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.closeAction) {
            // Close finishes the whole hosting activity rather than popping the navigation back
            // stack.
            activity?.finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun subscribeUI() {
        observeFlow(viewModel.details, onSuccess = ::onGetCappingDetails)
    }

    override fun setupListeners() {
        onClick(binding.skipButton) {
            activity?.finish()
        }

        onClick(binding.checkMyListButton) {
            moveToNextScreen()
        }

    }

    private fun moveToNextScreen() {
        val cappingDetails = viewModel.currentDetails
        // Termination is needed only when the SIM count is strictly greater than the limit. For
        // example, 6 SIMs with a limit of 5 navigates on, while 5 SIMs with a limit of 5 shows the
        // false alarm. Null details, before any have arrived, also take the false-alarm branch.
        if (cappingDetails != null && cappingDetails.simDetails.size > cappingDetails.cappingLimit) {
            findNavController().navigate(SimCappingOverlayFragmentDirections.actionSimCappingOverlayToSIMTermination(cappingDetails))
        } else {
            val title = getString(R.string.s18_17_1_SIMLimit_Overview_FalseAlarm_Label_Title)
            val message = getString(R.string.s18_17_1_SIMLimit_Overview_FalseAlarm_Label_Body)
            val button =
                getString(R.string.s18_17_1_SIMLimit_Overview_FalseAlarm_Button_Great)

            GenericDialogFragment.newInstance(title, message, button, { activity?.finish() }, "", null)
                .setLayout(R.layout.fragment_dialog_sim_capping_false_alarm)
                .setGravity(Gravity.BOTTOM)
                .setMargin(16f)
                .show(childFragmentManager, GenericDialogFragment.TAG)

            // Fetch login profile for false alarm case
            VirginApp.getInstance().loadAccountInfo()
        }
    }

    /**
     * Runs for each successful emission. When the skip flag is set it navigates to termination
     * with these details without comparing the count to the limit.
     */
    private fun onGetCappingDetails(cappingDetails: SIMsCappingDetails) {
        binding.checkMyListButton.isEnabled = true
        if (skipSimLimitCheck) {
            findNavController().navigate(SimCappingOverlayFragmentDirections.actionSimCappingOverlayToSIMTermination(cappingDetails))
        }
    }
}

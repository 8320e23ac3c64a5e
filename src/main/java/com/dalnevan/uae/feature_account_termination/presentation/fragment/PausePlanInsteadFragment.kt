/*
 * Shows an offer screen whose description is filled from the activity-scoped view model, and wires
 * its two buttons only after `uiState` stops loading. The pause button opens `PausePlanActivity`
 * and finishes the host. The close button either opens a termination-options dialog or navigates
 * straight to the termination route. Each dialog choice navigates and sets the view model's
 * select-all flag. When the `onlyTerminationPopup` argument is set, the dialog opens at once over
 * an overlay, and closing it finishes the activity.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.PausePlanActivity
import com.dalnevan.uae.databinding.FragmnetPausePlanInsteadBinding
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.fragment.TerminationOptionsDialogFragment
import com.dalnevan.uae.util.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PausePlanInsteadFragment : Hilt_PausePlanInsteadFragment() {

    lateinit var binding: FragmnetPausePlanInsteadBinding
    /**
     * Because this is scoped to the activity, fragments reached through `navController` in the
     * same activity share this instance, including the select-all flag set below.
     */
    internal val viewModel: TalviRexViewModel by activityViewModels()

    private lateinit var navController: NavController
    private val safeArgs: PausePlanInsteadFragmentArgs by navArgs()


    override fun getContentResource() = R.layout.fragmnet_pause_plan_instead

    /**
     * Back always finishes the whole host activity rather than moving to an earlier screen.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmnetPausePlanInsteadBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The string resource receives two format arguments: the literal "10" and the view model's
        // formatted number.
        val desc = getString(R.string.s12_22_1_TerminationOfferPause_Label_Body, "10", viewModel.getFormattedNumber())
        ViewUtils2.setIconText(requireActivity(), desc, binding.descLabel)
        // `launchWhenStarted` pauses collection while the view is below STARTED. `collectLatest`
        // drops an unfinished block when a new state arrives, and every non-loading emission sets
        // the listeners again, replacing the earlier ones.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collectLatest {
                // Buttons are only wired up once the state has finished loading
                if (it.isLoading) return@collectLatest

                binding.closeAccountButton.setOnClickListener {
                    startCloseAccountFlow()
                }
                binding.pausePlanButton.setOnClickListener {
                    startPausePlanFlow()
                    viewModel.logEvent(
                        "12.22_offerPause_plan_clicked",
                        binding.pausePlanButton.text.toString()
                    )
                }
            }
        }
        // In popup-only mode the overlay covers the offer content and the dialog appears without
        // any button press.
        if (safeArgs.onlyTerminationPopup) {
            binding.overlayContainer.visibility = View.VISIBLE
            showTerminationPopup()
        } else binding.overlayContainer.visibility = View.GONE
    }

    internal fun startCloseAccountFlow() {
        // The dialog appears only when both flags are true. Otherwise the app navigates directly,
        // and only that branch logs the close-account event.
        if (viewModel.uiState.value.isZalveTix && viewModel.uiState.value.isPrimaryNumber) {
            showTerminationPopup()
        } else {
            navController.navigate(NewPrimaryAccountDirections.toWhenTerminateMyAccount())
            viewModel.logEvent(
                "12.22_offerPause_close_account_clicked",
                binding.closeAccountButton.text.toString()
            )
        }
    }

    private fun showTerminationPopup() {
        TerminationOptionsDialogFragment.Builder()
            .withTerminatePrimaryNumberListener(object : TerminationOptionsDialogFragment.OptionsListener {
                override fun onClick(dialog: TerminationOptionsDialogFragment) {
                    dialog.dismiss()
                    // For example, zero sub-accounts and zero merged accounts lead straight to
                    // termination with select-all off. One or more of either leads to choosing a
                    // new primary account with select-all on.
                    if (viewModel.uiState.value.subAccounts.isEmpty() && viewModel.uiState.value.mergedAccounts.isEmpty()) {
                        navController.navigate(NewPrimaryAccountDirections.toWhenTerminateMyAccount())
                        viewModel.setSelectAllEnabled(false)
                    } else {
                        navController.navigate(NewPrimaryAccountDirections.toNewPrimaryAccountFragment())
                        viewModel.setSelectAllEnabled(true)
                    }
                }
            })
            .withTerminateAllNumbersListener(object : TerminationOptionsDialogFragment.OptionsListener {
                override fun onClick(dialog: TerminationOptionsDialogFragment) {
                    dialog.dismiss()
                    navController.navigate(NewPrimaryAccountDirections.toWhenTerminateMyAccount())
                    viewModel.setSelectAllEnabled(false)
                }
            })
            .withCloseListener(object : TerminationOptionsDialogFragment.OptionsListener {
                // Outside popup-only mode nothing happens here, so the offer screen stays usable.
                override fun onClick(dialog: TerminationOptionsDialogFragment) {
                    if (safeArgs.onlyTerminationPopup) activity?.finish()
                }
            })
            .build()
            .apply {
                // Using the child manager ties the dialog to this fragment rather than to the
                // activity.
                val manager = this@PausePlanInsteadFragment.childFragmentManager
                bring(manager)
            }

    }

    internal fun startPausePlanFlow() {
        startActivity(Intent(requireActivity(), PausePlanActivity::class.java))
        // Finishing the host means leaving `PausePlanActivity` does not return to this offer.
        requireActivity().finish()
    }

    /**
     * Shows the action bar again when this screen stops. The cast requires the host to be an
     * `AppCompatActivity`.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }
}

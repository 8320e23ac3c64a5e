/*
 * Lets the user choose between ending the account at once or at the next renewal, then moves on to
 * confirmation. The choice lives in isImmediateTermination. The two option clicks set it, and
 * updateUI turns it into checked buttons and backgrounds while logging an analytics event for the
 * selection. Two flows from the shared view model fill in the scheduled option: plan state
 * supplies the renewal date for its note, and account info picks a primary or non-primary title.
 * On continue, the choice is handed to the view model before navigating to confirmation.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentWhenTerminateMyAccountBinding
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.util.FormatUtils as DateFormatter
import com.dalnevan.uae.util.ViewUtils2 as IconSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class WhenToCloseMyAccountFragment :
    BaseNavigationVmWithViewFragment<FragmentWhenTerminateMyAccountBinding>() {

    /**
     * Assigned in onCreateView and used by every listener and collector, so nothing may touch it
     * before the view exists. The private setter keeps other classes from replacing it.
     */
    lateinit var binding: FragmentWhenTerminateMyAccountBinding
        private set

    /**
     * Activity-scoped, so the other termination screens share this instance and the choice stored
     * in proceed.
     */
    private val viewModel: TalviRexViewModel by activityViewModels()
    private lateinit var navController: NavController
    /**
     * False means scheduled termination, which is also the selection painted when onViewCreated
     * first calls updateUI.
     */
    var isImmediateTermination: Boolean = false

    override fun getContentResource(): Int = R.layout.fragment_when_terminate_my_account

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWhenTerminateMyAccountBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        setupToolbar()

        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getPlanState().collectLatest { planState ->
                planState.takeIf { it.isNotLoading() }?.let {
                    val scheduledBody = getString(
                        R.string.s2_16_Termination_Options_Label_Scheduled_Body,
                        DateFormatter.formatDateDotted(it.nextRenewalInfo?.nextPaymentDate)
                    )
                    IconSet.setFormattedText(requireActivity(), scheduledBody, binding.scheduledTerminationNoteLabel)
                }
            }
        }

        // updateUI logs whatever this title label holds at that moment. The first call runs before
        // this flow can emit, so it logs the layout's initial text.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getUiState().collectLatest { accountInfo ->
                binding.scheduledOptionTitleLabel.text = if (accountInfo.isPrimaryNumber) {
                    getString(R.string.s2_16_Termination_Options_Label_Scheduled_Primary_Title)
                } else {
                    getString(R.string.s2_16_Termination_Options_Label_Scheduled_Non_Primary_Title)
                }
            }
        }

        // Tapping an already-selected option still re-renders and logs the event again.
        binding.scheduledOptionLayout.setOnClickListener {
            isImmediateTermination = false
            updateUI()
        }

        binding.immediateOptionLayout.setOnClickListener {
            isImmediateTermination = true
            updateUI()
        }

        binding.continueButton.setOnClickListener {
            proceed()
        }

        // Paints the default scheduled selection and logs one scheduled event each time the view
        // is created.
        updateUI()
    }

    private fun setupToolbar() {
        // The cast requires an AppCompatActivity host. Clearing the title and subtitle leaves the
        // action bar blank on this screen.
        val appCompatActivity: AppCompatActivity = requireActivity() as AppCompatActivity
        if (appCompatActivity.supportActionBar != null) {
            appCompatActivity.supportActionBar?.title = null
            appCompatActivity.supportActionBar?.subtitle = null
        }
    }

    /**
     * Each branch sets both options explicitly, so exactly one is checked and highlighted.
     */
    private fun updateUI() {
        if (isImmediateTermination) {
            binding.immediateOptionLayout.setBackgroundResource(R.drawable.bg_termination_option_selected)
            binding.immediateOptionButton.isChecked = true

            binding.scheduledOptionLayout.setBackgroundResource(R.drawable.bg_termination_option_unselected)
            binding.scheduledOptionButton.isChecked = false

            viewModel.logEvent(
                "2.16_account_termination_requested_immediately",
                binding.immediateOptionTitleLabel.text.toString()
            )
        } else {
            binding.immediateOptionLayout.setBackgroundResource(R.drawable.bg_termination_option_unselected)
            binding.immediateOptionButton.isChecked = false

            binding.scheduledOptionLayout.setBackgroundResource(R.drawable.bg_termination_option_selected)
            binding.scheduledOptionButton.isChecked = true

            viewModel.logEvent(
                "2.16_account_termination_requested_scheduled",
                binding.scheduledOptionTitleLabel.text.toString()
            )
        }
    }

    private fun proceed() {
        // Sets the flag in the shared view model before navigating, so it is stored by the time
        // the confirmation screen opens.
        viewModel.setTermsAccepted(isImmediateTermination)
        navController.navigate(ConfirmTerminationDirections.toConfirmTerminationFragment())
    }
}

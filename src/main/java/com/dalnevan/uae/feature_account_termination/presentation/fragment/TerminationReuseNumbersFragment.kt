/*
 * Shows which phone numbers can be reused after an account is terminated, and lets the user
 * confirm or cancel. On view creation it requests the RELEASE_NUMBER consent and collects the
 * shared view model's UI state into terminationFlowState, rebuilding the views each time a
 * non-loading state arrives. setupViews then builds a selectable list from the number state,
 * filtered by whether the selected SIM is primary. Confirm submits the selection and watches for
 * the exit state, while cancel leaves through exit, which picks home navigation or a closing
 * dialog.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import sim.ui.ReuseNumbersAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentReuseNumberBinding
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.fragment.SuccessfullyTerminationDialog
import com.dalnevan.uae.fragment.TerminationFragmentDialog
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.PlanCache
import com.dalnevan.uae.util.PrefsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.payment2.NavigationManager
import app.state.NewPrimaryAccountState as NumberState
import app.termination.TerminationFlowState

@AndroidEntryPoint
class TerminationReuseNumbersFragment : Hilt_TerminationReuseNumbersFragment() {

    /**
     * Assigned in onCreateView, so views must not be touched before that call.
     */
    internal lateinit var binding: FragmentReuseNumberBinding
    /**
     * Stays null until a non-loading consent state arrives, then holds its consent details.
     */
    private var consentDetails: ConsentDetails? = null

    /**
     * Scoped to the activity, so this state is shared with any other fragment of the same activity
     * that uses activityViewModels.
     */
    internal val viewModel: TalviRexViewModel by activityViewModels()

    private lateinit var navController: NavController
    /**
     * Starts as a default state and is replaced by each non-loading uiState emission; setupViews
     * and exit read whatever was stored last.
     */
    private var terminationFlowState = TerminationFlowState()

    override fun getContentResource(): Int = R.layout.fragment_reuse_number

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReuseNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first display.
        AnalyticsTracker.trackScreenView("2.5.1_Account_closed_reuseNumber")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // launchWhenStarted holds the request until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.fetchConsent(ConsentType.RELEASE_NUMBER)
        }

        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collectLatest {
                // Loading emissions are skipped so the title and list are never built from an
                // unfinished state.
                if (!it.isLoading) {
                    terminationFlowState = it
                    setupViews()
                }
            }

            viewModel.fetchConsentState.collectLatest {
                if (!it.isLoading) {
                    consentDetails = it.consentDetails
                }
            }
        }
    }

    /**
     * Returning true consumes the back press, so the user cannot navigate back from this screen.
     */
    override fun onBackPressed(): Boolean {
        // Prevent the user from manually going back
        return true
    }

    /**
     * Assumes a ReuseNumbersAdapter is already attached. The button is enabled only while at least
     * one row has isSelected set.
     */
    private fun adjustConfimationButton() {
        val adapter = binding.recycler.adapter as ReuseNumbersAdapter
        val anySelected = adapter.getSelectedItems().any { it.isSelected }
        binding.confirmButton.isEnabled = anySelected
    }

    private fun setupViews() {
        // A scheduled termination shows the plan renewal date in the title, formatted by
        // formatDateDotted.
        if (terminationFlowState.isImmediateTermination)
            binding.titleLabel.text =
                getString(R.string.s2_5_ReuseNumbers_Label_Title_Immediate)
        else
            binding.titleLabel.text =
                getString(
                    R.string.s2_5_ReuseNumbers_Label_Title_Scheduled,
                    FormatUtils.formatDateDotted(PlanCache.getRenewalDate())
                )

        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.setHasFixedSize(true)

        lifecycleScope.launchWhenStarted {
            // The adapter is rebuilt on each non-loading number state. Each row click flips that
            // item's isSelected flag and re-checks the confirm button.
            viewModel.numberState.collectLatest { state: NumberState ->
                if (state.isLoading) return@collectLatest

                // If primary account
                if (terminationFlowState.selectedSim?.isPrimaryAccount!!
                    || terminationFlowState.selectedSim?.accountType == AccountLinkType.PRIMARY) {
                    val adapter = terminationFlowState.simDetails?.getSIMDetailsList()
                        ?.let { simDetails ->
                            val filteredList = if (state.terminatePrimaryNumberOnly) {
                                simDetails.filter { it.isPrimaryAccount }
                            } else simDetails

                            ReuseNumbersAdapter(filteredList) {
                                it.isSelected = !it.isSelected
                                adjustConfimationButton()
                            }
                        }
                    // If simDetails is null the adapter is null, and the list shows nothing.
                    binding.recycler.adapter = adapter
                } else { // otherwise only list the selected number
                    // A non-primary SIM lists only the entries whose account number matches the
                    // selected SIM.
                    val adapter =  terminationFlowState.simDetails?.getSIMDetailsList()
                        ?.filter {
                            it.accountNumber == terminationFlowState.selectedSim?.accountNumber }
                        ?.let {
                            ReuseNumbersAdapter(it) { item ->
                                item.isSelected = !item.isSelected
                                adjustConfimationButton()
                            }
                        }
                    binding.recycler.adapter = adapter
                }
            }
        }

        // Two coroutines start here: the submission runs at once, and exit-state observation waits
        // until the fragment is started.
        binding.confirmButton.setOnClickListener {
            lifecycleScope.launch {
                submitReuseNumbers()
            }
            lifecycleScope.launchWhenStarted {
                observeExitState()
            }
        }
        binding.cancelButton.setOnClickListener {
            exit()
        }
    }

    internal fun exit() {
        // The flag is written before either exit path runs, so it is set whichever path is taken.
        PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_SHOULD_SHOW_TERMINATION_SERVEY", true).apply()

        // A primary number terminated immediately or on PAYG goes straight home; every other case
        // shows the termination dialog first.
        if (terminationFlowState.isPrimaryNumber &&
            (terminationFlowState.isImmediateTermination || terminationFlowState.isPAYG)) {
            NavigationManager.getInstance().openHome(requireActivity())
        } else {
            TerminationFragmentDialog.newInstance {
                it.dismiss()
                // CLEAR_TOP reuses an existing home activity and removes the activities above it,
                // and finishing this activity removes it from the back stack.
                val intent = Intent(requireActivity(), UDSHomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                activity?.finish()

            }.show(childFragmentManager, SuccessfullyTerminationDialog.TAG)
        }
    }
}

/*
 * Drives the account termination confirmation screen. The user toggles checkbox rows until the
 * confirm button enables. Confirming launches a verification activity, and only a RESULT_OK return
 * shows a progress dialog and asks the shared view model to terminate. onViewCreated starts two
 * collectors. One renders balance updates through BalanceStateEmitter. The other combines
 * termination events with number state to toggle the progress dialog, show errors, store a session
 * id and navigate to the reuse-numbers screen.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import extensions.clickWithDelay
import app.state.SimItem as SimTreeItem
import app.termination.TerminationFlowState
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.databinding.FragmnetTalviRexConfirmBinding
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import sim.ui.SimDetailsAdapter

@AndroidEntryPoint
class TerminationConfirmationFragment : Hilt_TerminationConfirmationFragment() {

    /**
     * Public so that BalanceStateEmitter can update the views; it is assigned in onCreateView.
     */
    lateinit var binding: FragmnetTalviRexConfirmBinding
    @Inject
    lateinit var terminationFlowState: TerminationFlowState
    /**
     * Scoped to the activity, so its state is shared with the other fragments of the same
     * activity.
     */
    private val viewModel: TalviRexViewModel by activityViewModels()
    override val contentResource: Int
        get() = R.layout.fragmnet_account_termination_confirm
    private lateinit var navController: NavController
    /**
     * Registered as a property initializer, as the Activity Result API requires registration
     * before the fragment starts; only a RESULT_OK return triggers termination.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                terminate()
            }
        }
    /**
     * Assigned only in terminate(), which runs once the user has passed verification.
     */
    private lateinit var progress: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmnetTalviRexConfirmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        collectFlow()
        setupToolbar()
        updateUI()
    }

    private fun updateUI() {
        // Each row toggles its own checkbox and then re-evaluates the confirm button.
        binding.firstPoint.setOnClickListener {
            binding.checkbox1.isChecked = !binding.checkbox1.isChecked
            adjustContinueButton()
        }

        binding.secondPoint.setOnClickListener {
            binding.checkbox2.isChecked = !binding.checkbox2.isChecked
            adjustContinueButton()
        }

        binding.thirdPoint.setOnClickListener {
            binding.checkbox3.isChecked = !binding.checkbox3.isChecked
            adjustContinueButton()
        }

        binding.confirmButton.setOnClickListener {
            val intent = Intent(requireActivity(), SensitiveTransactionActivity::class.java)
            startForResult.launch(intent)
            // Logged with the button's text as soon as verification is launched, whatever its
            // result.
            viewModel.logEvent("2.22_account_termination_confirmed", binding.confirmButton.text.toString())
        }

        clickWithDelay(binding.moreInfoButton) {
            DeepLinkNavigator.openHelpCenterSlug(requireActivity(), "refund-remaining-wallet-credit")
        }
    }

    private fun adjustContinueButton() {
        // Primary numbers need all three checkboxes; other numbers need only the first two, so
        // checkbox3 is ignored. For example, checkbox1 and checkbox2 ticked with isPrimaryNumber
        // false enables the button.
        binding.confirmButton.isEnabled = if (terminationFlowState.isPrimaryNumber) {
            binding.checkbox1.isChecked && binding.checkbox2.isChecked && binding.checkbox3.isChecked
        } else {
            binding.checkbox1.isChecked && binding.checkbox2.isChecked
        }
    }

    private fun collectFlow() {
        // The fetch is requested before collection starts. collectLatest abandons rendering of a
        // stale state when a newer one arrives, and launchWhenStarted pauses collection while the
        // view is below STARTED.
        viewModel.fetchCurrentBalance()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.currentBalance.collectLatest { balanceState ->
                BalanceStateEmitter(this@TerminationConfirmationFragment, terminationFlowState).emit(balanceState)
            }
        }

        // The block re-runs whenever either flow emits, using the latest value of the other.
        combine(
            viewModel.events,
            viewModel.numberState
        ) { events, numberState ->
            if (events.error != null) {
                progress.hide()
                DialogFactory.errorDialogFor(requireActivity(), events.error)
            }

            if (events.isLoading) {
                progress.show()
            } else {
                progress.hide()
                // A session id is stored only for immediate terminations that carry one.
                if (events.isImmediateTermination) {
                    events.onTimeSessionID?.let {
                        SessionManager.setSessionId(it)
                    }
                }
                // Termination finished without an error: continue to the next screen
                if (!events.isLoading && !numberState.isLoading && events.error == null) {
                    startReuseNumbersScreen()
                }

            }

        }.launchIn(lifecycleScope)


    }

    private fun setupRecyclerView(items: List<SimTreeItem>?) {
        items?.let {
            val adapter = SimDetailsAdapter(items)
            binding.numbersList.adapter = adapter
        }
    }

    private fun setupToolbar() {
        // The title and subtitle are cleared only when the hosting activity has an action bar.
        if ((requireActivity() as AppCompatActivity).supportActionBar != null) {
            (requireActivity() as AppCompatActivity).supportActionBar?.title = null
            (requireActivity() as AppCompatActivity).supportActionBar?.subtitle = null
        }
    }

    private fun startReuseNumbersScreen(){
        navController.navigate(ReuseNumbersDirections.toReuseNumbersFragment())
    }
    private fun terminate() {
        // The dialog is created here so that the combined flow has a dialog to show and hide while
        // termination runs.
        progress = ProgressDialogs.showProgressWithTitle(
            requireActivity(),
            getString(R.string._loading),
            getString(R.string._please_wait),
        )
        viewModel.terminate()
    }
}

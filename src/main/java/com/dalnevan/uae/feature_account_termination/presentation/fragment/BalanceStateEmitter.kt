/*
 * Renders each current-balance state into the wallet balance area of the termination confirmation
 * screen. Whether the labels or the spinner show depends on the shared termination flow state's
 * loading flag, not on the emitted value. The text comes from the value's formatted total.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.util.ViewUtils2
import app.state.CurrentBalanceState
import app.termination.TerminationFlowState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A new instance is created for each balance update. It reads the fragment's binding when emit
 * runs, so the fragment's view must already exist.
 */
class BalanceStateEmitter(
    private val fragment: TerminationConfirmationFragment,
    private val terminationFlowState: TerminationFlowState
) : FlowCollector<CurrentBalanceState> {
    override suspend fun emit(value: CurrentBalanceState) {
        val binding = fragment.binding
        // The two labels and the progress spinner are mutually exclusive: while the flow state is
        // loading, only the spinner is visible.
        binding.walletBalanceLabel.visibility = if (terminationFlowState.isLoading) View.GONE else View.VISIBLE
        binding.walletBalanceValueLabel.visibility = if (terminationFlowState.isLoading) View.GONE else View.VISIBLE
        binding.walletBalanceProgress.visibility = if (terminationFlowState.isLoading) View.VISIBLE else View.GONE

        // The formatted total is inserted into the string resource and then converted to styled
        // text before display.
        val remainingBalance = ViewUtils2.toSpanned(fragment.requireActivity(),fragment.getString(
            R.string.s2_22_ConfirmClosure_Label_Balance,
            value.currentBalance.totalPriceFormatted
        ))
        val confirmClosureText = fragment.getString(R.string.s2_22_ConfirmClosure_Label_RemainingBalance)

        binding.walletBalanceLabel.text = confirmClosureText
        binding.walletBalanceValueLabel.text=remainingBalance
        binding.walletBalanceContainer.visibility=View.VISIBLE
    }
}

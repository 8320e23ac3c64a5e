/*
 * Renders each non-loading termination flow state onto the confirmation fragment and records it as
 * the fragment's current state. It builds SIM selection items from the state's SIM list through
 * the fragment's view model, shows them in the recycler view, and then picks consent texts by item
 * count and by whether the number is primary. With a single item it goes on to collect the view
 * model's balance state, handing each value to a BalanceStateEmitter.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.view.View
import com.dalnevan.uae.R
import kotlinx.coroutines.flow.FlowCollector
import app.termination.TerminationFlowState

/**
 * Collector for the confirmation fragment flow state.
 */
internal class ConfirmationFlowCollector(
    private val fragment: TerminationConfirmationFragment
) : FlowCollector<TerminationFlowState> {

    override suspend fun emit(value: TerminationFlowState) {
        // Loading states are ignored, so views and the stored state keep the last non-loading
        // values.
        if (value.isLoading) return

        if (value.isPrimaryNumber) {
            fragment.binding.thirdPoint.visibility = View.VISIBLE
        } else {
            fragment.binding.thirdPoint.visibility = View.GONE
        }

        fragment.terminationFlowState = value

        val viewModel = fragment.viewModel
        val items = viewModel.buildSimSelectionItems(value.simDetails?.sIMDetailsList)

        fragment.setupRecyclerView(items)

        // Only exactly one item uses the single-number texts; zero items, like two or more, takes
        // the family branch.
        if (items.size == 1) {
            fragment.binding.checkBoxTitleLabel1.text =
                fragment.getString(R.string.s2_22_ConfirmClosure_Label_NumberConsent_Single)

            // This call suspends emit for as long as the balance collection runs.
            viewModel.balanceState.collect(
                BalanceStateEmitter(fragment = fragment, flowState = value)
            )
        } else {
            fragment.binding.checkBoxTitleLabel1.text =
                fragment.getString(R.string.s2_22_ConfirmClosure_Label_NumberConsent_Family)

            fragment.binding.walletBalanceContainer.visibility = View.GONE

            if (value.isPrimaryNumber) {

                fragment.binding.checkBoxTitleLabel2.text =
                    fragment.getString(R.string.s2_22_ConfirmClosure_Label_WalletConsent_Family)
                fragment.binding.thirdPoint.visibility = View.VISIBLE
            } else {
                fragment.binding.checkBoxTitleLabel2.text =
                    fragment.getString(R.string.s2_22_ConfirmClosure_Label_WalletConsent_Single)

                fragment.binding.thirdPoint.visibility = View.GONE
            }
        }
    }
}

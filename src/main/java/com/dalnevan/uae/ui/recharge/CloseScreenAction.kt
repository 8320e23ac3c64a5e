/*
 * Renders the recharge success screen for the current amount and closes the recharge flow when it
 * is dismissed.
 */
package com.dalnevan.uae.ui.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class CloseScreenAction(private val viewModel: RechargeViewModel, private val activity: RechargeActivity,
                        private val uiState: State<RechargeViewModel.RechargeUiStatus>
) {
    @Composable
    fun Content() {
        RechargeSuccessScreen(uiState.value.amount,
            { dismissAndFinish() })
    }

    private fun dismissAndFinish() {
        // The confirm intent is sent to the view model before the activity is finished.
        viewModel.handleIntent(RechargeState.Confirm)
        activity.finish()
    }
}

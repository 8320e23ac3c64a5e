/*
 * Starts seven separate coroutines in the given scope, one per view model fetch: preferences, the
 * SIM's extended, static, plan and extra plan details, rewards and unread messages. invoke returns
 * right after launching and waits for none of them.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RefreshLaunchCoroutine constructor(
  private val viewModel: UDSHomeViewModel,
  private val details: SIMDetails
) {
  operator fun invoke(scope: CoroutineScope) {
    scope.launch {
      viewModel.callFetchPreferences()
    }
    scope.launch {
      viewModel.callFetchSIMExtendedDetails(details)
    }
    scope.launch {
      viewModel.callFetchSimStatic(details)
    }
    scope.launch {
      viewModel.callFetchPlanDetails(details)
    }
    scope.launch {
      viewModel.callFetchExtraPlanDetails(details)
    }
    scope.launch {
      viewModel.callFetchRewards()
    }
    scope.launch {
      viewModel.callFetchUnreadMessages()
    }
  }
}

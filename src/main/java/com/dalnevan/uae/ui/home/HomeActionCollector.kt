/*
 * Forwards Dismiss and SelectSim values from any flow to the view model as home actions,
 * rebuilding SelectSim from its sim and ignoring all other values.
 */
package com.dalnevan.uae.ui.home

import kotlinx.coroutines.flow.FlowCollector

private class HomeActionCollector(
    private val viewModel: UDSHomeViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is HomeAction.Dismiss) {
            viewModel.proceed(HomeAction.Dismiss)
        } else if (value is HomeAction.SelectSim) {
            viewModel.proceed(HomeAction.SelectSim(value.sim))
        }
    }
}

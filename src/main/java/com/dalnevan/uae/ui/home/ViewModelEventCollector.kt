/*
 * Collects any values and, whenever one is HomeAction.NoDataActionA, offers that same action to
 * the view model; all other values, null included, are ignored.
 */
package com.dalnevan.uae.ui.home

import kotlinx.coroutines.flow.FlowCollector

class ViewModelEventCollector(val viewModel: HomeViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: Any?) {
        if (event is HomeAction.NoDataActionA) {

            viewModel.offerAction(HomeAction.NoDataActionA)
        }
    }
}

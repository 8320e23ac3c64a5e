/*
 * Invoking it asks the view model to fetch rewards and returns nothing.
 */
package com.dalnevan.uae.ui.home

import kotlinx.coroutines.CoroutineScope

private class FetchNavigationMenuCoroutine constructor(
  private val viewModel: UDSHomeViewModel
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.callFetchRewards()
  }
}

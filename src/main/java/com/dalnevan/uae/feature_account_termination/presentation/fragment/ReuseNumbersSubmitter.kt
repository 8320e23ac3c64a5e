/*
 * Sends the mobile numbers picked in the list to the view model as one comma-joined string.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.text.TextUtils
import sim.ui.ReuseNumbersAdapter

internal suspend fun TerminationReuseNumbersFragment.submitReuseNumbers() {
    // The recycler's adapter must be a ReuseNumbersAdapter or the cast throws; selections "a" and
    // "b" are sent as "a,b".
    viewModel.submitConsent(
        TextUtils.join(",", (binding.recycler.adapter as ReuseNumbersAdapter).getSelectedItems().map { it.mobileNumber2 })
    )
}

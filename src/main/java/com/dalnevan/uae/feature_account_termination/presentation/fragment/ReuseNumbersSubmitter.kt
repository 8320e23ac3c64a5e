package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.text.TextUtils
import adapter.ReuseNumbersAdapter

/**
 * Throws unless the recycler holds a ReuseNumbersAdapter; selected numbers are comma-joined.
 */
internal suspend fun TerminationReuseNumbersFragment.submitReuseNumbers() {
    viewModel.submitConsent(
        TextUtils.join(",", (binding.recycler.adapter as ReuseNumbersAdapter).selectedItems.map { it.mobileNumber2 })
    )
}

package com.dalnevan.uae.feature_account_termination.presentation.fragment

import kotlinx.coroutines.flow.collectLatest

// Leaves the screen as soon as the submit state is no longer loading.
internal suspend fun TerminationReuseNumbersFragment.observeExitState() {
    viewModel.submitConsentState.collectLatest {
        when {
            // Loading emissions do nothing; any other emission exits, whatever it carries.
            it.isLoading -> Unit
            else -> exit()
        }
    }
}

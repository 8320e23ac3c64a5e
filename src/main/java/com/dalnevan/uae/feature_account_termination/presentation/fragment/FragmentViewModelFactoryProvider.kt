package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * The activity's default factory pairs with the activity-scoped store; throws if detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}

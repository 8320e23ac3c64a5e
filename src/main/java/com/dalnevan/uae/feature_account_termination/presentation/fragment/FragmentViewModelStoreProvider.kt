package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * The activity's store, so fragments of one activity share the ViewModel.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}

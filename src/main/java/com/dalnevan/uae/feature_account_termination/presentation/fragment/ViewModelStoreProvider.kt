/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared with the
 * activity.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Store producer — bridges Fragment to activity-scoped VM. */
internal class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

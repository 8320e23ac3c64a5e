package com.dalnevan.uae.ui.number_booking.number_confirmation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Function object providing [ViewModelStore] by requesting [ViewModelStoreOwner] from
 * [ownerLazy] and asking it to get its store.
 */
class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * ownerLazy resolves the owner on first use and reuses it after that.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

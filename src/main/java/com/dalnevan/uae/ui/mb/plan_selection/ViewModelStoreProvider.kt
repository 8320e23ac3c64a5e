package com.dalnevan.uae.ui.mb.plan_selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner held by [owner].
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    (() -> ViewModelStore) {
    /**
     * The first call initializes the lazy owner. Later calls return that same owner's current
     * store.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

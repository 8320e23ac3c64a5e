package com.dalnevan.uae.ui.mb.plan_selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default factory of the owner held by [owner], else the default factory of [fragment].
 */
class FactoryProvider(private val fragment: Fragment,private val owner: Lazy<ViewModelStoreOwner>) :
    (() -> ViewModelProvider.Factory) {
    /**
     * The owner is always resolved first. The fragment's own default factory is used only when the
     * owner has none.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

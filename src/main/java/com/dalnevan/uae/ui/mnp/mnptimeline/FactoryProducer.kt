/*
 * Chooses the ViewModelProvider.Factory for a view model lookup, preferring the owner's default
 * factory over the fragment's own.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class FactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value resolves the owner on the first call; an owner without a default
     * factory falls back to the fragment's, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}

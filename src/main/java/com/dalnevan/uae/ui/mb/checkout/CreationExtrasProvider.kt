/*
 * Supplies CreationExtras for a ViewModel: the provider's result when present and non-null, else
 * the lazily resolved owner's default extras when it has a default factory, else
 * CreationExtras.Empty.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val provider: Function0<*>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return provider?.invoke() as CreationExtras?
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

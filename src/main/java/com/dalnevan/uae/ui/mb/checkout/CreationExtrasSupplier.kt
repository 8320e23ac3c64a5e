/*
 * Picks the CreationExtras for a view model lookup. The caller's producer wins if it returns
 * non-null; otherwise the owner's default extras are used when the owner offers them, and
 * CreationExtras.Empty if not.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras =
            extrasProducer?.invoke()
        var createExtras: CreationExtras? = null
        if (extras != null) return extras
        // Reading owner.value resolves the Lazy, so the owner is resolved only when no explicit
        // extras exist.
        if (owner.value is HasDefaultViewModelProviderFactory)
            createExtras =
                (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        return createExtras ?: CreationExtras.Empty
    }
}

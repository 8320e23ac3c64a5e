/*
 * Supplies the CreationExtras for a ViewModel lookup. An explicit producer always wins. Otherwise
 * it uses the lazily resolved owner's default extras when the owner provides them, and falls back
 * to CreationExtras.Empty.
 */
package com.dalnevan.uae.ui.updatefamily

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return if (extrasProducer != null) {
            extrasProducer.invoke()
        } else {
            // Reading owner.value here resolves the Lazy only when no explicit producer was given.
            val hasDefaultViewModelProviderFactory = owner.value
            (hasDefaultViewModelProviderFactory as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}

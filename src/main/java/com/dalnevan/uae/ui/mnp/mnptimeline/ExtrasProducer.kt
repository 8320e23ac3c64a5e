/*
 * Supplies the CreationExtras used to build a view model, taking an explicitly given producer
 * first and otherwise falling back to the owner's defaults.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Fallback order is the producer's result, then the owner's default extras if it offers a
     * default factory, then CreationExtras.Empty; ownerLazy is only resolved when no producer is
     * given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

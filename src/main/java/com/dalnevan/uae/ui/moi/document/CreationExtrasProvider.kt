/*
 * Produces CreationExtras for a ViewModel lookup: a supplier given by the caller wins, otherwise
 * the extras come from the lazily resolved store owner.
 */
package com.dalnevan.uae.ui.moi.document

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no supplier is given.
        return provider?.invoke() ?: run {
            val owner = lazy.value
            // Owners without a default factory yield empty extras.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}

/*
 * Supplies the CreationExtras for creating a ViewModel: the caller's getter wins, then the owner's
 * defaults, else empty extras.
 */
package com.dalnevan.uae.ui.minors_plan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasFromOwnerGetter(
        private val extrasGetter: (() -> CreationExtras?)?,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // The getter itself may be null, so both a missing getter and a null result fall
            // through to the owner.
            val extrasFromGetter = extrasGetter?.invoke()
            if (extrasFromGetter != null) return extrasFromGetter
            val owner = ownerLazy.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

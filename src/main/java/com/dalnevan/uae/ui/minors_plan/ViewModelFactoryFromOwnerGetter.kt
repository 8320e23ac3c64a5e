/*
 * Chooses a ViewModel factory: the owner's default factory when the owner offers one, else the
 * fragment's.
 */
package com.dalnevan.uae.ui.minors_plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryFromOwnerGetter(
        private val fragment: Fragment,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerLazy.value
            val factoryFromOwner = (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
            // Example: an owner that is not a HasDefaultViewModelProviderFactory gives null above,
            // so the fragment's factory is used.
            return factoryFromOwner ?: fragment.defaultViewModelProviderFactory
        }
    }

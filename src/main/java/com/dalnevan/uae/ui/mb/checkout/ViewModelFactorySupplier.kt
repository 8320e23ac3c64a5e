/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner offers one,
 * otherwise the fragment's own default factory.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        var createFactory: ViewModelProvider.Factory? = null
        // Reading owner.value resolves the Lazy owner. An owner without a default factory falls
        // through to the fragment's.
        if (owner.value is HasDefaultViewModelProviderFactory) {
            createFactory = (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            if (createFactory != null)
                return createFactory
        }
        return createFactory ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first invocation triggers
 * resolution of ownerLazy.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}

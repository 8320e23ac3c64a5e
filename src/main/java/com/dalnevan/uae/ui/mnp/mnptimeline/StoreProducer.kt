/*
 * Yields the ViewModelStore of the lazily resolved owner, resolving that owner on the first invoke
 * rather than at construction.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class StoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}

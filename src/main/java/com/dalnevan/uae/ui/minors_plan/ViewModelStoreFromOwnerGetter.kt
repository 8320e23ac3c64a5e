/*
 * Gives the ViewModelStore of the owner, resolving the lazy owner on first use.
 */
package com.dalnevan.uae.ui.minors_plan

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreFromOwnerGetter(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
    }

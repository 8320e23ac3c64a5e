/*
 * Returns the ViewModelStore of the lazily held owner, resolving the Lazy on the first call.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

/*
 * Wraps a store owner supplier and calls it afresh on every invocation, without caching the
 * result.
 */
package com.dalnevan.uae.ui.moi.document

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}

/*
 * Wraps another owner-producing function and delegates every invoke to it.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

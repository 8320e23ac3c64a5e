package com.dalnevan.uae.ui.number_booking.number_confirmation

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Function object providing the [ViewModelStoreOwner] returned by [ownerProvider].
 */
class ViewModelStoreOwnerProvider(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProvider on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}

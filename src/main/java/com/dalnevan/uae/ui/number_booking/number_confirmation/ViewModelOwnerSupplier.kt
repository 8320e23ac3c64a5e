/*
 * Wraps a supplier lambda and calls it again on every invoke to return its ViewModelStoreOwner.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerSupplier(
    private val supplier: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = supplier()
}

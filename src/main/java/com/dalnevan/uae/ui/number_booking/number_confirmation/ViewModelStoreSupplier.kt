/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first call.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Returns the view model store of the lazily resolved owner, creating the owner on first call.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}

/*
 * Picks view-model creation extras: the explicit producer first, then the owner's default extras,
 * else empty extras.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val producer: Function0<CreationExtras?>?,
    private val lazy: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {
    
    /**
     * The lazy owner is read only when the producer is absent or yields null.
     */
    override fun invoke() =
        producer?.invoke() ?: lazy.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}

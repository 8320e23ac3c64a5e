/*
 * Chooses the view-model factory: the owner's default factory if it offers one, else the
 * fragment's default.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner?>
) : Function0<ViewModelProvider.Factory> {
    
    /**
     * Reading the lazy forces the owner's creation; a null or non-factory owner falls back.
     */
    override fun invoke() =
        lazy.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

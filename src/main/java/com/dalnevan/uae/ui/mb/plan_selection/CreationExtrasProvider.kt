package com.dalnevan.uae.ui.mb.plan_selection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [producer], else the default extras of the owner held by [owner],
 * else [CreationExtras.Empty].
 */
class CreationExtrasProvider(private val producer: (() -> CreationExtras)?,private val owner: Lazy<ViewModelStoreOwner>) : (() -> CreationExtras) {
    /**
     * A non-null producer wins, and the lazy owner is then never resolved here.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: owner.value.let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory)
                // Owners without a default factory get empty extras instead of failing.
                storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
}

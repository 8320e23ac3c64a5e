package com.dalnevan.uae.ui.mb.plan_selection

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the value of [provider] as a [ViewModelStoreOwner].
 */
class OwnerProvider(private val provider: () -> Any?) :
    (() -> ViewModelStoreOwner) {
    /**
     * Throws if the provider yields null or an object that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner =
        provider() as ViewModelStoreOwner

}

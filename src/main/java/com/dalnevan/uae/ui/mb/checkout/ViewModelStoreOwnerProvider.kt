/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner, so a result of any
 * other type throws ClassCastException.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: Function0<*>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}

/*
 * Casts whatever the wrapped supplier returns to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException.
 */
package com.dalnevan.uae.ui.mb.checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: Function0<Any>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke() as ViewModelStoreOwner
    }
}

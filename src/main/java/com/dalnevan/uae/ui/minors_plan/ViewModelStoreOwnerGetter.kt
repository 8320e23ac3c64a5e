/*
 * Casts whatever the getter returns to ViewModelStoreOwner; a null or any other type makes the
 * cast throw.
 */
package com.dalnevan.uae.ui.minors_plan

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerGetter(private val ownerGetter: () -> Any?) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            val owner = ownerGetter()
            return owner as ViewModelStoreOwner
        }
    }

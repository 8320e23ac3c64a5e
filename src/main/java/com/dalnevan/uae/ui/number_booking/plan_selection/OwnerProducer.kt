/*
 * Turns an untyped producer into a ViewModelStoreOwner producer by casting; a non-owner result
 * throws ClassCastException.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val producer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}

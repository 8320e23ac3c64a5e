/*
 * Wraps an owner producer so each call runs it again, without caching.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreOwnerProvider(
    ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner = { ownerProducer() }

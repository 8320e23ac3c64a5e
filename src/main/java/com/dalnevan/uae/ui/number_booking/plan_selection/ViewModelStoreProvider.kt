/*
 * Returns a function that reads the owner's store, resolving the lazy owner on the first call.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreProvider(
    owner: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore = { owner.value.viewModelStore }

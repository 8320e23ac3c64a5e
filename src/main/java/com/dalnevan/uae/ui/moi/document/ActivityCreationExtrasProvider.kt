/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup, preferring the supplier given
 * by the caller.
 */
package com.dalnevan.uae.ui.moi.document

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no supplier, the activity's default extras are used.
        return provider?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

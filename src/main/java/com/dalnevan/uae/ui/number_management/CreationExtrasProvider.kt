/*
 * Supplies ViewModel creation extras from the optional provider, falling back to the activity's
 * defaults when that provider is absent or yields null.
 */
package com.dalnevan.uae.ui.number_management

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val provided = extrasProvider?.invoke()
        return provided ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Hands out the activity's default ViewModel factory, read on each call rather than captured when
 * this object is built.
 */
package com.dalnevan.uae.ui.number_management

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

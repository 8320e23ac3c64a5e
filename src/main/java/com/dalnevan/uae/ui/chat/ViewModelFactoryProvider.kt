/*
 * Returns the activity's default ViewModel factory on demand, reading it at each invocation rather
 * than once at construction.
 */
package com.dalnevan.uae.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

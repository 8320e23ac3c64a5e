/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.dalnevan.uae.ui.sharing.data

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Function to provide the ComponentActivity's default ViewModelProvider.Factory
internal class ViewModelFactoryProvider(private val activity : ComponentActivity): Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read at each call and never cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

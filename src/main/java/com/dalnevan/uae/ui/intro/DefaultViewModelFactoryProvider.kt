/*
 * Returns the activity's default ViewModelProvider.Factory. The property is read each time this is
 * invoked, not when the object is constructed.
 */
package com.dalnevan.uae.ui.intro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Function object returning the activity's default ViewModel factory on each call, for
 * activity-scoped ViewModel lookups.
 */
package com.dalnevan.uae.ui.moi.document

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Supplies the activity's ViewModelStore, looked up each time it is invoked rather than when
 * constructed.
 */
package com.dalnevan.uae.ui.number_management

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

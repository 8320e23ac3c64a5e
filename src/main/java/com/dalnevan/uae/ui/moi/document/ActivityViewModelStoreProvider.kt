/*
 * Function object returning the activity's ViewModelStore on each call, so ViewModels share the
 * activity's scope.
 */
package com.dalnevan.uae.ui.moi.document

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

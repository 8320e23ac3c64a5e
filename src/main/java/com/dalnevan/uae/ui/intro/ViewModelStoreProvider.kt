/*
 * Returns the activity's ViewModelStore on each call, so view models created through it belong to
 * that activity.
 */
package com.dalnevan.uae.ui.intro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

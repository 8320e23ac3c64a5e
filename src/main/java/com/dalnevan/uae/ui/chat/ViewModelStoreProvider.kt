/*
 * Returns the activity's ViewModelStore on demand, reading it fresh each time it is invoked.
 */
package com.dalnevan.uae.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

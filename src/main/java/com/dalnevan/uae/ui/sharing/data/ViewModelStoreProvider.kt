/*
 * Supplies the activity's ViewModelStore where a producer function is expected.
 */
package com.dalnevan.uae.ui.sharing.data

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Function to provide the ComponentActivity's ViewModelStore
internal class ViewModelStoreProvider(private val activity : ComponentActivity): Function0<ViewModelStore>{
    /**
     * The store is looked up per call, not captured at construction.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Base view model that runs each view intent through an overridable suspend handler inside
 * viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    private val intents = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Returns at once; each call launches its own coroutine, so handlers for several intents may
     * interleave at suspension points.
     */
    fun proceed(viewIntent: ViewIntent) {
        viewModelScope.launch {
            handleIntent(viewIntent)
        }
    }

    protected open suspend fun handleIntent(viewIntent: ViewIntent) {
        // Do nothing
    }
}

/*
 * Base view model that collects a flow of Resource2 values and forwards each one either to a
 * channel or to a state flow, with an optional callback. Both functions suspend until the source
 * flow completes, so callers normally launch them in a coroutine.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.Resource2
import tk.data

abstract class BaseViewModel : ViewModel() {
    /**
     * The callback runs only for Success values, before the value is sent; send may suspend if the
     * channel is full.
     */
    suspend fun <T> setValue(
        flow: Flow<Resource2<T>>,
        channel: SendChannel<Resource2<T>>,
        onEach: ((T) -> Unit)? = null,
    ) {
        flow
            .collect { resource ->
                if (resource is Resource2.Success)
                    onEach?.invoke(resource.data)
                channel.send(resource)
            }
    }

    suspend fun <T> setValue(
        flow: Flow<Resource2<T>>,
        state: MutableStateFlow<Resource2<T>?>,
        onEach: ((T) -> Unit)? = null,
    ) {
        flow
            .collect { resource ->
                state.value = resource
                onEach?.invoke(resource.data)

                // An error is shown briefly, then the state is reset
                if (resource is Resource2.Error) {
                    viewModelScope.launch {
                        delay(200)
                        // compareAndSet resets to loading only if the state still holds this same
                        // error, so a newer value that arrived during the 200 ms delay is kept.
                        state.compareAndSet(resource, Resource2.ResourceLoading)
                    }
                }
            }
    }

}

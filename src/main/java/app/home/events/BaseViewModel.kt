/*
 * Adapts Response2 flows into view-model outputs. One setValue overload mirrors every emission
 * into a MutableStateFlow and moves failures back to idle. The other forwards emissions into a
 * Channel. Both suspend inside collect until the source flow completes, so callers run them from a
 * coroutine.
 */
package app.home.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Response2
import app.result.getDataOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel: ViewModel() {

    private inner class SetValueEmitter<T> constructor(
        private val state: MutableStateFlow<Response2<T?>>,
        private val onResult: ((T?) -> Unit)?,
    ): FlowCollector<Response2<T>> {
        /**
         * The state is written before onResult runs, so the callback already sees the new value in
         * state. onResult receives whatever getDataOrNull yields, for non-success values as well.
         */
        override suspend fun emit(value: Response2<T>) {
            state.value = value
            onResult?.invoke(value.getDataOrNull())
            if (value is Response2.ResponseFailure) {
                // Return the state to idle shortly after a failure.
                viewModelScope.launch {
                    // This runs on viewModelScope, not the collector; a later value that arrived
                    // within 200 ms is kept.
                    delay(200)
                    state.compareAndSet(value, Response2.ResponseIdle)
                }
            }
        }
    }

    suspend fun <T> setValue(
        flow: Flow<Response2<T>>,
        state: MutableStateFlow<Response2<T?>>,
        onResult: ((T?) -> Unit)? = null,
    ) {
        val stateEmitter = SetValueEmitter(state, onResult)
        flow.collect(stateEmitter)
    }

    private class ChannelForwarder<T> constructor(
        private val onResult: ((T?) -> Unit)?,
        private val channel: Channel<Response2<T>>
    ): FlowCollector<Response2<T>> {
        /**
         * Unlike the state variant, onResult fires only for successes. send then suspends the
         * collector while the channel has no room, which holds back the source flow.
         */
        override suspend fun emit(value: Response2<T>) {
            if (value is Response2.ResponseSuccess) onResult?.invoke(value.getDataOrNull())
            channel.send(value)
        }
    }

    suspend fun <T> setValue(
        flow: Flow<Response2<T>>,
        channel: Channel<Response2<T>>,
        onResult: ((T?) -> Unit)? = null,
    ) {
        val channelForwarder = ChannelForwarder(onResult, channel)
        flow.collect(channelForwarder)
    }
}

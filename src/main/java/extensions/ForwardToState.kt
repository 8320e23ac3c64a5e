package extensions

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Suspends until [flow] completes, putting each value it emits into [state]. */
suspend fun <T> forwardToState(flow: Flow<T>, state: MutableStateFlow<T>) {
    flow.collect { state.value = it }
}

/** Suspends until this flow completes, putting each value it emits into [state]. */
@JvmName("forwardFlowToState")
suspend fun <T> Flow<T>.forwardToState(state: MutableStateFlow<T>) = forwardToState(this, state)

/** Suspends until this flow completes, sending each value it emits to [channel]. */
suspend fun <T> Flow<T>.forwardToChannel(channel: SendChannel<T>) {
    collect { channel.send(it) }
}

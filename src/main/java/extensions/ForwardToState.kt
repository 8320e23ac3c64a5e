package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Suspends until [flow] completes, putting each value it emits into [state]. */
suspend fun <T> forwardToState(flow: Flow<T>, state: MutableStateFlow<T>) {
    flow.collect { state.value = it }
}

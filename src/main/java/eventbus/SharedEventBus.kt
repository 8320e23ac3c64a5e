/*
 * Broadcasts preloading events across the process: send() emits into a hot shared flow that
 * collectors read through events.
 */
package eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object SharedEventBus {
    /**
     * With no replay, late collectors miss earlier events. Up to 10 events are buffered beyond
     * that for slow collectors.
     */
    private val mutableEvents = MutableSharedFlow<PreloadingEvent>(replay = 0, extraBufferCapacity = 10)
    val events: SharedFlow<PreloadingEvent> = mutableEvents.asSharedFlow()

    fun send(event: PreloadingEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            mutableEvents.emit(event)
        }
    }
}

package com.dalnevan.uae.feature.devices.view.category

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Results reported back to the device categories screen; [Refresh] asks it to reload. */
sealed class ResultEvent {
    object Refresh : ResultEvent()
}

object ResultEventBus {
    private val mutableEvents = MutableSharedFlow<ResultEvent>(extraBufferCapacity = 1)

    fun events(): SharedFlow<ResultEvent> = mutableEvents.asSharedFlow()
}

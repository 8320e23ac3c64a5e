/*
 * Internal contract for receiving nullable default events, loading pending ones and clearing them.
 */
package app.event

import app.model.DefaultEventModel

internal interface DefaultEventHandler {
    suspend fun onDefaultEvent(defaultEvent: DefaultEventModel?)

    suspend fun loadPendingEvents()

    fun clearEvents()
}

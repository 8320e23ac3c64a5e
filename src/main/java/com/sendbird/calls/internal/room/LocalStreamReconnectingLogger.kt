/*
 * A stateless singleton used as an endpoint callback; it ignores the endpoint argument and only
 * logs a warning that the local stream is reconnecting.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger

internal object LocalStreamReconnectingLogger : (Endpoint) -> Unit {
    override fun invoke(endpoint: Endpoint) {
        Logger.w("[${FullMeshParticipantManager.TAG}] local participant's stream is reconnecting.")
    }
}

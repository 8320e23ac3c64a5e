/*
 * Endpoint callback that holds one remote participant and warns that its stream is reconnecting;
 * the endpoint passed in is unused, and only the stored participant's id appears in the message.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger

internal class RemoteStreamReconnectingLogger(private val participant: RemoteParticipant) : (Endpoint) -> Unit {
    override fun invoke(endpoint: Endpoint) {
        Logger.w("[${FullMeshParticipantManager.TAG}] remote participant[${participant.participantId}]'s stream is reconnecting.")
    }
}

/*
 * Handles the Boolean outcome of attaching a remote participant to an endpoint. It always logs the
 * outcome at info level, then either notifies the manager's listener on success or logs an error
 * on failure.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger

internal class ConnectedAttachResultLogger(
    private val participant: RemoteParticipant,
    private val endpoint: Endpoint,
    private val manager: FullMeshParticipantManager,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        Logger.i("[${FullMeshParticipantManager.TAG}] attach(participantId: ${participant.participantId}, endpointId: ${endpoint.endpointId}). result: $result")
        // The listener is read at call time and may be null, in which case a successful attach is
        // only logged.
        if (result) {
            manager.listener?.onAttached(participant)
        } else {
            Logger.e("[${FullMeshParticipantManager.TAG}] attach(participantId: ${participant.participantId}, endpointId: ${endpoint.endpointId}) failed.")
        }
    }
}

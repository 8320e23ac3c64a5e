/*
 * Declares callbacks for the room lifecycle of local and remote participants; only remote
 * participants have a connected event besides entered and exited.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant

interface InternalRoomEventListener {
    fun onLocalParticipantEntered(participant: LocalParticipant)
    fun onLocalParticipantExited(participant: LocalParticipant)
    fun onRemoteParticipantEntered(participant: RemoteParticipant)
    fun onRemoteParticipantConnected(participant: RemoteParticipant)
    fun onRemoteParticipantExited(participant: RemoteParticipant)
}

/*
 * Base class for participant managers that carry a RoomContext and an optional listener, and leave
 * audio-device selection and the local disconnect hook to subclasses. Muting and unmuting follow
 * one pattern: toggle audio on the given PeerConnectionClient and, only if that succeeds, send the
 * change to the server through the room's command sender, then apply the local-participant state
 * that comes back.
 */
package com.sendbird.calls.internal.room

import androidx.annotation.VisibleForTesting
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.room.ParticipantAudioChangedRequest
import com.sendbird.calls.internal.command.room.ParticipantAudioChangedResponse
import com.sendbird.calls.internal.pc.PeerConnectionClient

abstract class ParticipantManager(
    internal val roomContext: RoomContext,
    internal val listener: ParticipantManagerListener?
) : InternalRoomEventListener {

    abstract fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?)

    abstract fun getCurrentAudioDevice(): AudioDevice

    abstract fun getAvailableAudioDevices(): Set<AudioDevice>

    internal fun muteMicrophone(pcc: PeerConnectionClient): Boolean {
        val result = pcc.setAudioEnabled(false)
        // The returned Boolean reflects only the local toggle. The server reply arrives through
        // the callback and does not change it, and responses of any other type are ignored.
        if (result) {
            roomContext.commandSender.send(
                ParticipantAudioChangedRequest(roomContext.roomId, roomContext.localParticipant.participantId, false)
            ) { response, _ ->
                if (response is ParticipantAudioChangedResponse) {
                    roomContext.localParticipant.update(response.localParticipant)
                }
            }
        }
        return result
    }

    internal fun unmuteMicrophone(pcc: PeerConnectionClient): Boolean {
        val result = pcc.setAudioEnabled(true)
        // Same flow as muteMicrophone, with audio enabled and true sent in the request.
        if (result) {
            roomContext.commandSender.send(
                ParticipantAudioChangedRequest(roomContext.roomId, roomContext.localParticipant.participantId, true)
            ) { response, _ ->
                if (response is ParticipantAudioChangedResponse) {
                    roomContext.localParticipant.update(response.localParticipant)
                }
            }
        }
        return result
    }

    @VisibleForTesting
    internal abstract fun makeLocalParticipantDisconnected()
}

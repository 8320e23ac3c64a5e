/*
 * Turns one remote-participant event into callbacks on every listener registered in the room,
 * choosing which RoomListener method to call from the event type.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.internal.room.RoomImpl.ParticipantEventType
import kotlin.jvm.functions.Function0

private class RoomParticipantEventDispatch(
    private val eventType: ParticipantEventType,
    private val roomImpl: RoomImpl,
    private val participant: RemoteParticipant
) : Function0<Unit> {

    override fun invoke() {
        // Each branch reads the room's listener map when invoked rather than when constructed, so
        // the listeners present at that moment are the ones notified.
        when (eventType) {
            // Event types without a branch here fall through to else and reach no listener at all.
            ParticipantEventType.ENTERED ->
                roomImpl.roomListeners.values.forEach { it.onRemoteParticipantEntered(participant) }
            ParticipantEventType.EXITED ->
                roomImpl.roomListeners.values.forEach { it.onRemoteParticipantExited(participant) }
            ParticipantEventType.STREAM_STARTED ->
                roomImpl.roomListeners.values.forEach { it.onRemoteParticipantStreamStarted(participant) }
            ParticipantEventType.AUDIO ->
                roomImpl.roomListeners.values.forEach { it.onRemoteAudioSettingsChanged(participant) }
            ParticipantEventType.VIDEO ->
                roomImpl.roomListeners.values.forEach { it.onRemoteVideoSettingsChanged(participant) }
            else -> Unit
        }
    }
}

/*
 * Declares the callbacks a participant manager raises: audio device changes, where the current
 * device may be null, a remote participant being attached, and the local participant disconnecting
 * and reconnecting.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant

interface ParticipantManagerListener {
    fun onAudioDeviceChanged(currentAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>)
    fun onAttached(remoteParticipant: RemoteParticipant)
    fun onLocalParticipantDisconnected(participant: LocalParticipant)
    fun onLocalParticipantReconnected(participant: LocalParticipant)
}

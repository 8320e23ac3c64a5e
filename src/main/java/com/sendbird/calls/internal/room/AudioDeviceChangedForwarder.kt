/*
 * Adapts the listener to a function value: each call passes the selected device, which may be
 * null, and the available set unchanged to onAudioDeviceChanged.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice

internal class AudioDeviceChangedForwarder(
    private val receiver: ParticipantManagerListener
) : (AudioDevice?, Set<AudioDevice>) -> Unit {
    override fun invoke(selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
        receiver.onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices)
    }
}

/*
 * Notifies every listener registered in the room of an audio device change, passing each one the
 * selected device and the full set of available devices.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice
import kotlin.jvm.functions.Function0

private class RoomAudioDeviceChanged(
    private val roomImpl: RoomImpl,
    private val selectedAudioDevice: AudioDevice,
    private val availableAudioDevices: Set<AudioDevice>
) : Function0<Unit> {

    override fun invoke() =
        roomImpl.roomListeners.values.forEach {
            it.onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices)
        }
}

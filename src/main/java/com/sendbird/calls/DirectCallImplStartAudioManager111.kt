/*
 * Audio device change callback that passes the call itself, the selected device (possibly null)
 * and the set of available devices to the call's internal listener, if one is set.
 */
package com.sendbird.calls

internal class DirectCallImplStartAudioManager111(
    private val call: DirectCallImpl
) : Function2<AudioDevice?, Set<AudioDevice>, Unit> {
    override fun invoke(device: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
        call.internalListener?.onCallAudioDeviceChanged(call, device, availableAudioDevices)
    }
}

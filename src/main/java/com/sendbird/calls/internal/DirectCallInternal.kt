/*
 * Extends the public DirectCall interface with internal entry points: hooks for incoming commands,
 * snapshots, dial and cancel pushes and audio-device changes, plus an internal dial and an end
 * callback.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.User
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.model.DirectCallSnapshot

internal interface DirectCallInternal : DirectCall {
    /**
     * Optional callback that receives the ended call; it is nullable, so any caller must allow for
     * no listener being set.
     */
    var endListener: ((call: DirectCallInternal) -> Unit)?

    fun onEvent(command: Command)
    fun onSnapshotReceived(snapshot: DirectCallSnapshot)
    fun onCancelReceivedWithoutCall(push: CancelPushCommand)
    fun onDialReceived(push: DialPushCommand)
    fun onAudioDeviceChanged(currentAudioDevice: AudioDevice, availableAudioDevices: Set<AudioDevice>)
    fun dial(calleeId: User, callOptions: DialParams, handler: DialHandler)
}

package com.sendbird.calls.handler

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall

/**
 * This DirectCallListener is required to access [DirectCall] event interactions for the caller
 * and the callee. If the callee accepts the ringing call, screens on the caller and callee will
 * be changed from the Ringing screen to the Ongoing screen. At this time, the [DirectCallListener.onConnected]
 * callback method will indicate the information about proper configurations when caller and
 * callee are on the Ongoing screen. Also, while caller and callee are talking, they can lay
 * the call on hold or retry the call, which can also be specified as its own callback method.
 * The [DirectCallListener.onEnded] method indicates that the call is ended for both caller and callee.
 */
abstract class DirectCallListener {
    /**
     * Indicates the call is connected between the caller and the callee.
     *
     * @param call      The [DirectCall] object that is connected.
     */
    abstract fun onConnected(call: DirectCall)

    /**
     * Indicates the call is established with both the caller and the callee talking. Audio and video
     * muting can be configured.
     *
     * @param call      The [DirectCall] object that is established by the ringing call to the caller and
     * the callee from the SendBird server.
     */
    open fun onEstablished(call: DirectCall) {}

    /**
     * This method will be called when a reconnecting to IP occurs because of poor network switching
     * network. The connection will automatically be attempted until the [DirectCallListener.onEstablished]
     * method is called.
     *
     * @param call      The [DirectCall] object that is attempting to reconnect to IP.
     */
    open fun onReconnecting(call: DirectCall) {}

    /**
     * This method will be called when reconnecting to IP is completed. The current call will proceed
     * to reconnect to the previous IP.
     *
     * @param call      The [DirectCall] object that is attempting to reconnect to the recent IP.
     */
    open fun onReconnected(call: DirectCall) {}

    /**
     * Indicates the call has ended.
     *
     * @param call      The [DirectCall] object that has ended.
     */
    abstract fun onEnded(call: DirectCall)

    /**
     * Called when keys of custom items are updated.
     *
     * @param call The [DirectCall] object.
     * @param updatedKeys A [List] of custom items.
     */
    open fun onCustomItemsUpdated(call: DirectCall, updatedKeys: List<String>) {}

    /**
     * Called when keys of custom items are deleted.
     *
     * @param call The [DirectCall] object.
     * @param deletedKeys A [List] of custom items.
     */
    open fun onCustomItemsDeleted(call: DirectCall, deletedKeys: List<String>) {}

    /**
     * Called when a [User] re-dials the call.
     *
     * @param call The [DirectCall] object that is being re-dialed.
     */
    open fun onCalleeDialReceived(call: DirectCall) {}

    /**
     * Called when the hold status of the call changes.
     *
     * @param call The [DirectCall] object that is on Hold (either or both Local/Remote).
     * @param isLocalHold The [Boolean] value that specifies whether the user is on Local Hold.
     * @param isRemoteHold The [Boolean] value that specifies whether the user is on Remote Hold.
     */
    open fun onUserHoldStatusChanged(call: DirectCall, isLocalHold: Boolean, isRemoteHold: Boolean) {}

    /**
     * Called when the status of Remote Audio Settings changes.
     *
     * @param call The [DirectCall] object for which remote user's audio settings have changed.
     */
    open fun onRemoteAudioSettingsChanged(call: DirectCall) {}

    /**
     * Called when the status of Remote Video Settings changes.
     *
     * @param call The [DirectCall] object for which remote user's video settings have changed.
     */
    open fun onRemoteVideoSettingsChanged(call: DirectCall) {}

    /**
     * Called when the audio device is changed, bluetooth is connected/disconnected, and otherwise.
     *
     * @param call The [DirectCall] object that the audio device is changed.
     * @param currentAudioDevice The [AudioDevice] object which you are currently using.
     * @param availableAudioDevices Static Set&lt;[AudioDevice]&gt; of all AudioDevices that can be used.
     */
    open fun onAudioDeviceChanged(call: DirectCall, currentAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {}

    /**
     * Called when the status of Local Video Settings changes.
     *
     * @param call The [DirectCall] object for which local user's video settings have changed.
     */
    open fun onLocalVideoSettingsChanged(call: DirectCall) {}

    /**
     * Called when the status of Remote Recording changes.
     *
     * @param call The [DirectCall] object for which remote user's recording status have changed.
     */
    open fun onRemoteRecordingStatusChanged(call: DirectCall) {}
}

/*
 * Runs the participants of an audio-only room, where one endpoint carries the local participant's
 * audio in both directions and receives no video. When the local participant enters, this manager
 * becomes its action handler, then builds and connects that endpoint and relays its disconnect and
 * reconnect events to the listener. Exit closes the endpoint and clears it. Remote participants
 * only get this manager attached and detached as their action handler. Audio-device and microphone
 * requests go through the endpoint's peer connection client, while video requests are only logged
 * and then refused.
 */
package com.sendbird.calls.internal.room

import androidx.annotation.VisibleForTesting
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger

class AudioMcuParticipantManager(
    roomContext: RoomContext,
    listener: ParticipantManagerListener
) : ParticipantManager(roomContext, listener), ParticipantAction {
    private companion object {
        private val TAG = AudioMcuParticipantManager::class.simpleName
    }

    /**
     * Non-null only between local enter and exit; while null, the audio methods below return
     * false, null, an empty set or an error to the handler.
     */
    internal var endpoint: Endpoint? = null

    override fun onLocalParticipantEntered(participant: LocalParticipant) {
        Logger.v("[$TAG] onLocalParticipantEntered(participantId: ${participant.participantId})")
        // Sends the local participant's own actions, such as mute or device selection, back into
        // this manager.
        participant.participantAction = this
        // Passes the participant's current audio-enabled state so the new connection starts with
        // the microphone already matching it.
        endpoint = Endpoint(
            roomContext,
            Direction.SEND_RECV,
            Direction.NONE,
            false,
            participant.isAudioEnabled,
            false
        )

        // Both callbacks are set before connect() below, so events raised while connecting still
        // reach the listener.
        endpoint?.onDisconnected = {
            Logger.i("[$TAG] local participant's stream was disconnected.")
            listener?.onLocalParticipantDisconnected(participant)
        }
        endpoint?.onReconnected = {
            Logger.i("[$TAG] local participant's stream was reconnected.")
            listener?.onLocalParticipantReconnected(participant)
        }
        endpoint?.connect()
    }

    override fun onLocalParticipantExited(participant: LocalParticipant) {
        Logger.v("[$TAG] onLocalParticipantExited(participantId: ${participant.participantId})")
        // Detaches first, so actions on the departing participant no longer reach this manager.
        participant.participantAction = null
        endpoint?.close(false)
        // Cleared after close so later device and mute calls take their no-endpoint branch.
        endpoint = null
    }

    override fun onRemoteParticipantConnected(participant: RemoteParticipant) {
        Logger.v("[$TAG] onRemoteParticipantConnected(participantId: ${participant.participantId})")
        // Connected and entered both attach, so a participant seen through either event ends up
        // with this handler.
        participant.participantAction = this
    }

    override fun onRemoteParticipantEntered(participant: RemoteParticipant) {
        Logger.v("[$TAG] onRemoteParticipantEntered(participantId: ${participant.participantId})")
        participant.participantAction = this
    }

    override fun onRemoteParticipantExited(participant: RemoteParticipant) {
        Logger.v("[$TAG] onRemoteParticipantExited(participantId: ${participant.participantId})")
        participant.participantAction = null
    }

    override fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?) {
        // The device switch runs on the UI thread, but the handler is called through
        // runOnThreadOption. If there is no endpoint or client, result stays false and the handler
        // receives an error.
        SendBirdCall.runOnUIThread {
            var result = false
            endpoint?.peerConnectionClient?.let { pcc ->
                result = pcc.selectAudioDevice(audioDevice)
            }
            val exception = if (result) {
                null
            } else {
                SendBirdException.getSendBirdException(1800402)
            }
            SendBirdCall.runOnThreadOption {
                handler?.onResult(exception)
            }
        }
    }

    override fun setVideoView(
        participantId: String,
        isLocal: Boolean,
        videoView: SendBirdVideoView
    ) {
        Logger.i("[$TAG] setVideoView(participantId: $participantId)")
    }

    /**
     * No video in this room type, so the request is refused with false.
     */
    override fun startVideo(participantId: String): Boolean {
        Logger.i("[$TAG] startVideo(participantId: $participantId)")
        return false
    }

    override fun stopVideo(participantId: String): Boolean {
        Logger.i("[$TAG] stopVideo(participantId: $participantId)")
        return false
    }

    override fun muteMicrophone(participantId: String): Boolean {
        Logger.i("[$TAG] muteMicrophone(participantId: $participantId)")
        // Only the local participant's microphone can be controlled; any other id returns false
        // without touching the endpoint.
        if (roomContext.localParticipant.participantId != participantId) {
            Logger.e("[$TAG] muteMicrophone(participantId: $participantId) requested by remote participant.")
            return false
        }

        var result = false
        endpoint?.peerConnectionClient?.let { pcc ->
            result = muteMicrophone(pcc)
        }
        return result
    }

    override fun unmuteMicrophone(participantId: String): Boolean {
        Logger.i("[$TAG] unmuteMicrophone(participantId: $participantId)")
        if (roomContext.localParticipant.participantId != participantId) {
            Logger.e("[$TAG] unmuteMicrophone(participantId: $participantId) requested by remote participant.")
            return false
        }

        var result = false
        endpoint?.peerConnectionClient?.let { pcc ->
            result = unmuteMicrophone(pcc)
        }
        return result
    }

    override fun resumeVideoCapturer(participantId: String) {
        Logger.i("[$TAG] resumeVideoCapturer(participantId: $participantId)")
    }

    override fun switchCamera(participantId: String, handler: CompletionHandler?) {
        Logger.i("[$TAG] switchCamera(participantId: $participantId)")
        runOnThreadOptionWithError(handler)
    }

    /**
     * Never checks for an endpoint; every call posts the same error to the handler.
     */
    private fun runOnThreadOptionWithError(handler: CompletionHandler?) {
        // Audio-only rooms have no camera, so switching always reports an error
        SendBirdCall.runOnThreadOption {
            handler?.onResult(SendBirdException.getSendBirdException(1800401))
        }
    }

    override fun getCurrentAudioDevice(): AudioDevice? {
        return endpoint?.peerConnectionClient?.getCurrentAudioDevice()
    }

    override fun getAvailableAudioDevices(): Set<AudioDevice> {
        // Falls back to an empty set when there is no endpoint or client, so callers never get
        // null.
        return endpoint?.peerConnectionClient?.getAvailableAudioDevices() ?: emptySet()
    }

    override fun fetchBluetoothDevices(participantId: String) {
        Logger.v("[$TAG] updateBluetoothManager(participant: $participantId)")
        // Bluetooth handling is started only for the local participant; other ids are logged and
        // ignored.
        if (roomContext.localParticipant.participantId != participantId) {
            Logger.e("[$TAG] updateBluetoothManager(participantId: $participantId) requested by remote participant.")
            return
        }
        endpoint?.peerConnectionClient?.startBluetoothManager()
    }

    /**
     * Test hook that forces a connection failure on the endpoint; it does nothing if no local
     * participant has entered.
     */
    @VisibleForTesting override fun makeLocalParticipantDisconnected() {
        endpoint?.onConnectionFailed()
    }
}

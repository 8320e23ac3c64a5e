/*
 * Represents one media endpoint in a room. Construction builds a peer connection client before the
 * state context exists, and renewPeerConnectionClient later swaps it for a fresh one that keeps
 * the old client's settings. connect, close and the connection-failure transition are delegated to
 * EndpointStateContext, whose connected flag gates attach. attach sends a RoomAttachRequest
 * through the room's command sender, retrying after failures. onAudioDeviceChanged is fed by the
 * audio manager started during client creation.
 */
package com.sendbird.calls.internal.room.endpoint

import androidx.annotation.VisibleForTesting
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomAttachRequest
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientFactory
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.room.RoomContext
import com.sendbird.calls.internal.room.endpoint.state.EndpointConnectedState
import com.sendbird.calls.internal.room.endpoint.state.EndpointDisconnectedState
import com.sendbird.calls.internal.room.endpoint.state.EndpointStateContext
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runDelayed

internal class Endpoint(
    private val roomContext: RoomContext,
    internal val audioDirection: Direction,
    internal val videoDirection: Direction,
    private val isVideoCall: Boolean,
    audioEnabled: Boolean,
    videoEnabled: Boolean
) {
    /**
     * Assigned only at the end of createPeerConnectionClient and replaced on every renewal, so a
     * reference read earlier may point to a closed client.
     */
    internal lateinit var peerConnectionClient: PeerConnectionClient

    /**
     * Stays null until assigned elsewhere; attach refuses to run while it is null or empty.
     */
    internal var endpointId: String? = null
    /**
     * Set only when an attach response arrives without an exception.
     */
    internal var attachedTo: String? = null

    internal var onConnected: ((endpoint: Endpoint) -> Unit)? = null
    internal var onReconnected: ((endpoint: Endpoint) -> Unit)? = null
    internal var onReconnecting: ((endpoint: Endpoint) -> Unit)? = null
    /**
     * Invoked from the audio manager's callback, which is registered only when the audio direction
     * is sendable.
     */
    internal var onAudioDeviceChanged: ((selected: AudioDevice?, devices: Set<AudioDevice?>) -> Unit)? = null
    internal var onDisconnected: ((endpoint: Endpoint) -> Unit)? = null
    internal var onClosed: ((endpoint: Endpoint) -> Unit)? = null

    /**
     * Kotlin runs initializers in declaration order, so this runs before endpointStateContext is
     * set. createPeerConnectionClient must not touch it.
     */
    init {
        createPeerConnectionClient(null, null, audioEnabled, videoEnabled, null)
    }

    private val endpointStateContext = EndpointStateContext(this, roomContext)
    private val tag: String
        get() = "[Endpoint][$endpointId]"

    internal fun connect() {
        endpointStateContext.connect()
    }

    /**
     * Each of the three guards below reports false synchronously and sends no command.
     */
    internal fun attach(participantId: String, completionHandler: (Boolean) -> Unit) {
        Logger.v("$tag attach(participantId: $participantId)")
        if (endpointId.isNullOrEmpty()) {
            Logger.v("$tag endpointId is null or empty.")
            return completionHandler(false)
        }

        if (!audioDirection.isReceivable && !videoDirection.isReceivable) {
            Logger.v("$tag the endpoint is not able to attach because it's not receivable.")
            return completionHandler(false)
        }

        if (!endpointStateContext.isConnected) {
            Logger.v("$tag endpoint is not connected yet.")
            return completionHandler(false)
        }

        // Captured by the handler below, so it counts failures across every resend of the same
        // command.
        var retryCounter = 0
        val command = RoomAttachRequest(
            roomId = roomContext.roomId,
            myParticipantId = roomContext.localParticipant.participantId,
            endpointId = endpointId!!,
            participantId = participantId
        )
        // An object expression is used instead of a lambda so that this refers to the handler
        // itself and can be passed again when resending.
        val responseHandler = object : (Command?, SendBirdException?) -> Unit {
            override fun invoke(response: Command?, ex: SendBirdException?) {
                if (ex == null) {
                    attachedTo = participantId
                    completionHandler(true)
                } else {
                    Logger.e("Failed to attach to endpoint. participantId: $participantId, endpointId: $endpointId. retryCounter: $retryCounter")
                    // Retries with a delay growing by one second per attempt until the limit is reached.
                    if (++retryCounter == ATTACH_RETRY_COUNTER) {
                        completionHandler(false)
                    } else {
                        // With a limit of 3, the first failure resends after 1000 ms, the second
                        // after 2000 ms, and the third reports false, so at most three sends
                        // happen.
                        runDelayed(1000L * retryCounter) {
                            roomContext.commandSender.send(command, this)
                        }
                    }
                }
            }
        }
        roomContext.commandSender.send(command, responseHandler)
    }

    internal fun close(force: Boolean) {
        endpointStateContext.close(force)
    }

    internal fun createPeerConnectionClient(
        localVideoView: SendBirdVideoView?,
        remoteVideoView: SendBirdVideoView?,
        audioEnabled: Boolean,
        videoEnabled: Boolean,
        currentAudioDevice: AudioDevice?
    ) {
        // The client is built with audio and video off; the requested flags are applied
        // afterwards, once the views and the audio manager have been set up.
        val peerConnectionClient = PeerConnectionClientFactory.createPeerConnectionClient(
            context = roomContext.context,
            isVideoCall = isVideoCall,
            useRelay = true,
            peerConnectionClientStatus = PeerConnectionClientStatus.ACTIVE,
            audioEnabled = false,
            videoEnabled = false,
            audioDirection = audioDirection,
            videoDirection = videoDirection,
        )
        // Video views and the audio manager are configured inside SendBirdCall.runOnUIThread.
        SendBirdCall.runOnUIThread {
            if (isVideoCall) {
                peerConnectionClient.setRemoteVideoView(remoteVideoView)
                peerConnectionClient.setLocalVideoView(localVideoView)
            }
            if (peerConnectionClient.audioDirection.isSendable) {
                peerConnectionClient.startAudioManager(
                    localAudioEnabled = isVideoCall,
                    onAudioDeviceChanged = { selected, devices ->
                        onAudioDeviceChanged?.invoke(
                            selected,
                            devices
                        )
                    }
                )
                // Stays null when no device was carried over, for example on the first build from
                // init.
                val result = currentAudioDevice?.let { device ->
                    peerConnectionClient.selectAudioDevice(device)
                }
                Logger.v("[Endpoint] createPeerConnection(), selectAudioDevice($currentAudioDevice), result: $result")
            }
        }
        peerConnectionClient.audioEnabled = audioEnabled
        // executeNow is passed as true.
        peerConnectionClient.setVideoEnabled(videoEnabled, executeNow = true)
        // A video source is started only for video calls whose video direction can send.
        if (peerConnectionClient.videoDirection.isSendable && isVideoCall) {
            peerConnectionClient.startVideoSource()
        }
        // Until this line, the field still holds the previous client, or is uninitialised when
        // called from init.
        this.peerConnectionClient = peerConnectionClient
    }

    @VisibleForTesting
    internal fun onConnectionFailed() {
        // Read before the state change, so the new disconnected state knows whether the endpoint
        // had been connected.
        val wasConnected = endpointStateContext.currentState is EndpointConnectedState
        endpointStateContext.execute {
            endpointStateContext.currentState =
                EndpointDisconnectedState(endpointStateContext, wasConnected)
        }
    }

    internal fun renewPeerConnectionClient() {
        Logger.d("[Endpoint] renewPeerConnectionClient()")
        // These values are read before close so the replacement client starts with the same views,
        // the same enabled flags and the same audio device.
        val localVideoView = peerConnectionClient.localVideoView
        val remoteVideoView = peerConnectionClient.remoteVideoView
        val audioEnabled = peerConnectionClient.peerConnection.isAudioEnabled
        val videoEnabled = peerConnectionClient.peerConnection.isVideoEnabled
        val currentAudioDevice = peerConnectionClient.currentAudioDevice
        peerConnectionClient.close()
        createPeerConnectionClient(
            localVideoView = localVideoView,
            remoteVideoView = remoteVideoView,
            audioEnabled = audioEnabled,
            videoEnabled = videoEnabled,
            currentAudioDevice = currentAudioDevice
        )
    }

    @VisibleForTesting
    internal val isReconnecting: Boolean
        get() = endpointStateContext.isReconnecting

    private companion object {
        /**
         * Counts failed responses, including the first attempt, not only the resends.
         */
        private const val ATTACH_RETRY_COUNTER = 3
    }
}

/*
 * Deferred action that binds a video view to an endpoint's peer connection client; isLocal, fixed
 * at construction, chooses whether the view renders the local or the remote video.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.internal.room.endpoint.Endpoint

internal class SetVideoViewAction(
    private val isLocal: Boolean,
    private val endpoint: Endpoint,
    private val videoView: SendBirdVideoView
) : () -> Unit {
    override fun invoke() {
        if (isLocal) {
            endpoint.peerConnectionClient.setLocalVideoView(videoView)
        } else {
            endpoint.peerConnectionClient.setRemoteVideoView(videoView)
        }
    }
}

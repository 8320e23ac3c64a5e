/*
 * Declares media operations per participant, keyed by participant id. Mute, unmute, start and stop
 * video report success as a Boolean, camera switching reports through an optional
 * CompletionHandler, and the rest return nothing.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.handler.CompletionHandler

interface ParticipantAction {
    fun muteMicrophone(participantId: String): Boolean
    fun unmuteMicrophone(participantId: String): Boolean
    fun startVideo(participantId: String): Boolean
    fun stopVideo(participantId: String): Boolean
    fun resumeVideoCapturer(participantId: String)
    fun switchCamera(participantId: String, handler: CompletionHandler?)
    fun fetchBluetoothDevices(participantId: String)
    fun setVideoView(participantId: String, isLocal: Boolean, videoView: SendBirdVideoView)
}

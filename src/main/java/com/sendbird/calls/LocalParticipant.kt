package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.util.Logger

/**
 * State flags change here only when the matching participantAction call reports success. With no
 * action attached, nothing changes.
 */
class LocalParticipant private constructor(participantObject: ParticipantObject) : Participant(participantObject) {
    /**
     * Sets the video view that will show the local participant's video.
     */
    override var videoView: SendBirdVideoView? = null
        set(videoView) {
            Logger.v("[LocalParticipant] setVideoView(videoView: $videoView)")
            field = videoView
            // The true flag marks the view as local. With no action attached, the view is only
            // stored.
            participantAction?.setVideoView(participantId, true, field)
        }

    /**
     * Mutes the local microphone.
     */
    fun muteMicrophone() {
        Logger.v("[LocalParticipant] muteMicrophone()")
        // isAudioEnabled changes only when the action returns true, so a failed or missing action
        // leaves it as it was.
        if (participantAction?.muteMicrophone(participantId) == true) {
            isAudioEnabled = false
        }
    }

    fun resumeVideoCapturer() {
        participantAction?.resumeVideoCapturer(participantId)
    }

    /**
     * Starts sending local video to the other participants of the room.
     */
    fun startVideo() {
        // isVideoEnabled follows the action's result in the same way; a false or null result keeps
        // the previous value.
        if (participantAction?.startVideo(participantId) == true) {
            isVideoEnabled = true
        }
    }

    /**
     * Stops sending local video to the other participants of the room.
     */
    fun stopVideo() {
        if (participantAction?.stopVideo(participantId) == true) {
            isVideoEnabled = false
        }
    }

    fun switchCamera(handler: CompletionHandler?) {
        participantAction?.switchCamera(participantId, handler)
    }

    /**
     * Unmutes the local microphone.
     */
    fun unmuteMicrophone() {
        Logger.v("[LocalParticipant] unmuteMicrophone()")
        if (participantAction?.unmuteMicrophone(participantId) == true) {
            isAudioEnabled = true
        }
    }

    /**
     * Fetch the list of available bluetooth devices around.
     */
    fun fetchBluetoothDevices() {
        participantAction?.fetchBluetoothDevices(participantId)
    }

    companion object {
        internal fun createLocalParticipant(participantObject: ParticipantObject) = LocalParticipant(participantObject)
    }
}

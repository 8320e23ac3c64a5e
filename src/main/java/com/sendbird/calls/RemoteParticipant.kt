/*
 * Wraps a participant object and is built only through the internal factory; assigning a video
 * view stores it, then forwards it with a false flag to the participant action.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.util.Logger

class RemoteParticipant private constructor(participantObject: ParticipantObject) : Participant(participantObject) {
    internal var attachedTo = ""

    override var videoView: SendBirdVideoView? = null
        set(videoView) {
            Logger.v("[RemoteParticipant] setVideoView(videoView: $field)")
            field = videoView
            // With no participant action, the view is kept but not forwarded.
            participantAction?.setVideoView(participantId, false, field)
        }

    internal fun clearAttachedTo() {
        attachedTo = ""
    }

    companion object {
        internal fun createRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant {
            return RemoteParticipant(participantObject)
        }
    }
}

package com.sendbird.calls

import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.room.ParticipantAction
import java.io.Serializable

/**
 * Public properties are read-only outside the module. update() refreshes them from a newer server
 * object.
 */
sealed class Participant(participantObject: ParticipantObject) : Serializable {
    internal var participantAction: ParticipantAction? = null
        set(value) {
            // Before the action is replaced, the current view is passed to the outgoing action
            // once more, flagged local or remote by this instance's type.
            field?.setVideoView(participantId, this is LocalParticipant, videoView)
            field = value
        }

    /**
     * Gets the participant ID of the [Participant] instance.
     */
    val participantId: String = participantObject.participantId

    /**
     * Gets the time that the [Participant] entered the room.
     */
    val enteredAt: Long = participantObject.enteredAt

    /**
     * Gets the time when a [Participant] is last updated.
     */
    var updatedAt: Long = participantObject.updatedAt
        internal set

    /**
     * Gets the time that the [Participant] exited the room.
     */
    var exitedAt: Long? = participantObject.exitedAt
        internal set

    /**
     * Gets the call time for which the [Participant] participated in the call.
     */
    var duration: Long? = participantObject.duration
        internal set

    /**
     * Gets the [Participant]'s [ParticipantState].
     */
    var state: ParticipantState = participantObject.state
        internal set

    /**
     * Gets the [Participant]'s [User] instance.
     */
    var user: User = participantObject.user
        internal set

    /**
     * Gets the participant's video view. A [SendBirdVideoView] must be set to display the [Participant]'s video.
     *
     * @see [LocalParticipant.setVideoView]
     * @see [RemoteParticipant.setVideoView]
     */
    abstract var videoView: SendBirdVideoView?

    /**
     * Specifies whether the [Participant]'s video is enabled. The [isVideoEnabled] value is updated when the [Participant] enables or disables their video.
     *
     * @see [startVideo] [stopVideo]
     */
    var isVideoEnabled: Boolean = participantObject.isVideoOn
        internal set

    /**
     * Specifies whether the [Participant]'s microphone is enabled. The [isAudioEnabled] value is updated when the [Participant] mutes or unmutes the microphone.
     *
     * @see [muteMicrophone] [unmuteMicrophone]
     */
    var isAudioEnabled: Boolean = participantObject.isAudioOn
        internal set

    internal val clientId: String = participantObject.clientId

    /**
     * participantId, enteredAt and clientId are fixed at construction and are never refreshed. The
     * video view and the action are left untouched.
     */
    internal fun update(participantObject: ParticipantObject) {
        updatedAt = participantObject.updatedAt
        exitedAt = participantObject.exitedAt
        duration = participantObject.duration
        state = participantObject.state
        user = participantObject.user
        isVideoEnabled = participantObject.isVideoOn
        isAudioEnabled = participantObject.isAudioOn
    }
}

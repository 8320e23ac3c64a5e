/*
 * Declares the callbacks for room events. They cover audio device changes and room deletion, and
 * custom items updated or deleted, identified by key. They also cover remote participants
 * entering, exiting, changing audio or video settings and starting streams, local participant
 * reconnects and disconnects, errors tied to a participant, and invitations being canceled,
 * declined or accepted.
 */
package com.sendbird.calls

interface RoomListener {
    fun onAudioDeviceChanged(currentDevice: AudioDevice, availableDevices: Set<AudioDevice>)
    fun onDeleted()
    fun onCustomItemsUpdated(updatedKeys: List<String>)
    fun onCustomItemsDeleted(deletedKeys: List<String>)
    fun onRemoteParticipantEntered(participant: RemoteParticipant)
    fun onRemoteParticipantExited(participant: RemoteParticipant)
    fun onRemoteAudioSettingsChanged(participant: RemoteParticipant)
    fun onRemoteVideoSettingsChanged(participant: RemoteParticipant)
    fun onRemoteParticipantStreamStarted(participant: RemoteParticipant)
    fun onLocalParticipantReconnected(participant: LocalParticipant)
    fun onLocalParticipantDisconnected(participant: LocalParticipant)
    fun onError(e: SendBirdException, participant: Participant)
    fun onInvitationCanceled(invitation: RoomInvitation)
    fun onInvitationDeclined(invitation: RoomInvitation)
    fun onInvitationAccepted(invitation: RoomInvitation)
}

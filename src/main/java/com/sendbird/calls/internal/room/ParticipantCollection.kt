/*
 * Holds a room's participants: an optional local participant and a list of remote ones, seeded
 * from the ParticipantObjects given at construction. Every method is @Synchronized on the
 * instance, so lookups, inserts, updates and removals run one at a time, but the two internal
 * properties can still be reached without the lock. Remote participants are matched by
 * participantId throughout.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.Participant
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.internal.model.room.ParticipantObject
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.removeIfExists

class ParticipantCollection(participantObjects: List<ParticipantObject>) {
    internal var localParticipant: LocalParticipant? = null
    internal val remoteParticipants = mutableListOf<RemoteParticipant>()

    /**
     * Every object is added, without the duplicate-id check that insertRemoteParticipant applies.
     */
    init {
        participantObjects.forEach { participantObject ->
            remoteParticipants.add(RemoteParticipant.createRemoteParticipant(participantObject))
        }
    }

    @Synchronized
    internal fun clearAll() {
        localParticipant = null
        remoteParticipants.clear()
    }

    @Synchronized
    internal fun clearAttachedTo() {
        remoteParticipants.forEach { participant -> participant.clearAttachedTo() }
    }

    @Synchronized
    internal fun getParticipants(): List<Participant> {
        // Builds a fresh list with remotes first and the local participant last if set, so callers
        // can keep it after the lock is released.
        val list = mutableListOf<Participant>()
        list.addAll(remoteParticipants)
        localParticipant?.let { localParticipant -> list.add(localParticipant) }
        return list
    }

    @Synchronized
    internal fun getRemoteParticipant(participantId: String): RemoteParticipant? {
        return remoteParticipants.firstOrNull { it.participantId == participantId }
    }

    @Synchronized
    internal fun insertRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant? {
        Logger.v("[ParticipantCollection] insertRemoteParticipant(participant: $participantObject)")
        // Returns null when a participant with the same id is already present; inserting id "a"
        // twice yields the new participant and then null, and the list keeps one entry.
        return if (remoteParticipants.firstOrNull { it.participantId == participantObject.participantId } == null) {
            participantObject.toRemoteParticipant().also { remoteParticipants.add(it) }
        } else {
            null
        }
    }

    @Synchronized
    internal fun removeRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant? {
        Logger.v("[ParticipantCollection] removeRemoteParticipant(participant: $participantObject)")
        // Removes the match, applies the object's latest fields to the removed participant and
        // returns it, or returns null if the id was absent.
        return remoteParticipants.removeIfExists { it.participantId == participantObject.participantId }
            ?.apply {
                update(participantObject)
            }
    }

    @Synchronized
    internal fun updateRemoteParticipant(participantObject: ParticipantObject): RemoteParticipant? {
        Logger.v("[ParticipantCollection] updateRemoteParticipant(participant: $participantObject)")
        return remoteParticipants.firstOrNull { it.participantId == participantObject.participantId }
            ?.apply {
                update(participantObject)
            }
    }

    @Synchronized
    internal fun removeRemoteParticipant(participant: RemoteParticipant): RemoteParticipant? {
        Logger.v("[ParticipantCollection] removeRemoteParticipant(participant: $participant)")
        return remoteParticipants.removeIfExists { it.participantId == participant.participantId }
    }
}

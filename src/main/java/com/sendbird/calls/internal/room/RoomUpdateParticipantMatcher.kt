/*
 * Predicate matching a remote participant to the updated one by participant ID alone, so a
 * different object for the same participant still matches.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RemoteParticipant
import kotlin.jvm.functions.Function1

private class RoomUpdateParticipantMatcher(
    private val updatedParticipant: RemoteParticipant
) : Function1<RemoteParticipant, Boolean> {

    override fun invoke(it: RemoteParticipant) = it.participantId == updatedParticipant.participantId
}

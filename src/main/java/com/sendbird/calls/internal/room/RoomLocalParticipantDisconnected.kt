/*
 * Binds one listener's local-participant-disconnected callback to its participant as a no-argument
 * function, so the notice can be passed around and invoked later.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RoomListener
import kotlin.jvm.functions.Function0

private class RoomLocalParticipantDisconnected(
    private val listener: RoomListener,
    private val participant: LocalParticipant
) : Function0<Unit> {

    override fun invoke() = listener.onLocalParticipantDisconnected(participant)
}

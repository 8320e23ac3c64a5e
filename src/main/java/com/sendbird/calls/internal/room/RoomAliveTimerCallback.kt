/*
 * Reacts to each reply of the room's alive check, keeping a failure count in a shared Ref.IntRef
 * so it survives between calls; a success resets it, so only consecutive failures add up.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.event.DisconnectedReason
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

private class RoomAliveTimerCallback(
    private val retryCounter: Ref.IntRef,
    private val roomImpl: RoomImpl
) : Function2<Command?, SendBirdException?, Unit> {

    override fun invoke(command: Command?, e: SendBirdException?) {
        if (e == null) {
            retryCounter.element = 0
        } else {
            // The count goes up before the checks, so the eighth failure in a row already sees 8;
            // code 1400126 is tested first and wins even at that count.
            ++retryCounter.element
            when {
                e.code == 1400126 -> {
                    roomImpl.onRoomDeleted()
                    roomImpl.stopAliveTimer()
                }
                // Gives up after 8 consecutive failed attempts
                e.code == 1400121 || retryCounter.element >= 8 -> {
                    roomImpl.onLocalParticipantDisconnectedByError(DisconnectedReason.TIMEOUT)
                    roomImpl.stopAliveTimer()
                }
            }
        }
    }
}

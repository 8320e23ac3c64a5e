package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.util.addIfNotNull

internal class DirectCallImplHoldRunnable11(
    private val call: DirectCallImpl,
    private val handler: CompletionHandler?
) : Function2<Command?, SendBirdException?, Unit> {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // Hold state changes only on an error-free HoldResponse. An error or any other command
        // goes straight to the handler.
        if (e == null && command is HoldResponse) {
            call.wasHoldCommandRelayed = command.isRelayed()
            // When the command was relayed, the local user is added to a copy of call.holdedBy,
            // so onHoldEvent still sees the old set. Otherwise the holder list from the response is used.
            val allHoldingParticipantIds = if (command.isRelayed()) {
                call.holdedBy.toMutableSet().apply {
                    addIfNotNull(call.localUser?.userId)
                }
            } else {
                command.holdedBy
            }
            call.onHoldEvent(
                true,
                true,
                allHoldingParticipantIds.toSet()
            )
        }
        // The handler runs after any state update, on the thread that runOnThreadOption picks.
        SendBirdCall.runOnThreadOption {
            handler?.onResult(e)
        }
    }
}

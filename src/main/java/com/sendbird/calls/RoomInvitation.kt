/*
 * Answers or withdraws a room invitation: accept, cancel and decline each send one room command
 * through the command sender and, when the reply arrives, call the optional handler inside
 * SendBirdCall.runOnThreadOption. A reply of the expected response type passes along the
 * callback's error, which may be null. Any other reply, including a null one, makes the handler
 * receive error 1800208 instead.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.room.RoomAcceptedInvitationRequest
import com.sendbird.calls.internal.command.room.RoomAcceptedInvitationResponse
import com.sendbird.calls.internal.command.room.RoomCanceledInvitationRequest
import com.sendbird.calls.internal.command.room.RoomCanceledInvitationResponse
import com.sendbird.calls.internal.command.room.RoomDeclinedInvitationRequest
import com.sendbird.calls.internal.command.room.RoomDeclinedInvitationResponse
import com.sendbird.calls.internal.util.Logger

class RoomInvitation internal constructor(
    val roomInvitationId: String,
    val inviter: User,
    val invitee: User,
    val room: Room,
    private val commandSender: CommandSender
) {
    /**
     * Prefixes log lines with the class name and this instance's string form; no separator
     * follows, so the method text is appended directly.
     */
    private fun tag() = RoomInvitation::class.simpleName + ", " + this

    fun accept(handler: CompletionHandler?) {
        Logger.i(tag() + "accept(inviter: $inviter, handler: $handler)")
        // Accepting targets the inviter's user id in this room, and decline does the same.
        val command = RoomAcceptedInvitationRequest(roomId = room.roomId, userId = inviter.userId)
        commandSender.send(command) { result, e ->
            if (result is RoomAcceptedInvitationResponse) {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(e)
                }
            } else {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(SendBirdException.getSendBirdException(1800208))
                }
            }
        }
    }

    fun cancel(handler: CompletionHandler?) {
        Logger.i(tag() + "cancel(invitee: $invitee, handler: $handler)")
        // Cancel uses the invitee's user id, unlike accept and decline.
        val command = RoomCanceledInvitationRequest(roomId = room.roomId, userId = invitee.userId)
        commandSender.send(command) { result, e ->
            if (result is RoomCanceledInvitationResponse) {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(e)
                }
            } else {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(SendBirdException.getSendBirdException(1800208))
                }
            }
        }
    }

    fun decline(handler: CompletionHandler?) {
        Logger.i(tag() + "decline(inviter: $inviter, handler: $handler)")
        val command = RoomDeclinedInvitationRequest(roomId = room.roomId, userId = inviter.userId)
        commandSender.send(command) { result, e ->
            if (result is RoomDeclinedInvitationResponse) {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(e)
                }
            } else {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(SendBirdException.getSendBirdException(1800208))
                }
            }
        }
    }

}

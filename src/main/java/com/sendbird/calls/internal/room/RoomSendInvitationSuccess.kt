/*
 * Completes an invitation send by passing the invitation and the error, either possibly null, to
 * an optional handler exactly as given, leaving the handler to tell which applies.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler
import kotlin.jvm.functions.Function0

private class RoomSendInvitationSuccess(
    private val handler: RoomInvitationHandler?,
    private val roomInvitation: RoomInvitation?,
    private val e: SendBirdException?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(roomInvitation, e)
}

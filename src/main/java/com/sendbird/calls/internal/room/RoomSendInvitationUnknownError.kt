/*
 * Fails an invitation send with a null invitation and a fresh exception built from code 1800208,
 * the same code whatever caused the failure, since no cause is taken in.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler
import kotlin.jvm.functions.Function0

private class RoomSendInvitationUnknownError(
    private val handler: RoomInvitationHandler?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(
        null, SendBirdException.getSendBirdException(1800208)
    )
}

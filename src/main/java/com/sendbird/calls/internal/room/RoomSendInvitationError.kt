/*
 * Reports an invitation send error: the handler gets no invitation and the given exception, which
 * may be null; a null handler is skipped.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler
import kotlin.jvm.functions.Function0

private class RoomSendInvitationError(
    private val handler: RoomInvitationHandler?,
    private val e: SendBirdException?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(null, e)
}

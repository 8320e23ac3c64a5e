/*
 * Rejects an enter-room request by passing the completion handler an exception built from code
 * 1800701, skipping the call when the handler is null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0

private class RoomEnterUnavailableError(
    private val handler: CompletionHandler?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(
        SendBirdException.getSendBirdException(1800701)
    )
}

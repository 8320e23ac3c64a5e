/*
 * Forwards an enter-room error, which may itself be null, unchanged to an optional completion
 * handler; nothing happens when the handler is null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0

private class RoomEnterErrorForwarder(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(e)
}

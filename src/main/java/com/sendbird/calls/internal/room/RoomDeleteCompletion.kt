/*
 * Passes the outcome of a room delete, as given, to an optional completion handler; with a null
 * handler the call does nothing and returns null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0

private class RoomDeleteCompletion(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(e)
}

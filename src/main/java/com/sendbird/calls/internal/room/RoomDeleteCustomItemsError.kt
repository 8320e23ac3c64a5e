/*
 * Reports a failed custom-items delete with no items and no affected keys, always giving the
 * handler an exception built from code 1800208; a null handler is skipped.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0

private class RoomDeleteCustomItemsError(
    private val handler: CustomItemsHandler?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(
        null, null, SendBirdException.getSendBirdException(1800208)
    )
}

/*
 * Reports a failed custom-items update with null items, null affected keys and an exception from
 * code 1800208; nothing runs without a handler.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0

private class RoomUpdateCustomItemsError(
    private val handler: CustomItemsHandler?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(
        null, null, SendBirdException.getSendBirdException(1800208)
    )
}

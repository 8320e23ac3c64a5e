/*
 * Passes the outcome of a custom-items update to an optional handler: the resulting items, the
 * affected keys and any error, all forwarded unchanged and each possibly null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0

private class RoomUpdateCustomItemsResult(
    private val handler: CustomItemsHandler?,
    private val items: Map<String, String>?,
    private val affectedKeys: List<String>?,
    private val e: SendBirdException?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(items, affectedKeys, e)
}

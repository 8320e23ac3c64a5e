/*
 * Reports a custom-items delete to an optional handler, handing over the resulting items and the
 * affected keys, with the error argument left null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0

private class RoomDeleteCustomItemsResult(
    private val handler: CustomItemsHandler?,
    private val items: Map<String, String>?,
    private val affectedKeys: List<String>?
) : Function0<Unit?> {

    override fun invoke() =
        handler?.onResult(items, affectedKeys, null)
}

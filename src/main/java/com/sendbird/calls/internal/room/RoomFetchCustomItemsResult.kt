/*
 * Delivers fetched custom items to an optional handler, passing null for both the affected keys
 * and the error.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0

private class RoomFetchCustomItemsResult(
    private val handler: CustomItemsHandler?,
    private val items: Map<String, String>?
) : Function0<Unit?> {

    override fun invoke() =
        handler?.onResult(items, null, null)
}

/*
 * Deferred callback that passes an update reply's custom items, its updated keys and any
 * accompanying error to the optional handler.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse

internal class UpdateCustomItemsResultNotifier(
    private val handler: CustomItemsHandler?,
    private val response: Command,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        // The response is declared only as Command, so this cast throws ClassCastException unless
        // the caller passes an UpdateCustomItemsResponse.
        handler?.onResult(
            (response as UpdateCustomItemsResponse).customItems,
            response.updatedKeys,
            e
        )
    }
}

/*
 * Deferred callback that passes a delete reply's custom items, its deleted keys and any
 * accompanying error to the optional handler.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse

internal class DeleteCustomItemsResultNotifier(
    private val handler: CustomItemsHandler?,
    private val response: Command,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException for any other Command type;
        // DeleteCustomItemsResponseHandler builds this notifier only after an is-check.
        handler?.onResult(
            (response as DeleteCustomItemsResponse).customItems,
            response.deletedKeys,
            e
        )
    }
}

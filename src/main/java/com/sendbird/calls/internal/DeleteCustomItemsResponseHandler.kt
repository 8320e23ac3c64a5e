/*
 * Routes a delete-custom-items reply to the caller's handler through
 * SendBirdCall.runOnThreadOption. A DeleteCustomItemsResponse goes to the result notifier along
 * with any error. Any other reply, including null, goes to the fixed-code error notifier, and the
 * incoming exception is not forwarded.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse

internal class DeleteCustomItemsResponseHandler(
    private val handler: CustomItemsHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(response: Command?, e: SendBirdException?) {
        if (response is DeleteCustomItemsResponse) {
            SendBirdCall.runOnThreadOption(DeleteCustomItemsResultNotifier(handler, response, e))
        } else {
            SendBirdCall.runOnThreadOption(DeleteCustomItemsErrorNotifier(handler))
        }
    }
}

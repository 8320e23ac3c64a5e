/*
 * Deferred callback for a failed custom-item deletion. The optional handler gets null items, null
 * keys and an exception built from a fixed code.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

internal class DeleteCustomItemsErrorNotifier(
    private val handler: CustomItemsHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.getSendBirdException(1800208))
    }
}

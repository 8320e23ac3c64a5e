/*
 * Deferred callback for a failed custom-item update. The optional handler gets null items, null
 * keys and an exception built from a fixed code.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

internal class UpdateCustomItemsErrorNotifier(
    private val handler: CustomItemsHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.getSendBirdException(1800208))
    }
}

/*
 * Reports a custom-items failure to an optional handler with null items and null affected keys,
 * plus an exception built from code 1800208.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplDeleteCustomItems22(private val handler: CustomItemsHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.getSendBirdException(1800208))
    }
}

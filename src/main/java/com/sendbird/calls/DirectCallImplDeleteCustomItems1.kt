/*
 * Reports a custom-items failure to an optional handler with null items and null affected keys,
 * plus an exception built from the string "callId".
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplDeleteCustomItems1(private val handler: CustomItemsHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.getSendBirdException("callId"))
    }
}

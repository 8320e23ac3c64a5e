/*
 * Defers a custom-items update failure: invoking it gives the handler, if set, null items, null
 * affected keys and an exception built from the string "callId".
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUpdateCustomItems1(private val handler: CustomItemsHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(null, null, SendBirdException.getSendBirdException("callId"))
    }
}

/*
 * Reports a custom-items update failure: invoking it hands the handler, when present, null items,
 * null affected keys and an exception from a fixed error code.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUpdateCustomItems2_2(private val handler: CustomItemsHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(null, null, SendBirdException.getSendBirdException(1800208))
    }
}

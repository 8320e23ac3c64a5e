/*
 * Delivers a custom-items update outcome later: invoking it passes the resulting map, the list of
 * affected keys and the exception, each possibly null, exactly as captured at construction, to any
 * set handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUpdateCustomItems2_1(private val handler: CustomItemsHandler?, private val result: Map<String, String>?, private val affectedKeys: List<String>?, private val e: SendBirdException?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(result, affectedKeys, e)
    }
}

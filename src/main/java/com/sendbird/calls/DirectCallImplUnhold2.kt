/*
 * Reports another unhold failure later: invoking it hands the completion handler, if present, an
 * exception from a fixed code distinct from the other unhold callback's.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUnhold2(private val handler: CompletionHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(SendBirdException.getSendBirdException(1800803))
    }
}

/*
 * Defers an unhold outcome: invoking it forwards the exception captured at construction, which may
 * be null, to the completion handler if one is set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUnhold3_1(private val handler: CompletionHandler?, private val e: SendBirdException?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(e)
    }
}

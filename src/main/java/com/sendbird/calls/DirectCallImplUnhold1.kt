/*
 * Wraps an unhold failure as a callable: when run, it gives any set completion handler an
 * exception built from a fixed error code.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUnhold1(private val handler: CompletionHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(SendBirdException.getSendBirdException(1800802))
    }
}

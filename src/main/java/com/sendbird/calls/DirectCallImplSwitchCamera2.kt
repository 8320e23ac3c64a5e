/*
 * Defers a camera-switch failure report: invoking it passes a fixed error code to the completion
 * handler, doing nothing when no handler is set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplSwitchCamera2(private val handler: CompletionHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(SendBirdException.getSendBirdException(1800401))
    }
}

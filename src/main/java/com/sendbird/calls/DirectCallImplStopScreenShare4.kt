/*
 * Packages a stop-screen-share outcome: invoking it forwards the exception given at construction,
 * null allowed, to the completion handler if there is one.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStopScreenShare4(private val handler: CompletionHandler?, private val e: SendBirdException?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(e)
    }
}

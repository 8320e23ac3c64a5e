/*
 * Carries a screen-share start result as a no-argument function that, when called, hands the
 * stored exception, possibly null, to any set handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartScreenShare3(private val handler: CompletionHandler?, private val e: SendBirdException?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(e)
    }
}

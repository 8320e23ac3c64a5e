/*
 * Reports stopping screen sharing with no error: invoking it calls the completion handler, if set,
 * passing a null exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStopScreenShare5(private val handler: CompletionHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onResult(null)
    }
}

/*
 * Signals completion to an optional completion handler by passing a null exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplHold21(private val handler: CompletionHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(null)
    }
}

/*
 * Reports failure to an optional completion handler with an exception built from code 1800401; a
 * null handler does nothing.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplSelectVideoDevice2(private val handler: CompletionHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException(1800401))
    }
}

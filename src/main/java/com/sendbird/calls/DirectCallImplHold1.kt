/*
 * Completes a hold attempt on an optional completion handler with an exception built from code
 * 1800801.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplHold1(private val handler: CompletionHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException(1800801))
    }
}

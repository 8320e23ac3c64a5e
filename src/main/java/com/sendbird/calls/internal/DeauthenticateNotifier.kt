/*
 * Deferred callback that completes the optional handler with an exception built from a fixed
 * numeric code, and reports nothing else.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class DeauthenticateNotifier(
    private val handler: CompletionHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException(1800303))
    }
}

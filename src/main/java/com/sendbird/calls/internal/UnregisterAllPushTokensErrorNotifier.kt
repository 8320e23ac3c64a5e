/*
 * Deferred callback that completes the optional handler with an exception built from a fixed
 * numeric code, with no other result.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class UnregisterAllPushTokensErrorNotifier(
    private val handler: CompletionHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException(1800303))
    }
}

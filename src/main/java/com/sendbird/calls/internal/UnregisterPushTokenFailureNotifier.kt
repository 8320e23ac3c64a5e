/*
 * Deferred callback that forwards the given exception, which may be null, to the optional
 * completion handler unchanged when it runs.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class UnregisterPushTokenFailureNotifier(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(e)
    }
}

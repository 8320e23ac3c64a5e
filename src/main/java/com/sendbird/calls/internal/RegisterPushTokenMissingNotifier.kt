/*
 * Deferred callback that completes the optional handler with an exception built from the label
 * "Push Token", reporting that input.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class RegisterPushTokenMissingNotifier(
    private val handler: CompletionHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException("Push Token"))
    }
}

/*
 * Wraps an already received authentication exception in a deferred callback that, when run, passes
 * a null user and that exception to the optional handler.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.AuthenticateHandler

internal class AuthenticateErrorNotifier(
    private val handler: AuthenticateHandler?,
    private val e: SendBirdException
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, this.e)
    }
}

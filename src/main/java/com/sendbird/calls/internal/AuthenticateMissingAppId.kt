/*
 * Deferred callback that gives the optional handler a null user and an exception built from the
 * label "APP ID".
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.AuthenticateHandler

internal class AuthenticateMissingAppId(
    private val handler: AuthenticateHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, SendBirdException.getSendBirdException("APP ID"))
    }
}

/*
 * Deferred callback that gives the optional handler the current user, read from main at invoke
 * time, together with a null exception.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.handler.AuthenticateHandler

internal class AuthenticateRetrievedUserNotifier(
    private val handler: AuthenticateHandler?,
    private val main: SendBirdCallMain
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(main.currentUser, null)
    }
}

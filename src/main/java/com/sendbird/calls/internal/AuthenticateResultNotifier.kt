/*
 * Deferred success callback that gives the optional handler the current user, read from main when
 * it runs rather than when it is built, and no error.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.handler.AuthenticateHandler

internal class AuthenticateResultNotifier(
    private val handler: AuthenticateHandler?,
    private val main: SendBirdCallMain
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(main.currentUser, null)
    }
}

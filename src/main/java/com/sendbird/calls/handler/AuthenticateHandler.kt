package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User

/**
 * Interface definition for a callback to be invoked when [SendBirdCall.authenticate] is done.
 * Passes a [User] that has been authenticated and a [SendBirdException] raised during running
 * the method as arguments.
 */
public interface AuthenticateHandler {
    /**
     * Notifies the caller of the response from the [SendBirdCall.authenticate] method with an authenticated user and
     * exception if necessary.
     *
     * @param user      The successfully-authenticated [User] instance. If null, the request has not been successfully done.
     * @param exception The [SendBirdException] instance includes information about the error.
     * If null, it indicates that the request has succeeded.
     */
    public fun onResult(user: User?, exception: SendBirdException?)
}

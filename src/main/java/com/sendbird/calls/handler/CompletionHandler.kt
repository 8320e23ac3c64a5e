package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [DirectCall.updateContext],
 * [DirectCall.dial], or [DirectCall.accept] are done.
 * Passes a [SendBirdException] raised during running the method as an argument.
 */
interface CompletionHandler {
    /**
     * Notifies the caller of the response from the [DirectCall.updateContext],
     * [DirectCall.dial], or [DirectCall.accept] method.
     *
     * @param e The [SendBirdException] instance includes information about the error.
     * If null, it indicates that the request has succeeded.
     */
    fun onResult(e: SendBirdException?)
}

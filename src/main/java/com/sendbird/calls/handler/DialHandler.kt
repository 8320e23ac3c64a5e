package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [User.dial] is done.
 * Passes a [DirectCall] which is created and a [SendBirdException] raised during running
 * the method as arguments.
 */
interface DialHandler {
    /**
     * Notifies the caller of the response from the [User.dial] method with a call
     * which is created and exception if necessary.
     *
     * @param call  The [DirectCall] instance which is newly created. If null, the request has
     * not been successfully done.
     * @param e     The [SendBirdException] instance includes information about the error.
     * If null, it indicates that the request has succeeded.
     */
    fun onResult(call: DirectCall?, e: SendBirdException?)
}

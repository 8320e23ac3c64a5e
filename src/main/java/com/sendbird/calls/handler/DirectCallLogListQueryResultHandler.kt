package com.sendbird.calls.handler

import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [DirectCallLogListQuery.next] is done.
 * Passes a list of [DirectCallLog] instances and a [SendBirdException] raised during running
 * the method as arguments.
 */
interface DirectCallLogListQueryResultHandler {
    /**
     * Notifies the caller of the response from the [DirectCallLogListQuery.next] method with a list
     * of [DirectCallLog] instances and an exception if necessary.
     *
     * @param logs A [List] of [DirectCallLog] instances.
     * If null, the request has not been successfully done.
     * @param e The [SendBirdException] instance includes information about the error.
     * If null, it indicates that the request has succeeded.
     */
    fun onResult(logs: List<DirectCallLog>?, e: SendBirdException?)
}

package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [DirectCall.getCustomItems]
 * or [DirectCall.getCustomItemsByKeys] are done.
 * Passes a [Map] including custom items and a [SendBirdException] raised during running
 * the method as arguments.
 */
interface CustomItemsHandler {
    /**
     * Notifies the caller of the response from the [DirectCall.getCustomItems]
     * or [DirectCall.getCustomItemsByKeys] method with a map of custom items and
     * exception if necessary.
     *
     * @param customItems        A [Map] including the search results of custom items with [String] values.
     * If null, the request has not been successfully done.
     * @param invalidKeys A [List] including keys, which is not valid.
     * @param exception The [SendBirdException] instance includes information about the error.
     * If null, it indicates that the request has succeeded.
     */
    fun onResult(customItems: Map<String, String>?, invalidKeys: List<String>?, exception: SendBirdException?)
}

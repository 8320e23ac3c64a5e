package com.sendbird.calls.handler

import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [RoomListQuery.next] is done.
 * Passes a list of [Room] instances and an exception raised during running the method as arguments.
 * 
 */
interface RoomListQueryResultHandler {
    /**
     * Notifies the caller of the response from the [RoomListQuery.next] method with a list of room
     * instances and an exception if necessary.
     *
     * @param room The [Room] instances to get. If null, the request has not been
     * successfully done.
     * @param e The [SendBirdException] instance including information about the error.
     * 
     */
    fun onResult(room: List<Room>?, e: SendBirdException?)
}

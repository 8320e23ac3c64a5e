package com.sendbird.calls.handler

import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [SendBirdCall.getRoom] is done.
 * Passes a [Room] to get and a [SendBirdException] raised during running the method as arguments.
 *
 */
interface RoomHandler {
    /**
     * Notifies the caller of the response from the [SendBirdCall.getRoom] method with a room and
     * exception if necessary.
     *
     * @param room The [Room] instance that was retrieved. If null, the request has not been
     * successfully done.
     * @param e The [SendBirdException] instance including information about the error.
     *
     */
    fun onResult(room: Room?, e: SendBirdException?)
}

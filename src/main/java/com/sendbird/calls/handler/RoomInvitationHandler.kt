package com.sendbird.calls.handler

import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [SendBirdCall.getCurrentInvitation] is done.
 * Passes a [RoomInvitation] to get and a [SendBirdException] raised during running the method as arguments.
 * 
 */
interface RoomInvitationHandler {
    /**
     * Notifies the caller of the response from the [SendBirdCall.getCurrentInvitation] method with a invitation and
     * exception if necessary.
     *
     * @param invitation The [RoomInvitation] instance that was retrieved. If null, the request has not been
     * successfully done.
     * @param e The [SendBirdException] instance including information about the error.
     * 
     */
    fun onResult(invitation: RoomInvitation?, e: SendBirdException?)
}

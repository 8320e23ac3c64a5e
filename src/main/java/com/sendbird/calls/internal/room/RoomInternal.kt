/*
 * Adds internal state and entry points to the public Room type: whether it is entered, its
 * invitations by string key, handling of pushed room events and updates from a RoomObject.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.model.room.RoomObject

internal interface RoomInternal : Room {
    val isEntered: Boolean
    val roomInvitationMap: Map<String, RoomInvitation>

    fun onEvent(command: RoomPushCommand)
    fun update(roomObject: RoomObject)
}

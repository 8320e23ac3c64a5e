/*
 * Callback that turns a fetched RoomObject into a Room and returns it.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.Room
import com.sendbird.calls.internal.model.room.RoomObject

internal interface RoomFetchListener {
    fun onRoomFetched(room: RoomObject): Room
}

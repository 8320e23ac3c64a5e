/*
 * Keeps a thread-safe cache of rooms keyed by room ID, fills it from server responses and push
 * events, and fans room invitations out to registered listeners. createRoom and fetchRoomById send
 * requests through commandSender and deliver results to the handler on the UI thread. Fetched
 * rooms pass through onRoomFetched, which updates a cached room in place or adds a new one.
 * getEventListener routes each RoomPushCommand to its cached room, creating one only for
 * invitation pushes. Each room built here gets the shared roomInternalListener, and isAlive
 * reports true while any cached room is entered.
 */
package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.RoomParams
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomHandler
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.command.room.CreateRoomRequest
import com.sendbird.calls.internal.command.room.CreateRoomResponse
import com.sendbird.calls.internal.command.room.GetRoomRequest
import com.sendbird.calls.internal.command.room.GetRoomResponse
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.directcall.RoomInternalListener
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

internal class RoomManager(
    private val context: Context,
    private val commandSender: CommandSender
) : WebSocketClient.AliveDelegate, RoomFetchListener {

    /**
     * No method here removes entries, so a room stays cached after it is left.
     */
    private val roomMap: MutableMap<String, RoomInternal> = ConcurrentHashMap()
    /**
     * Keyed by a caller-chosen identifier; adding under an existing identifier replaces the
     * earlier listener.
     */
    private val sendBirdCallListeners: MutableMap<String, SendBirdCallListener> = ConcurrentHashMap()

    /**
     * Shared by every room this manager builds; each listener gets its own task through
     * runOnThreadOption, so one slow listener does not hold up the call that posts the others.
     */
    private val roomInternalListener = object : RoomInternalListener {
        override fun onInvitationReceived(invitation: RoomInvitation) {
            val listenerCollection = sendBirdCallListeners.values
            for (listener in listenerCollection) {
                SendBirdCall.runOnThreadOption {
                    Logger.v("[RoomManager] onInvitationReceived(invitation: $invitation")
                    listener.onInvitationReceived(invitation)
                }
            }
        }
    }

    /**
     * Only an invitation push can create a room; any other push type returns null, and the caller
     * then drops that event.
     */
    private fun createInternalRoom(command: Command): RoomInternal? {
        var roomInternal: RoomInternal? = null
        if (command is RoomInvitationSentPushCommand) {
            roomInternal = RoomImpl(context, commandSender, command.room)
            roomInternal.internalListener = roomInternalListener
            roomMap[roomInternal.roomId] = roomInternal
        }
        return roomInternal
    }

    internal fun addSendBirdCallListener(identifier: String, listener: SendBirdCallListener) {
        Logger.v("[RoomManager] addListener(identifier: $identifier)")
        sendBirdCallListeners[identifier] = listener
    }

    /**
     * On success the room is cached and wired to the shared listener before the handler sees it.
     * Any other response, including a failed send, gives the handler a null room and e.
     */
    internal fun createRoom(params: RoomParams, handler: RoomHandler?) {
        val command = CreateRoomRequest(params)
        commandSender.send(command) { cmd, e ->
            if (cmd is CreateRoomResponse) {
                val room = RoomImpl(context, commandSender, cmd.room)
                room.internalListener = roomInternalListener
                roomMap[room.roomId] = room
                SendBirdCall.runOnUIThread {
                    handler?.onResult(room, null)
                }
            } else {
                SendBirdCall.runOnUIThread {
                    handler?.onResult(null, e)
                }
            }
        }
    }

    /**
     * Always asks the server, unlike getCachedRoomById, and merges through onRoomFetched, so a
     * cached instance is updated and returned rather than replaced.
     */
    internal fun fetchRoomById(roomId: String, handler: RoomHandler?) {
        val command = GetRoomRequest(roomId)
        commandSender.send(command) { cmd, e ->
            if (cmd is GetRoomResponse) {
                val room = onRoomFetched(cmd.room)
                SendBirdCall.runOnUIThread {
                    handler?.onResult(room, null)
                }
            } else {
                SendBirdCall.runOnUIThread {
                    handler?.onResult(null, e)
                }
            }
        }
    }

    internal fun getCachedRoomById(roomId: String): RoomInternal? {
        return roomMap[roomId]
    }

    /**
     * Commands that are not RoomPushCommand are ignored. For example, a non-invitation push for an
     * uncached room "r1" finds no room and has no effect.
     */
    internal fun getEventListener(): (command: Command) -> Unit = { command ->
        Logger.v("[RoomManager] onEvent(command: ${command::class.java.simpleName})")
        when (command) {
            is RoomPushCommand -> {
                val roomId = command.roomId
                var roomInternal = roomMap[roomId]
                if (roomInternal == null) {
                    roomInternal = createInternalRoom(command)
                }
                roomInternal?.onEvent(command)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Scans every invitation of every cached room and returns the first ID match, or null.
     */
    internal fun getRoomInvitation(roomInvitationId: String): RoomInvitation? {
        return roomMap.entries
            .flatMap { entry ->
                entry.value.roomInvitationMap.values
            }
            .firstOrNull { roomInvitation ->
                roomInvitation.roomInvitationId == roomInvitationId
            }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect invitation dispatch.
     */
    internal fun getSendBirdCallListeners(): MutableMap<String, SendBirdCallListener> {
        return sendBirdCallListeners
    }

    /**
     * False with no cached rooms. With three cached rooms of which one is entered, it is true.
     */
    override fun isAlive(): Boolean {
        return !roomMap.isNullOrEmpty() && roomMap.entries.any { it.value.isEntered }
    }

    override fun onRoomFetched(roomObject: RoomObject): Room {
        val roomId = roomObject.roomId
        // apply updates the cached room in place, so room is null only when roomId was not cached.
        var room: RoomInternal? = roomMap[roomId]?.apply { update(roomObject) }
        if (room == null) {
            room = RoomImpl(context, commandSender, roomObject)
            roomMap[roomId] = room
            room.internalListener = roomInternalListener
        }
        return room
    }

    /**
     * Removing while iterating the ConcurrentHashMap key view does not throw, because its
     * iterators are weakly consistent.
     */
    internal fun removeAllSendBirdCallListeners() {
        Logger.v("[RoomManager] removeAllListeners()")
        val identifierCollection = sendBirdCallListeners.keys
        for (identifier in identifierCollection) {
            removeSendBirdCallListener(identifier)
        }
    }

    internal fun removeSendBirdCallListener(identifier: String): SendBirdCallListener? {
        Logger.v("[RoomManager] removeListener(identifier: $identifier)")
        // Returns the removed listener, or null for an unknown identifier.
        return sendBirdCallListeners.remove(identifier)
    }
}

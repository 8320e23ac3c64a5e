/*
 * Pages through rooms that match a set of filters, one request at a time. Params gathers the
 * filters and a page size through chainable setters. Each next() call sends a RoomListRequest
 * built from those params and the stored continuation token through CommandSender. A
 * RoomListResponse stores the new token, sorts rooms newest first, turns each into a Room through
 * RoomFetchListener, and hands the list to the handler via SendBirdCall.runOnThreadOption. The
 * token, loading flag and hasNext flag persist across calls. Once a response carries no token,
 * later calls return an empty list without sending anything.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RoomListQueryResultHandler
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.room.RoomListRequest
import com.sendbird.calls.internal.command.room.RoomListResponse
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.room.RoomFetchListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class RoomListQuery private constructor(
    private val params: Params,
    private val commandSender: CommandSender,
    private val roomFetchListener: RoomFetchListener
) {
    class Params {
        var type: RoomType? = null
            private set
        var createdAtRange: Range? = null
            private set
        var currentParticipantCountRange: Range? = null
            private set
        var state: RoomState? = null
            private set
        var limit = 10
            private set
        var roomIds: List<String> = listOf<String>()
            private set
        var createdUserIds: List<String> = listOf<String>()
            private set

        fun setType(type: RoomType): Params {
            this.type = type
            return this
        }

        fun setRangeForCreatedAt(range: Range): Params {
            createdAtRange = range
            return this
        }

        fun setRangeForCurrentParticipantCount(range: Range): Params {
            currentParticipantCountRange = range
            return this
        }

        fun setState(state: RoomState): Params {
            this.state = state
            return this
        }

        fun setLimit(limit: Int): Params {
            // The limit is clamped to 1..100, so 0 becomes 1, 250 becomes 100, and 50 stays 50.
            this.limit = max(1, limit).coerceAtMost(100)
            return this
        }

        fun setRoomIds(roomIds: List<String>): Params {
            this.roomIds = roomIds
            return this
        }

        fun setCreatedByUserIds(userIds: List<String>): Params {
            createdUserIds = userIds
            return this
        }
    }

    companion object {
        /**
         * The constructor is private, so this internal factory is the only way to build a query.
         */
        internal fun createRoomListQuery(params: Params, commandSender: CommandSender, roomFetchListener: RoomFetchListener): RoomListQuery {
            return RoomListQuery(params, commandSender, roomFetchListener)
        }
    }

    private var nextToken: String? = null
    private val _isLoading: AtomicBoolean = AtomicBoolean(false)
    /**
     * A null token marks the last page and turns hasNext off for good.
     */
    private fun setNextToken(nextToken: String?) {
        _hasNext.set(nextToken != null)
        this.nextToken = nextToken
    }

    val isLoading: Boolean
        get() = _isLoading.get()
    /**
     * This starts true so that the first next() sends a request with a null token.
     */
    private val _hasNext: AtomicBoolean = AtomicBoolean(true)
    fun hasNext(): Boolean {
        return _hasNext.get()
    }

    fun next(handler: RoomListQueryResultHandler?) {
        if (!hasNext()) {
            // With no pages left, the handler gets an empty list and no error, and no request is
            // sent.
            SendBirdCall.runOnThreadOption { if (handler != null) handler.onResult(listOf(), null) }
            return
        }
        // Only one request may be in flight at a time
        if (!_isLoading.compareAndSet(false, true)) {
            // A call made while a request is in flight gets an empty list with an exception, and
            // the pending request is left alone.
            SendBirdCall.runOnThreadOption { if (handler != null) handler.onResult(listOf(), SendBirdException.getSendBirdException(1800206)) }
            return
        }
        val request = RoomListRequest(params, nextToken)
        commandSender.send(request) { command, e ->
            if (e != null) {
                // The flag is cleared on every failure path so that later calls are not rejected.
                // The token is unchanged, so a retry asks for the same page.
                _isLoading.set(false)
                SendBirdCall.runOnThreadOption { if (handler != null) handler.onResult(listOf(), e) }
                return@send
            }
            if (command !is RoomListResponse) {
                _isLoading.set(false)
                SendBirdCall.runOnThreadOption { if (handler != null) handler.onResult(listOf(), SendBirdException.getSendBirdException(1800205)) }
                return@send
            }
            // The token is stored before the flag is cleared, so a next() accepted afterwards sees
            // the new token.
            setNextToken(command.nextToken)
            _isLoading.set(false)
            val rooms: MutableList<Room> = mutableListOf()
            // Newest rooms first
            val roomObjects: List<RoomObject> = command.roomObjects.sortedByDescending { it.createdAt }
            for (roomObject in roomObjects) {
                // Each object goes through the listener in the sorted order, so the handler
                // receives rooms newest first.
                rooms.add(roomFetchListener.onRoomFetched(roomObject))
            }
            // With a null handler the page is dropped, but the token has still advanced.
            SendBirdCall.runOnThreadOption { if (handler != null) handler.onResult(rooms, null) }
        }
    }
}

/*
 * Remembers the most recent message ids to report whether an event has already been seen. The ids
 * are kept in insertion order, capped at 100, and persisted through PrefManager whenever a context
 * is available.
 */
package com.sendbird.calls.internal.client

import android.content.Context
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.PrefManager
import java.util.Collections
import java.util.LinkedHashSet

internal class EventDeDuplicator(private val context: Context?) {
    companion object {
        internal val MAX_MESSAGE_ID_SIZE = 100
    }

    /**
     * Starts from the persisted ids when there are any; otherwise it starts empty. LinkedHashSet
     * keeps insertion order, so iteration begins at the oldest id.
     */
    private val messageIds: MutableSet<String> = run {
        if (context != null) {
            PrefManager.getInstance(context).messageIds?.let {
                Collections.synchronizedSet(LinkedHashSet(it))
            } ?: Collections.synchronizedSet(LinkedHashSet())
        } else {
            Collections.synchronizedSet(LinkedHashSet())
        }
    }

    internal val messageIdsSize: Int
        get() = messageIds.size

    /**
     * Returns true for a repeated id and false for a new one, recording the new id. An empty id
     * always returns false and is never stored.
     */
    @Synchronized
    internal fun isProcessed(messageId: String): Boolean {
        Logger.v("[EventDeDuplicator] [Start] isProcessed() => mMessageIds(size: ${messageIds.size})")
        if (messageId.isEmpty()) {
            return false
        }
        var isProcessed = true

        if (!messageIds.contains(messageId)) {
            // When the set is full, the oldest id is evicted first. For example, with 100 stored
            // ids a new one removes the first-inserted id and the size stays at 100.
            if (messageIds.size >= MAX_MESSAGE_ID_SIZE) {
                val key: String = messageIds.iterator().next()
                if (messageIds.remove(key)) {
                    // the first element was removed
                    Logger.v("[EventDeDuplicator] isProcessed() => RemovedFirstMessageId: $key")
                }
            }
            messageIds.add(messageId)
            Logger.v("[EventDeDuplicator] isProcessed() => AddedMessageId: $messageId")
            isProcessed = false
        }

        // The set is saved on every call, even when nothing changed.
        if (context != null) {
            PrefManager.getInstance(context).messageIds = messageIds
        }

        Logger.v("[EventDeDuplicator] isProcessed() => $isProcessed")
        Logger.v("[EventDeDuplicator] [End] isProcessed() => mMessageIds(size: ${messageIds.size})")
        return isProcessed
    }
}

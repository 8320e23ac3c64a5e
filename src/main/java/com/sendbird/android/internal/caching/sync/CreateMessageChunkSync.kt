/*
 * Builds a message chunk around startingTs for a group channel and folds it into the channel's
 * current chunk. run stops at once if the current chunk already covers startingTs. Otherwise
 * createNewChunk fetches backward from startingTs, and also forward unless startingTs is
 * Long.MAX_VALUE, then joins the results with newChunk. The new chunk is merged into the channel's
 * chunk when mergeMessageChunk accepts it, or replaces that chunk when the existing one cannot
 * merge with it; either change is saved through upsertChannelDefault. The lifecycle ends as DONE
 * on success or on an early exit, and as DISPOSED on an Exception.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.internal.utils.PageToken
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.useGroupChannel
import com.sendbird.android.internal.channel.ChannelEventProcessor
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncDefaults
import com.sendbird.android.internal.message.newChunk
import exception.SendbirdException
import log.LogCategory
import log.Logger2

/**
 * This class is responsible for creating a new message chunk from the given [startingTs].
 * [channel] is used to get the current message chunk if any.
 * [fetchLimit] is used to fetch the messages from the protocol.
 * [prevLoopCountOrTargetTs] is used to limit the number of loops to fetch the messages from the protocol.
 * [nextLoopCountOrTargetTs] is used to limit the number of loops to fetch the messages from the protocol.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelEventProcessor,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: PageToken<Int, Long> = PageToken.LoopCount(1),
    nextLoopCountOrTargetTs: PageToken<Int, Long> = PageToken.LoopCount(1),
    fetchLimit: Int = MessageSyncDefaults.defaultFetchLimit()
) : MessageSync(
    context = context,
    channelManager = channelManager,
    channel = channel,
    startingTs = startingTs,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit
) {
    override val syncName: String
        get() = CreateMessageChunkSync::class.simpleName ?: ""

    @WorkerThread
    private fun createNewChunk(ts: Long): MessageChunk? {
        Logger2.debug(LogCategory.MESSAGE_SYNC, "Create new chunk from: $ts")
        // For the default Long.MAX_VALUE start the NEXT fetch is skipped, leaving nextChunk null;
        // the PREV fetch always runs from ts.
        val nextChunk =
            if (ts != Long.MAX_VALUE) runInDirection(Direction2.NEXT, ts, false) else null
        val prevChunk = runInDirection(Direction2.PREV, ts, false)
        return newChunk(
            nextChunk = nextChunk,
            prevChunk = prevChunk,
        ).also {
            Logger2.debug(LogCategory.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $it")
        }
    }

    /**
     * Returns the answer from mergeMessageChunk, or false when useGroupChannel yields null. A
     * successful merge is persisted right away with upsertChannelDefault.
     */
    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean =
        channel.useGroupChannel { groupChannel ->
            Logger2.debug(
                LogCategory.MESSAGE_SYNC,
                "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk"
            )
            groupChannel.mergeMessageChunk(newChunk).also {
                if (it) {
                    Logger2.debug(LogCategory.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                    channelManager.upsertChannelDefault(channel)
                }
            }
        } ?: false

    @WorkerThread
    @Synchronized
    override fun run(callback: ResultCallback2<SyncResult>?) {
        this.callback = callback

        val existingChunk = channel.useGroupChannel { groupChannel ->
            Logger2.debug(
                LogCategory.MESSAGE_SYNC,
                "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
            )
            groupChannel.messageChunk
        }

        // When the current chunk already contains startingTs, nothing is fetched and the sync is
        // marked DONE without ever entering RUNNING.
        if (existingChunk?.contains(startingTs) == true) {
            Logger2.debug(LogCategory.MESSAGE_SYNC, "chunk exists($existingChunk) and chunk contains the startingTs($startingTs)")
            // early return
            setLifeCycle(LifeCycle.DONE)
            return
        }

        setLifeCycle(LifeCycle.RUNNING)
        try {
            Logger2.debug(LogCategory.MESSAGE_SYNC, "creating new chunk")
            // create new chunk
            val newChunk = createNewChunk(startingTs) ?: run {
                setLifeCycle(LifeCycle.DONE)
                return
            }

            // update the chunk if possible.
            if (tryMergeWithCurrentChunk(newChunk)) {
                // no-op
            } else if (existingChunk?.canMergeWith(newChunk) != true) {
                // This branch runs when the merge was refused and there is either no existing
                // chunk or one that cannot merge with the new chunk; the new chunk then replaces
                // the old one. If the merge was refused but canMergeWith returns true, neither
                // branch runs and the channel keeps its current chunk.
                channel.useGroupChannel { groupChannel ->
                    Logger2.debug(LogCategory.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                    groupChannel.replaceMessageChunk(newChunk)
                }
                channelManager.upsertChannelDefault(channel)
            }
        } catch (e: Exception) {
            // An Exception marks the sync DISPOSED and is rethrown as a SendbirdException. Any
            // other Throwable marks it DONE and propagates unchanged.
            setLifeCycle(LifeCycle.DISPOSED)
            throw SendbirdException(e)
        } catch (e: Throwable) {
            setLifeCycle(LifeCycle.DONE)
            throw e
        }
        setLifeCycle(LifeCycle.DONE)
        Logger2.debug(
            LogCategory.MESSAGE_SYNC,
            "sync done for ${channel.url}." +
                " final messageChunk: ${channel.useGroupChannel { it.messageChunk }}"
        )
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$syncName') ${super.toString()}"
    }
}

/*
 * Grows a group channel's existing message chunk at both ends. run reads the chunk through
 * useGroupChannel, then uses runInDirection to fetch newer messages from its endTs and older ones
 * from its startTs, in that order. The base class receives -1 as startingTs because run uses the
 * chunk's own bounds instead. An Exception marks the sync DISPOSED and is rethrown wrapped in a
 * SendbirdException; any other Throwable marks it DONE and propagates as it is.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.internal.utils.PageToken
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.useGroupChannel
import com.sendbird.android.internal.channel.ChannelEventProcessor
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncDefaults
import exception.SendbirdException
import log.LogCategory
import log.Logger2

/**
 * @property channel the channel to be extended
 *
 * This class is responsible for extending the message chunk of the given channel.
 * It will fetch messages forward and backward from the chunk's end and start ts respectively.
 * If the channel does not have a chunk, this sync will be disposed.
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelEventProcessor,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: PageToken<Int, Long> = PageToken.LoopCount(1),
    nextLoopCountOrTargetTs: PageToken<Int, Long> = PageToken.LoopCount(1),
    fetchLimit: Int = MessageSyncDefaults.defaultFetchLimit()
) : MessageSync(
    context = context,
    channelManager = channelManager,
    channel = channel,
    startingTs = -1,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit,
) {
    override val syncName: String
        get() = ExtendMessageChunkSync::class.simpleName ?: ""

    @WorkerThread
    @Synchronized
    override fun run(callback: ResultCallback2<SyncResult>?) {
        this.callback = callback
        val chunk = channel.useGroupChannel { groupChannel ->
            Logger2.debug(
                LogCategory.MESSAGE_SYNC,
                "MessageChunkExtendSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
            )
            // RUNNING is set only inside the group-channel block. When useGroupChannel yields
            // null, the lifecycle goes straight to DISPOSED below.
            setLifeCycle(LifeCycle.RUNNING)
            groupChannel.messageChunk
        }
        if (chunk == null) {
            Logger2.debug(LogCategory.MESSAGE_SYNC, "chunk doesn't exist")
            setLifeCycle(LifeCycle.DISPOSED)
            return
        }

        try {
            Logger2.debug(
                LogCategory.MESSAGE_SYNC,
                "extending the chunk $chunk until [$prevBound, $nextBound]"
            )
            // NEXT runs before PREV, so if the forward fetch throws, the backward fetch never
            // runs.
            runInDirection(Direction2.NEXT, chunk.endTs)
            runInDirection(Direction2.PREV, chunk.startTs)
        } catch (e: Exception) {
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
        return "ExtendMessageChunkSync(tag='$syncName') ${super.toString()}"
    }
}

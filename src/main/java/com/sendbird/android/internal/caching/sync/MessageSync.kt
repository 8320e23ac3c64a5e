package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.internal.utils.PageToken
import com.sendbird.android.auth.internal.utils.Response2
import com.sendbird.android.auth.internal.utils.getJsonObjectListOrDefault
import com.sendbird.android.auth.network.client.HttpClientType
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.withGroupChannel
import com.sendbird.android.internal.channel.ChannelEventProcessor
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageChunkMerger
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageParser
import com.sendbird.android.params.MessageListParams
import exception.SendbirdException
import logging.LogCategory
import logging.Logger2
import app.messages.MessageListRequest
import app.messages.SdkSource
import app.util2.HashCodes
import utils.isRecoverableError
import java.util.concurrent.atomic.AtomicLong

/**
 * <p>
 * The MessageSync class will load a fixed amount of messages up and down from the given timestamp
 * and put them in the correct MessageChunk. Afterwards, we will try to merge the new chunk with the
 * existing chunks in the channel's chunks. If we have new merged chunks, we will update the channel
 * in the database.
 *
 * The direction can be either PREV or NEXT.
 *
 * We keep fetching more messages until the loop count or the target timestamp is reached.
 *
 */
internal sealed class MessageSync(
    context: SendbirdContext,
    channelEventProcessor: ChannelEventProcessor,
    protected val channel: BaseChannel,
    val startingTs: Long,
    /**
     * Position to stop for the PREV direction.
     * Either a Timestamp or a LoopCount.
     */
    val prevBound: PageToken<Int, Long>,
    /**
     * Position to stop for the NEXT direction.
     * Either a Timestamp or a LoopCount.
     */
    val nextBound: PageToken<Int, Long>,
    private val fetchLimit: Int,
) : BaseSync<SyncResult>(context, channelEventProcessor), Comparable<MessageSync> {
    /**
     * Reset at the start of each loadMessages call, so every call gets its own attempts.
     */
    private var retryCount = 0
    private var cursor: String? = null
    /**
     * Creation time read by compareTo; two syncs created in the same millisecond compare as equal.
     */
    private val createdAtMillis = AtomicLong(System.currentTimeMillis())

    enum class Direction { PREV, NEXT }

    private var callback: ResultCallback2<SyncResult>? = null

    private data class MessageSyncData(
        val ts: Long,
        val direction: Direction,
        /**
         * Max number of loops or timestamp to stop syncing
         */
        val maxLoopCountOrTargetTs: PageToken<Int, Long>,
        var loopCount: Int = 0
    )

    /**
     * Merge the new messageChunk with the existing chunks in the Channel.
     * If merging happens, the Channel will be updated
     * Returns true if merged the newChunk with the existing chunks, otherwise false.
     */
    private fun mergeChunk(newMessageChunk: MessageChunk): Boolean {
        /**
         * The result is set inside the lambda, so a channel that is not a group channel always
         * returns false.
         */
        var isMerged = false
        channel.withGroupChannel { groupChannel ->
            Logger2.i(LogCategory.MESSAGE_SYNC, "currentChunk: ${groupChannel.messageChunk}, newMessageChunk: $newMessageChunk")
            if (groupChannel.mergeMessageChunk(newMessageChunk)) {
                isMerged = true
                Logger2.i(LogCategory.MESSAGE_SYNC, "mergedChunk: ${groupChannel.messageChunk}")
                // The channel is persisted only when the merge changed its chunk.
                channelManager.upsertChannel(channel)
            }
        }
        return isMerged
    }

    /**
     * Waits before retrying a failed request.
     */
    @WorkerThread
    private fun waitBeforeRetry() {
        Thread.sleep(mainContext.config.retryDelayMillis)
    }

    @WorkerThread
    @Throws(SendbirdException::class)
    private fun loadMessages(channel: BaseChannel, ts: Long, params: MessageListParams): List<BaseMessage> {
        Logger2.i(
            LogCategory.MESSAGE_SYNC,
            "loadMessages from $ts, limit=(${params.prevResultSize},${params.nextResultSize})"
        )
        // With the limit of 3 below, one call makes at most three attempts with two waits between
        // them.
        retryCount = 0
        do {
            try {
                val request = MessageListRequest(
                    isGroup = channel.isOpenChannel(),
                    channelUrl = cursor ?: channel.url,
                    0L,
                    pageToken = PageToken.Timestamp(ts),
                    params = params,
                    sdkSource = SdkSource.INTERNAL_BACKSYNC,
                    isBackSync = false,
                    httpClientType = HttpClientType.BACK_SYNC,
                )
                val jsonList = when (val response = executeRequest(request)) {
                    is Response2.Success -> response.value.getJsonObjectListOrDefault("messages", emptyList())
                    is Response2.Failure -> throw response.error
                }

                val messages = jsonList.mapNotNull {
                    MessageParser.parse(
                        mainContext,
                        channelManager,
                        it,
                        channel.url,
                        channel.channelType
                    )
                }

                // Only cacheable channels with a non-empty page are saved. A failed save returns
                // an empty list, so a positive limit is never reached and no further loop is asked
                // for.
                if (channel.isCacheable && messages.isNotEmpty()) {
                    if (!channelManager.channelCache.saveMessages(channel, messages)) {
                        Logger2.i(LogCategory.MESSAGE_SYNC, "failed to save messages (${messages.size}).")
                        return emptyList()
                    }
                }
                return messages
            } catch (e: SendbirdException) {
                Logger2.logException(e)
                // Codes passing isRecoverableError are rethrown at once without a retry; all other
                // codes go through the retry path.
                if (e.code.isRecoverableError()) {
                    throw e
                }

                retryCount++
                if (retryCount >= 3) {
                    Logger2.i(LogCategory.MESSAGE_SYNC, "exceeded max retry count when loading ts=$ts, limit=(${params.prevResultSize},${params.nextResultSize}).")
                    throw e
                }

                waitBeforeRetry()
            }
        } while (retryCount < 3)
        return emptyList()
    }

    @WorkerThread
    private fun syncOnce(syncData: MessageSyncData, updateChannelChunk: Boolean): SyncResult {
        Logger2.i(LogCategory.MESSAGE_SYNC, "syncOnce: $syncData, updateChannelChunk: $updateChannelChunk")
        // One request covers one direction only, sized by fetchLimit.
        val params = MessageListParams.create(syncData.direction, fetchLimit)
        val messages = loadMessages(channel, syncData.ts, params)
        Logger2.i(LogCategory.MESSAGE_SYNC, "limit: [${params.prevResultSize}, ${params.nextResultSize}], messages : ${messages.size}. [${messages.firstOrNull()?.messageId} - ${messages.lastOrNull()?.messageId}]")

        // if we got the same number of messages from the network compared to our limit, it means
        // that we can still get more messages by sync another chunk again if necessary
        val hasPrev = params.countPrevMessages(messages, syncData.ts) >= params.prevResultSize
        val hasNext = params.countNextMessages(messages, syncData.ts) >= params.nextResultSize
        // The flag is true only for a PREV fetch that came back short of its limit.
        val messageChunk = MessageChunk.create(messages, syncData.direction == Direction.PREV && !hasPrev)
        // When updating, the result is the channel's whole merged chunk, not just this page.
        val updatedChunk = if (updateChannelChunk) {
            messageChunk?.let(::mergeChunk)
            channel.withGroupChannel { it.messageChunk }
        } else {
            messageChunk
        }

        Logger2.i(LogCategory.MESSAGE_SYNC, "newChunk: $messageChunk, updatedChunk: $updatedChunk, updateChannelChunk: $updateChannelChunk")
        // Stops when the page was short or no chunk came out.
        val shouldSyncAgain = when (syncData.direction) {
            Direction.PREV -> hasPrev
            Direction.NEXT -> hasNext
        } && updatedChunk != null

        Logger2.i(LogCategory.MESSAGE_SYNC, "hasPrev: $hasPrev, hasNext: $hasNext, runAgain: $shouldSyncAgain")
        var runAgain = shouldSyncAgain

        // Do we have max number of loops defined?
        val loopCountOrTargetTs = syncData.maxLoopCountOrTargetTs
        when (loopCountOrTargetTs) {
            is PageToken.LoopCount -> {
                val maxLoops = loopCountOrTargetTs.value
                // loopCount lives in syncData and survives copy(), so it counts every fetch in
                // this run. Example: maxLoops 2 stops after the second fetch; -1 means no limit.
                syncData.loopCount++
                runAgain = runAgain && if (syncData.loopCount >= maxLoops && maxLoops != -1) {
                    false
                } else {
                    true
                }
            }
            is PageToken.Timestamp -> {
                val ts = loopCountOrTargetTs.value
                // Stops once the channel's cached chunk already covers the target timestamp;
                // without a cached chunk this bound never stops the loop.
                channel.withGroupChannel { groupChannel ->
                    groupChannel.messageChunk?.let { cachedChunk ->
                        if (cachedChunk.containsTimestamp(ts)) {
                            runAgain = false
                        }
                    }
                }
            }
        }
        // Do not continue sync if stopped
        val result = SyncResult(syncData.direction, updatedChunk, runAgain && isRunningChecked())
        Logger2.i(LogCategory.MESSAGE_SYNC, "run result : $result")
        return result
    }

    /**
     * Equality uses only the channel URL, so syncs of one channel with different bounds are equal;
     * hashCode uses the same key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageSync

        if (channel.url != other.channel.url) return false

        return true
    }

    override fun getSyncName(): String = this::class.simpleName ?: ""

    override fun hashCode(): Int = HashCodes.hashAll(channel.url)

    override fun isRunningChecked(): Boolean {
        Logger2.i(LogCategory.MESSAGE_SYNC, "lifeCycle: $lifeCycle, useCache: ${mainContext.isCacheEnabled}, cacheSupported: ${channel.isCacheable}")
        // Running lifecycle may be extended with cache support checks
        return super.isRunningChecked() && mainContext.isCacheEnabled && channel.isCacheable
    }

    /**
     * Orders MessageSyncs by the time they were created.
     */
    override fun compareTo(other: MessageSync): Int {
        // Earlier-created syncs sort first.
        return createdAtMillis.get().compareTo(other.createdAtMillis.get())
    }

    /**
     * Used to start the sync in either the PREV or the NEXT direction.
     * loopCountOrTargetTs is used to specify how many times the sync should run
     * (LoopCount) or to specify until when do you need to sync (Timestamp). If target ts is specified, then
     * it must be in the right direction, otherwise this method will not run the sync.
     * Examples:
     * - when syncing PREV, target ts must be lower than the starting ts.
     * - when syncing NEXT, target ts must be higher than the starting ts.
     * - a target ts of -1 never runs the sync.
     */
    @WorkerThread
    protected fun runInDirection(direction: Direction, ts: Long, updateChunk: Boolean = true): MessageChunk? {
        val loopCountOrTs: PageToken<Int,Long> = when (direction) {
            Direction.PREV -> prevBound
            Direction.NEXT -> nextBound
        }
        Logger2.i(LogCategory.MESSAGE_SYNC, "runInDirection: $direction. startingTs: $ts, loopCountOrTs: $loopCountOrTs, updateChunk: $updateChunk")

        // If target ts is specified, then we need to make sure that we are using it right, it must be in the right direction.
        if (loopCountOrTs is PageToken.Timestamp) {
            val targetTs = loopCountOrTs.value
            when (direction) {
                Direction.PREV -> {
                    // -1 is treated as no usable target, so nothing is fetched.
                    if (targetTs == -1L || targetTs >= ts) {
                        return null // invalid, the target must be an earlier timestamp than the ts we are syncing from.
                    }
                }
                Direction.NEXT -> {
                    if (targetTs == -1L || targetTs <= ts) {
                        return null // invalid, the target must be a later timestamp than the ts we are syncing from.
                    }
                }
            }
            Logger2.i(LogCategory.MESSAGE_SYNC, "direction: $direction, startingTs: $ts, targetTs: ${loopCountOrTs.value}")
        }
        // Grows across iterations as pages are merged; it stays null if the first page gives no
        // chunk.
        var currentChunk: MessageChunk? = null
        var syncData = MessageSyncData(ts, direction, loopCountOrTs)
        do {
            Logger2.i(LogCategory.MESSAGE_SYNC, "syncData: $syncData")
            val result = syncOnce(syncData, updateChunk)
            Logger2.i(LogCategory.MESSAGE_SYNC, "syncResult: $result")
            // The caller sees every page's result, including the last one.
            callback?.onResult(result)
            Logger2.i(LogCategory.MESSAGE_SYNC, "newChunk: ${result.newMessageChunk}")
            // Ends the loop when neither side has a chunk.
            val resultChunk = MessageChunkMerger.merge(currentChunk, result.newMessageChunk) ?: break
            Logger2.i(LogCategory.MESSAGE_SYNC, "resultChunk: $resultChunk")
            // Each next fetch starts from the outer edge reached so far. Example: PREV with a
            // chunk spanning 100–200 fetches next from 100; NEXT fetches from 200.
            syncData = when (direction) {
                Direction.PREV -> syncData.copy(ts = resultChunk.startTs)
                Direction.NEXT -> syncData.copy(ts = resultChunk.endTs)
            }
            currentChunk = resultChunk
        } while (result.runLoopAgain)
        return currentChunk
    }

    protected fun setCallback(callback: ResultCallback2<SyncResult>?) {
        this.callback = callback
    }

    override fun toString(): String {
        return "MessageSync(channel=${channel.url}, startingTs=$startingTs, loopCountOrTargetTs=[$prevBound, $nextBound], fetchLimit=$fetchLimit) ${super.toString()}"
    }
}

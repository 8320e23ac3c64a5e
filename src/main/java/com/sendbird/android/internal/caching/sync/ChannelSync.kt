/*
 * Pages through the current user's group channels on a worker thread and writes each page into the
 * local cache. run keeps looping while the base lifecycle check, the context's cache flag and the
 * query's hasNext all hold. Each pass calls fetchChannels, which turns the shared
 * GroupChannelListQuery into a back-sync request, moves the query's token and hasNext forward from
 * the response, and upserts the channels. Because the token lives on the query object, a later run
 * resumes from where the last one stopped unless resetQuery clears it.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.internal.utils.Response2
import com.sendbird.android.auth.internal.utils.getJsonObjectListOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.putValue
import com.sendbird.android.auth.network.client.HttpClientType
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.internal.caching.CacheMode
import com.sendbird.android.internal.channel.ChannelEventProcessor
import com.sendbird.android.internal.channel.lastSyncedTokenKey
import com.sendbird.android.internal.main.SendbirdContext
import exception.SendbirdException
import log.LogCategory
import log.Logger2
import messaging.prefs.LocalCachePrefs
import channel.list.MyGroupChannelListQuery

/**
 * A ChannelSync object is used to sync the channels.
 * This will sync the channels using [GroupChannelListQuery] from the cursor position until there is no more data to sync or exit gracefully.
 * [ResultCallback2] will be called with the [ChannelSyncResult]
 * @param query a GroupChannelListQuery object to sync the channels
 * @param syncTag a tag to identify the sync
 * @param useMemoryCache a boolean value to indicate whether to use memory cache
 */
internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelEventProcessor,
    val query: GroupChannelListQuery,
    private val syncTag: String,
    private val useMemoryCache: Boolean,
) : BaseSync<ChannelSyncResult>(context, channelManager) {
    private var resultCount = 0

    /**
     * Copied onto each request's explicitRequest flag before it is sent; defaults to true.
     */
    @JvmSynthetic
    var autoLoad = true

    /**
     * Fetches one page starting at the query's current token and returns the list produced by
     * upsertChannelsFromJson for the stored channels. A failed response is thrown, so run decides
     * whether to reset the query or give up.
     */
    @WorkerThread
    private fun fetchChannels(): List<String> {
        Logger2.debug(
            LogCategory.CHANNEL_SYNC,
            ">> ChannelSync[$syncTag]::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}"
        )

        val request = MyGroupChannelListQuery(
            pageToken = query.token,
            limit = query.limit,
            showEmpty = query.showEmpty,
            showFrozen = query.showFrozen,
            order = query.order.value,
            metadataOrderKey = query.metadataOrderKey,
            showSuper = query.filters.superChannel,
            showPublic = query.filters.publicChannel,
            queryType = query.queryType,
            searchQuery = query.searchQuery,
            searchFields = query.searchFields,
            customTypesStartsWith = query.customTypesStartsWith,
            memberStateFilter = query.memberStateFilter,
            channelUrls = query.channelUrls,
            nameContains = query.nameContains,
            customTypes = query.customTypes,
            showMetadata = query.showMetadata,
            superChannelFilter = query.superChannelFilter,
            publicChannelFilter = query.publicChannelFilter,
            unreadChannelFilter = query.unreadChannelFilter,
            hiddenChannelFilter = query.hiddenChannelFilter,
            metadataKey = query.metadataKey,
            metadataValues = query.metadataValues,
            includeChatNotification = query.includeChatNotification,
            createdBefore = query.createdBefore,
            createdAfter = query.createdAfter,
            includeLeftChannel = query.includeLeftChannel,
            isMyAgentRequest = false,
            userId = context.currentUserId,
            httpClientType = HttpClientType.BACK_SYNC,
            url = query.url,
            extra = query.extra,
        )
        request.explicitRequest = autoLoad
        return when (val response = executeRequest(request)) {
            is Response2.Success -> {
                val json = response.value

                // A missing or empty "next" ends paging: hasNext turns false and the token becomes
                // empty. For example, next="abc" keeps hasNext true and the next loop requests
                // from "abc", while a later next="" stops the loop. Nothing here sets hasNext back
                // to true; only resetQuery does.
                val token = json.getStringOrDefault("next", "")
                if (token.isEmpty()) {
                    query.hasNext = false
                }
                query.token = token

                val ts = json.getLongOrNull("ts")
                val channels = json.getJsonObjectListOrDefault("channels", emptyList())
                // Each channel object is stamped with the response-level "ts" before it is
                // upserted.
                channels.forEach { channel -> channel.putValue("ts", ts) }

                // With useMemoryCache the channels go to memory and the database; otherwise they
                // go to the database only.
                channelManager.upsertChannelsFromJson(
                    channels,
                    if (useMemoryCache) CacheMode.MEMORY_AND_DB else CacheMode.DB
                )
            }

            is Response2.Failure -> throw response.error
        }
    }

    /**
     * Restarts paging from the first page. It clears both the in-memory token and the stored
     * last-synced token for this query's order, then re-enables hasNext so the loop in run keeps
     * going.
     */
    private fun resetQuery() {
        query.token = ""
        val prefKey =
            lastSyncedTokenKey(query.order)
        LocalCachePrefs.putString(prefKey, "")
        query.hasNext = true
    }

    override val syncName: String
        get() = ChannelSync::class.simpleName ?: ""

    /**
     * Adds the cache flag and hasNext to the base check, so disabling caching or reaching the last
     * page ends the loop in run before the next request is sent.
     */
    override fun isRunningChecked(): Boolean {
        Logger2.debug(
            LogCategory.CHANNEL_SYNC,
            "lifeCycle: ${lifeCycle}, useCache: ${context.isCacheEnabled}, hasNext: ${query.hasNext}",
        )
        return super.isRunningChecked() && context.isCacheEnabled && query.hasNext
    }

    /**
     * Synchronized, so two callers cannot run this instance's loop at the same time and race on
     * the shared query token.
     */
    @WorkerThread
    @Synchronized
    override fun run(callback: ResultCallback2<ChannelSyncResult>?) {
        Logger2.info(
            LogCategory.CHANNEL_SYNC,
            "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}"
        )
        setLifeCycle(LifeCycle.RUNNING)

        try {
            while (isRunningChecked()) {
                val list = try {
                    fetchChannels()
                } catch (e: Exception) {
                    // Any other failure, including a SendbirdException with a different code, is
                    // rethrown wrapped in a new SendbirdException; it leaves the loop and passes
                    // through the finally block below.
                    when ((e as? SendbirdException)?.code) {
                        // error 400111: reset the page token and fetch again from the start
                        400111 -> {
                            resetQuery()
                            continue
                        }
                        else -> throw SendbirdException(e)
                    }
                }
                resultCount++
                Logger2.info(
                    LogCategory.CHANNEL_SYNC,
                    "[$syncTag] next() result list : ${list.size}, hasNext: ${query.hasNext}, token: ${query.token}"
                )
                callback?.onResult(
                    ChannelSyncResult(
                        urlList = list,
                        token = query.token,
                        hasNext = query.hasNext,
                    )
                )
            }
        } finally {
            // An exhausted query marks the sync DONE. Stopping while pages remain, whether through
            // the lifecycle check, a disabled cache or a thrown error, marks it DISPOSED. If the
            // upsert throws after the last page has already set hasNext to false, the state is
            // still DONE.
            if (!query.hasNext) {
                setLifeCycle(LifeCycle.DONE)
            } else {
                setLifeCycle(LifeCycle.DISPOSED)
            }
        }
        Logger2.info(LogCategory.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}

/*
 * Parses one page of the group-channel changelog response. It stamps the updated channels with the
 * response ts, upserts them through the channel manager and deletes the removed channels from the
 * cache. It then returns the channels and URLs together with the paging flag and the next token.
 */
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBoolean
import com.sendbird.android.auth.internal.utils.getJsonObjectListOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringListOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.CacheMode
import com.sendbird.android.internal.channel.ChannelEventProcessor
import exception.SendbirdException
import log.Logger2

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val updatedChannelUrls: List<String>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        @Throws(SendbirdException::class)
        internal fun parse(
            channelManager: ChannelEventProcessor,
            jsonObject: JsonObject,
            keepInMem: Boolean
        ): ChannelChangeLogsResult {
            Logger2.e("ChannelChangeLogsResult::newInstance(keepInMem=$keepInMem): $jsonObject")
            val ts = jsonObject.getLongOrNull("ts")
            val updated = jsonObject.getJsonObjectListOrDefault("updated", emptyList())
            val deleted = jsonObject.getStringListOrDefault("deleted", emptyList())

            // When the response carries a ts, it is copied into each updated channel JSON before
            // the upsert; without one the JSONs are stored as they are.
            ts?.let {
                updated.forEach { channel ->
                    channel.addProperty("ts", it)
                }
            }

            // keepInMem chooses CacheMode.MEMORY_AND_DB; otherwise CacheMode.DB is used.
            val channelUrlList = channelManager.upsertChannelJsons(
                updated,
                if (keepInMem) CacheMode.MEMORY_AND_DB else CacheMode.DB
            )
            // Channels are read back from the cache, and misses or non-group channels are dropped.
            // updatedChannels can therefore be shorter than updatedChannelUrls, which keeps every
            // URL the upsert returned.
            val (changedGroupChannels, changedGroupChannelUrls) = channelUrlList
                .mapNotNull { channelManager.channelCache.getChannelFromCache(it, false) as? GroupChannel }
                .let { channels ->
                    channels to channelUrlList
                }

            channelManager.channelCache.deleteChannels(deleted)

            // A missing has_more counts as false, and a missing next gives a null token.
            val hasMore = jsonObject.getBoolean("has_more", false)
            val token = jsonObject.getStringOrNull("next")

            return ChannelChangeLogsResult(
                updatedChannels = changedGroupChannels,
                updatedChannelUrls = changedGroupChannelUrls,
                deletedChannelUrls = deleted,
                hasMore = hasMore,
                token = token
            )
        }
    }
}

/*
 * Sync request that carries a list of already-fetched message chunks alongside its channel and
 * trigger.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.message.MessageChunk

internal class FetchedChunksSyncRequest(
    channel: BaseChannel,
    trigger: SyncTrigger,
    val fetchedChunks: List<MessageChunk>
) : SyncRequest(channel, trigger)

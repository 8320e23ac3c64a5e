package com.sendbird.android.internal.caching.sync

/**
 * A ChannelSyncResult object for [ChannelSync] result
 */
internal data class ChannelSyncResult(
    val urlList: List<String>,
    val token: String,
    val hasNext: Boolean,
)

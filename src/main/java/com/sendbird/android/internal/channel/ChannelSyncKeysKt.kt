/*
 * Maps each channel list order to string keys. There is one key for each kind of sync state: the
 * changelog token, the synced token and the synced channel URLs. Only LATEST_LAST_MESSAGE and
 * CHANNEL_NAME_ALPHABETICAL get their own keys. Every other order falls to the chronological key.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.query.GroupChannelListOrder

/**
 * For example, CHANNEL_NAME_ALPHABETICAL gives the changelog key ending in BY_ALPHABETICAL.
 */
private val GroupChannelListOrder.CHANGELOG_SYNC_TOKEN_KEY: String
    get() = when (this) {
        GroupChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
        GroupChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
        else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
    }

/**
 * This is the only internal key in this file, and its strings carry a V2 suffix.
 */
internal val GroupChannelListOrder.SYNCED_TOKEN_KEY: String
    get() = when (this) {
        GroupChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
        GroupChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
        else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
    }

/**
 * Any order that is not named here, such as chronological, shares the BY_CHRONOLOGICAL key.
 */
private val GroupChannelListOrder.SYNCED_CHANNEL_URLS_KEY: String
    get() = when (this) {
        GroupChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
        GroupChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
        else -> "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
    }

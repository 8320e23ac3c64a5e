/*
 * Declares the callbacks a channel observer receives: cache changes, channel updates, message
 * updates paired with their channel, and message removals.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.caching.CacheChange
import com.sendbird.android.message.BaseMessage

/**
 * Listener interface for channel events.
 */
public interface ChannelEventListener {
    public fun onCacheChanged(cacheChange: CacheChange)

    public fun onChannelChanged(channel: BaseChannel)

    public fun onMessageChanged(channel: BaseChannel, message: BaseMessage)

    public fun onMessageRemoved(message: BaseMessage)
}

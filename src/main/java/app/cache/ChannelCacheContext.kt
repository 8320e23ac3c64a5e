/*
 * Bundles a SendbirdContext and a ChannelBroadcaster as private constructor properties, with no
 * behavior of its own.
 */
package app.cache

import com.sendbird.android.internal.channel.ChannelBroadcaster
import com.sendbird.android.internal.main.SendbirdContext

internal class ChannelCacheContext(
    private val context: SendbirdContext,
    private val channelManager: ChannelBroadcaster
)

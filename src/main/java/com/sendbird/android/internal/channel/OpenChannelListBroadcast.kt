/*
 * Passes the held list of open channels to the given handler's onChannelsUpdated, and reuses the
 * same list object on every call.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.OpenChannelHandler

internal class OpenChannelListBroadcast(private val channels: List<OpenChannel>) : (OpenChannelHandler) -> Unit {
    override fun invoke(handler: OpenChannelHandler) {
        handler.onChannelsUpdated(channels)
    }
}

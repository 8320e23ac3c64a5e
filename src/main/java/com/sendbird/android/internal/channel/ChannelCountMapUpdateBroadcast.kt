/*
 * Holds a channel and a string-to-int map, and passes both unchanged to the given handler's
 * onChannelCountMapUpdated when invoked.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler

internal class ChannelCountMapUpdateBroadcast(private val channel: BaseChannel, private val map: Map<String, Int>) :
    (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelCountMapUpdated(channel, map)
    }
}

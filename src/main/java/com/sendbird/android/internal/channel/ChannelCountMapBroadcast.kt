/*
 * Holds a channel and a string-to-int map, and passes both unchanged to the given handler's
 * onChannelCountMapChanged when invoked.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler

internal class ChannelCountMapBroadcast(private val channel: BaseChannel, private val map: Map<String, Int>) :
    (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelCountMapChanged(channel, map)
    }
}

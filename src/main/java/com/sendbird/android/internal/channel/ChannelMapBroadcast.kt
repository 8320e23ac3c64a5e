/*
 * Holds a channel and a string-to-string map, and passes both unchanged to the given handler's
 * onChannelMetadataChanged when invoked.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler

internal class ChannelMapBroadcast(private val channel: BaseChannel, private val map: Map<String, String>) :
    (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelMetadataChanged(channel, map)
    }
}

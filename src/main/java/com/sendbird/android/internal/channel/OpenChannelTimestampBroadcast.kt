/*
 * Sends the held timestamp, with the channel cast to OpenChannel, to the handler's
 * onChannelTimestampUpdated; a channel that is not an OpenChannel makes the cast throw.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.OpenChannelHandler

internal class OpenChannelTimestampBroadcast(private val channel: BaseChannel, private val timestamp: Long) :
    (OpenChannelHandler) -> Unit {
    override fun invoke(handler: OpenChannelHandler) {
        handler.onChannelTimestampUpdated(channel as OpenChannel, timestamp)
    }
}

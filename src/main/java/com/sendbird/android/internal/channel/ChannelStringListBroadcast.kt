/*
 * Holds a channel and a list of strings, and passes both unchanged to the given handler's
 * onChannelStringListChanged when invoked.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler

internal class ChannelStringListBroadcast(private val channel: BaseChannel, private val list: List<String>) :
    (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelStringListChanged(channel, list)
    }
}

/*
 * Sends the held timestamp, with the channel cast to GroupChannel, to the handler's
 * onChannelTimestampUpdated; a channel that is not a GroupChannel makes the cast throw.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler

internal class GroupChannelTimestampBroadcast(private val channel: BaseChannel, private val timestamp: Long) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onChannelTimestampUpdated(channel as GroupChannel, timestamp)
    }
}

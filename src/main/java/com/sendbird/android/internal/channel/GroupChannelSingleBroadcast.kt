/*
 * Wraps the held channel in a one-element list and passes it to the handler's onChannelsUpdated,
 * building a new list on each call.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.GroupChannelHandler

internal class GroupChannelSingleBroadcast(private val channel: BaseChannel) : (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onChannelsUpdated(listOf(channel))
    }
}

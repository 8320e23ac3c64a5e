/*
 * Passes the held list of group channels to the given handler's onChannelsUpdated, and reuses the
 * same list object on every call.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler

internal class GroupChannelListBroadcast(private val channels: List<GroupChannel>) : (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onChannelsUpdated(channels)
    }
}

/*
 * Builds a new one-element list of the held channel on every invocation and hands it to the
 * handler's onChannelsUpdated.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.GroupChannelHandler

internal class GroupChannelSingleBroadcastCopy(private val channel: BaseChannel) : (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onChannelsUpdated(listOf(channel))
    }
}

/*
 * Reports the held channel to the handler's onChannelDeleted; the channel must be a GroupChannel,
 * or the cast throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler

internal class GroupChannelDeleteBroadcast(private val channel: BaseChannel) : (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onChannelDeleted(channel as GroupChannel)
    }
}

/*
 * Reduces a user event to a one-element list holding the event user's id, and reports it with the
 * channel, cast to GroupChannel, through onUserIdsChanged.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.UserEvent
import com.sendbird.android.handler.GroupChannelHandler

internal class GroupChannelUserEventBroadcast(private val channel: BaseChannel, private val event: UserEvent) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onUserIdsChanged(channel as GroupChannel, listOf(event.user.userId))
    }
}

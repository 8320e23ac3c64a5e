/*
 * Forwards the poll option event with the held channel to the handler's onPollOptionUpdated; the
 * channel is cast to GroupChannel, so any other channel type throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.poll.PollOptionEvent

internal class GroupChannelPollOptionBroadcast(
    private val channel: BaseChannel,
    private val event: PollOptionEvent
) : (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onPollOptionUpdated(channel as GroupChannel, event)
    }
}

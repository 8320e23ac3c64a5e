/*
 * Forwards the poll event with the held channel to the handler's onPollUpdated; the channel is
 * cast to GroupChannel, so any other channel type throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.poll.PollEvent

internal class GroupChannelPollBroadcast(private val channel: BaseChannel, private val event: PollEvent) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onPollUpdated(channel as GroupChannel, event)
    }
}

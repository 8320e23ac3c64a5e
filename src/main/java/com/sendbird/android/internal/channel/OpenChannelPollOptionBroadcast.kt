/*
 * Forwards the poll option event with the held channel to the handler's onPollOptionUpdated; the
 * channel is cast to OpenChannel, so any other channel type throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.OpenChannelHandler
import com.sendbird.android.poll.PollOptionEvent

internal class OpenChannelPollOptionBroadcast(
    private val channel: BaseChannel,
    private val event: PollOptionEvent
) : (OpenChannelHandler) -> Unit {
    override fun invoke(handler: OpenChannelHandler) {
        handler.onPollOptionUpdated(channel as OpenChannel, event)
    }
}

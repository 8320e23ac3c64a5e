/*
 * Forwards the poll event with the held channel to the handler's onPollUpdated; the channel is
 * cast to OpenChannel, so any other channel type throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.OpenChannelHandler
import com.sendbird.android.poll.PollEvent

internal class OpenChannelPollBroadcast(private val channel: BaseChannel, private val event: PollEvent) :
    (OpenChannelHandler) -> Unit {
    override fun invoke(handler: OpenChannelHandler) {
        handler.onPollUpdated(channel as OpenChannel, event)
    }
}

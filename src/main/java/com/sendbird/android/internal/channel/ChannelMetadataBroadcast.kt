/*
 * Holds a channel and a command; invoking it with a handler reads the command's event and hands
 * it, with the channel, to onEventReceived.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler
import app.command.ReactionEventCommand

internal class ChannelMetadataBroadcast(private val channel: BaseChannel, private val command: ReactionEventCommand) :
    (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onEventReceived(channel, command.event)
    }
}

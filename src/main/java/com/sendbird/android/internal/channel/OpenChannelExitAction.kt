/*
 * A handler action for exit that reports its channel through onOpenChannelUpdated. The channel
 * must be an OpenChannel, or the cast throws.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.OpenChannelHandler

internal class OpenChannelExitAction(private val channel: BaseChannel) : (OpenChannelHandler) -> Unit {
    override fun invoke(handler: OpenChannelHandler) {
        handler.onOpenChannelUpdated(channel as OpenChannel)
    }
}

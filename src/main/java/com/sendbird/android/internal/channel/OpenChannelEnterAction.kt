/*
 * A handler action that passes its channel to onChannelEntered on whichever open channel handler
 * it is invoked with.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.OpenChannelHandler

internal class OpenChannelEnterAction(private val channel: BaseChannel) : (OpenChannelHandler) -> Unit {
    override fun invoke(handler: OpenChannelHandler) {
        handler.onChannelEntered(channel)
    }
}

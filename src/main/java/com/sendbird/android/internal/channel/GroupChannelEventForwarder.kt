/*
 * Acts as a group channel handler and also passes the four channel event callbacks on to an
 * optional delegate. Each override hands over its arguments unchanged.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.caching.RoamingViewModel
import com.sendbird.android.message.BaseMessage

internal abstract class GroupChannelEventForwarder : GroupChannelHandler(), ChannelEventListener {
    /**
     * Every override uses a null-safe call, so while this is null each event is dropped and
     * nothing is thrown.
     */
    private var delegate: ChannelEventListener? = null

    override fun onCacheChanged(upsertResult: RoamingViewModel) {
        delegate?.onCacheChanged(upsertResult)
    }

    override fun onMessageChanged(channel: BaseChannel, message: BaseMessage) {
        delegate?.onMessageChanged(channel, message)
    }

    override fun onMessageRemoved(canceledMessage: BaseMessage) {
        delegate?.onMessageRemoved(canceledMessage)
    }

    override fun onChannelChanged(channel: BaseChannel) {
        delegate?.onChannelChanged(channel)
    }
}

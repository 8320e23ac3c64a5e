package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.internal.caching.RoamingViewModel
import com.sendbird.android.message.BaseMessage

/**
 * Passes cache, message and channel events on to delegate.
 */
internal abstract class OpenChannelEventForwarder : BaseChannelHandler(), ChannelEventListener {
    /**
     * While this is null, every forwarded event is dropped without error.
     */
    private var delegate: ChannelEventListener? = null

    /**
     * Event listener for onCacheChanged
     * @param upsertResult updated event result
     */
    override fun onCacheChanged(upsertResult: RoamingViewModel) {
        // The call goes straight to the delegate on the calling thread, with no queueing.
        delegate?.onCacheChanged(upsertResult)
    }

    /**
     * Event listener for onMessageChanged
     * @param channel Changed channel instance
     * @param message Changed Message instance
     */
    override fun onMessageChanged(channel: BaseChannel, message: BaseMessage) {
        delegate?.onMessageChanged(channel, message)
    }

    /**
     * Event listener for onMessageRemoved
     * @param canceledMessage Removed Message instance
     */
    override fun onMessageRemoved(canceledMessage: BaseMessage) {
        delegate?.onMessageRemoved(canceledMessage)
    }

    /**
     * Event listener for onChannelChanged
     * @param channel changed channel instance
     */
    override fun onChannelChanged(channel: BaseChannel) {
        delegate?.onChannelChanged(channel)
    }

    // No-op by default; subclasses may override.
    open fun onChannelReadUpdated(channel: BaseChannel, timestamp: Long) {
    }
}

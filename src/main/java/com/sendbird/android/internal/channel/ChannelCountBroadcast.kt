/*
 * Adapts a state's channel URL and count into a callable that forwards them to the handler's
 * onChannelCountChanged.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.handler.BaseChannelHandler

internal class ChannelCountBroadcast(private val state: CardSpendLimitUiState) : (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelCountChanged(state.channelUrl, state.count)
    }
}

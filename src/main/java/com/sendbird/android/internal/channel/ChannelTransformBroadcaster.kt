/*
 * Registers each callback it receives as a collection handler on the wrapped broadcaster, and does
 * nothing else.
 */
package com.sendbird.android.internal.channel

internal class ChannelTransformBroadcaster(private val broadcaster: ChannelBroadcaster) :
    ((ChannelBuilderParams) -> Unit) -> Unit {
    override fun invoke(callback: (ChannelBuilderParams) -> Unit) {
        broadcaster.registerCollectionHandler(callback)
    }
}

/*
 * A callback contract that is told when data changes and when the connection state changes, with a
 * flag for foreground.
 */
package com.sendbird.android.internal.channel

internal interface ChannelStateListener {
    fun onDataChanged()

    fun onConnectionStateChanged(isForeground: Boolean)
}

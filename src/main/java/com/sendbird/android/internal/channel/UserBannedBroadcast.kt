/*
 * Passes the held channel and user to the given handler's onUserBanned, with no cast or check.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.user.User

internal class UserBannedBroadcast(private val channel: BaseChannel, private val user: User) : (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onUserBanned(channel, user)
    }
}

/*
 * Reports the held user to the handler's onRestrictedUserUpdated together with the channel; the
 * user must be a RestrictedUser, or the cast throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

internal class RestrictedUserBroadcast(private val channel: BaseChannel, private val user: User) : (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onRestrictedUserUpdated(channel, user as RestrictedUser)
    }
}

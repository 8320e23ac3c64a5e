/*
 * Reports the held member with the held channel to the handler's onMemberChanged; the channel must
 * be a GroupChannel, or the cast throws ClassCastException.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.user.Member

internal class GroupChannelMemberBroadcast(private val channel: BaseChannel, private val member: Member) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onMemberChanged(channel as GroupChannel, member)
    }
}

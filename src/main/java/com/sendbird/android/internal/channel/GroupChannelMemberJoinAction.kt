/*
 * A handler action that reports each given member as joined to the same channel.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.user.Member

internal class GroupChannelMemberJoinAction(
    private val members: List<Member>,
    private val channel: BaseChannel,
) : (GroupChannelHandler) -> Unit {
    /**
     * Calls onMemberJoined once per member, in list order, and makes no calls when the list is
     * empty. The channel must be a GroupChannel, or the cast throws.
     */
    override fun invoke(handler: GroupChannelHandler) {
        for (member in members) {
            handler.onMemberJoined(channel as GroupChannel, member)
        }
    }
}

/*
 * Finds the user's member in a group channel, refreshes it from the user and sets its ban flag,
 * then records the held channel in a shared set.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User

internal class GroupChannelMemberAddFilter(
    private val user: User,
    private val flag: Boolean,
    private val set: MutableSet<BaseChannel>,
    private val channel: BaseChannel
) : (GroupChannel) -> Boolean? {
    override fun invoke(groupChannel: GroupChannel): Boolean? {
        // With no member for this user id, nothing is changed and the result is null.
        return groupChannel.getMember(user.userId)?.let { member ->
            member.updateUser(user)
            member.isBanned = flag
            // This returns from invoke itself: true if the held channel is new to the set, false
            // if it was already there.
            return set.add(channel)
        }
    }
}

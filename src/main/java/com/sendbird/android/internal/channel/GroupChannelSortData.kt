/*
 * A value snapshot of a group channel's sort inputs: sort key, creation time, last message, name
 * and URL.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val sortKey: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    private val url: String,
) {
    /**
     * Leaves out sortKey and prints the last message only as its summary string. The private url
     * still takes part in equals and hashCode.
     */
    override fun toString(): String =
        "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.toSummaryString()}, name='$name', url='$url')"

    companion object {
        /**
         * Copies the five fields from the channel at call time.
         */
        fun fromGroupChannel(groupChannel: GroupChannel) = GroupChannelSortData(
            groupChannel.sortKey,
            groupChannel.createdAt,
            groupChannel.lastMessage,
            groupChannel.name,
            groupChannel.url
        )
    }
}

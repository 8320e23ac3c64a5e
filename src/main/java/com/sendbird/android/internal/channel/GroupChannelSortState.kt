/*
 * Bundles the inputs needed to place a channel in an ordered list. These are the order, the
 * channel, an optional reference sort value, flags for more pages and an empty list, and two
 * channel predicates.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListOrder

internal data class GroupChannelSortState(
    val order: GroupChannelListOrder,
    val channel: GroupChannel,
    val baseValue: GroupChannelSortData?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: (GroupChannel) -> Boolean,
    val containsChannel: (GroupChannel) -> Boolean,
) {
    /**
     * Prints the channel only as its url and name, not the whole object.
     */
    override fun toString(): String =
        "GroupChannelSortData(order=$order, channel=${channel.url} / ${channel.name}, baseValue=$baseValue" +
            ", hasMore=$hasMore, listEmpty=$listEmpty, channelBelongsTo=$channelBelongsTo" +
            ", containsChannel=$containsChannel)"
}

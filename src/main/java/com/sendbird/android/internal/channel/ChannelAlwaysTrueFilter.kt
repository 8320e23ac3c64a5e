/*
 * A group channel predicate that returns true for every channel, so it filters nothing out.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel

private object ChannelAlwaysTrueFilter : (GroupChannel) -> Boolean {
    override fun invoke(it: GroupChannel) = true
}

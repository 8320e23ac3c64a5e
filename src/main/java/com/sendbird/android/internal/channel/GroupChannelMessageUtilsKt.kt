package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ExcludedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

/**
 * Returns whether the message is newer than the latest message in the channel.
 *
 * @param channel The group channel to check to compare the createdAt
 * @return `true` if this message is newer than the latest message in the channel.
 */
internal fun BaseMessage.isNewerThanLastMessage(channel: GroupChannel): Boolean {
    val lastMessage = channel.lastMessage
    // With no last message, any message counts as newer. Equal times are not newer: last at 1000
    // and this at 1000 gives false.
    return lastMessage == null || lastMessage.createdAt < createdAt
}

// Whether this message has the same sender as the channel's last message and is not older than it.
private fun BaseMessage.isSameSenderNewer(channel: GroupChannel): Boolean {
    val lastMessage = channel.lastMessage
    // A null last message gives false. Equal updatedAt counts as a match here.
    return lastMessage != null && senderId == lastMessage.senderId &&
            updatedAt >= lastMessage.updatedAt
}

// Replaces the stored last message with [message] when both share a sender and [message] is newer.
private fun BaseChannel.updateLastMessageIfNewer(message: BaseMessage): Boolean {
    // An ExcludedChannel never has its last message replaced.
    if (this is ExcludedChannel) return false
    var updated = false
    val lastMessage = this.storedLastMessage
    // This reads storedLastMessage, not lastMessage. With nothing stored it returns false, so this
    // never sets a first last message. Equal updatedAt does not replace, so a repeat of the same
    // update is a no-op.
    if (lastMessage != null && lastMessage.senderId == message.senderId &&
        message.updatedAt > lastMessage.updatedAt
    ) {
        applyLastMessage(message)
        updated = true
    }
    return updated
}

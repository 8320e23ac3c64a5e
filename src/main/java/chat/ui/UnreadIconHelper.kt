package chat.ui

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.dalnevan.uae.R

/**
 * Returns the correct icon res id for unread/read status
 */
fun getUnreadIcon(channel: GroupChannel?, message: BaseMessage?): Int {
    if (message == null) return R.drawable.ic_chat_unread

    // A null channel or a null or empty P0 result shows the unread icon.
    val isUnreadMessage = channel?.Y(message, false).isNullOrEmpty()
    return if (isUnreadMessage) R.drawable.ic_chat_unread else R.drawable.ic_chat_read
}

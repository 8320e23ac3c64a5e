/*
 * Declares per-channel storage for messages: fetching, inserting, upserting, deleting and purging
 * them, plus updating polls, votes, statuses and channel offsets. It extends Clearable, so
 * implementations must also support clear().
 */
package chat.cache

import com.sendbird.android.message.e0_2
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.s_2

interface MessageDao : Clearable {
    /**
     * shouldJoinUserTable defaults to false, so callers get the plain lookup unless they ask for
     * the join.
     */
    fun getMessage(
        channelUrl: String,
        messageId: Long,
        shouldJoinUserTable: Boolean = false,
    ): BaseMessage?

    fun updatePoll(
        channelUrl: String,
        poll: com.sendbird.android.poll.f_2,
    )

    fun updateVote(
        channelUrl: String,
        pollVote: com.sendbird.android.poll.e_2,
    )

    fun updateChannelOffsets(channelUrlsToOffset: List<Pair<String, Long>>): Int
    fun updateStatus(
        channelUrl: String,
        ts: Long,
        messageStatus: s_2,
    ): Boolean

    fun updateSendingStatus(
        channelUrl: String,
        sendingStatus: e0_2,
    ): Int

    fun getMessagesToResend(autoResendEnabled: Boolean): List<BaseMessage>

    fun getPendingMessages(): List<BaseMessage>

    /**
     * removeMessages takes message objects and returns a Boolean, while deleteMessages takes IDs
     * and returns an Int.
     */
    fun removeMessages(
        channelUrl: String,
        messages: List<BaseMessage>,
    ): Boolean

    fun purge()

    fun deleteMessages(
        channelUrl: String,
        messageIds: List<Long>,
    ): Int

    fun upsertMessages(
        channelUrl: String,
        messages: List<BaseMessage>,
    ): List<Boolean>

    fun countBySendingStatus(
        channelUrls: List<String>,
        sendingStatus: e0_2,
    ): Pair<Int, Long>

    fun insertMessage(
        channelUrl: String,
        message: BaseMessage,
    ): Long
}

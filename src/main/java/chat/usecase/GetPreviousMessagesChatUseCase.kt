/*
 * Fetches one page of a group channel's messages through the callback of channel.t and appends
 * qualifying pending messages after it, emitted once on the given dispatcher. removeUnknownCalls
 * cleans the fetched page, while isPendingMessage and matchesFilter choose which pending entries
 * are added. A callback error or a throwable while building the list fails the call instead of
 * producing a list.
 */
package chat.usecase

import app.chat.calls.CallMessageType
import app.result.Response2 as Response
import app.result.asResult
import chat.session.MessageHelper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.MessageListParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetPreviousMessagesChatUseCase(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        channel: GroupChannel,
        limit: Long,
        params: MessageListParams,
        pending: List<BaseMessage>?,
        messageFilter: List<String>?
    ): Flow<Response<List<BaseMessage>>> = flow {
        // Only one value is ever emitted; flowOn moves this body onto coroutineDispatcher before
        // asResult wraps it.
        emit(fetchPreviousMessages(channel, limit, params, pending, messageFilter))
    }
        .flowOn(coroutineDispatcher)
        .asResult()

    private suspend fun fetchPreviousMessages(
        channel: GroupChannel,
        limit: Long,
        params: MessageListParams,
        pending: List<BaseMessage>?,
        messageFilter: List<String>?
    ): List<BaseMessage> =
        suspendCoroutine { continuation ->
            channel.t(limit, params,
                BaseMessagesHandler { list, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                        // Returning here keeps the continuation from being resumed a second time,
                        // which suspendCoroutine rejects.
                        return@BaseMessagesHandler
                    }
                    try {
                        // A null page becomes an empty mutable list, so pending messages can still
                        // be appended.
                        val resultList = removeUnknownCalls(list)?.toMutableList() ?: mutableListOf()
                        // Pending messages keep their given order after the fetched ones; with a
                        // null or empty filter, every pending message is kept, so three pending
                        // messages add all three.
                        pending?.forEach { msg ->
                            if (isPendingMessage(msg) && (messageFilter.isNullOrEmpty() || matchesFilter(msg, messageFilter))) {
                                resultList.add(msg)
                            }
                        }
                        continuation.resume(resultList)
                    } catch (t: Throwable) {
                        continuation.resumeWithException(t)
                        t.printStackTrace()
                    }
                })
        }

    /**
     * Because && short-circuits, the cast to UserMessage runs only when isCallMessage is true; all
     * other messages pass through.
     */
    private fun removeUnknownCalls(list: List<BaseMessage>?): List<BaseMessage>? =
        list?.filter { m ->
            !(MessageHelper.isCallMessage(m) && CallMessageType.fromUserMessage(m as UserMessage) == CallMessageType.UNKNOWN_CALL)
        }

    private fun matchesFilter(message: BaseMessage, messageFilter: List<String>?): Boolean =
        if (isPendingMessage(message) && !messageFilter.isNullOrEmpty()) {
            // Only UserMessage and FileMessage are compared by F(); any other message type never matches.
            when (message) {
                is UserMessage -> message.F() in messageFilter
                is FileMessage -> message.F() in messageFilter
                else -> false
            }
        } else false

    /**
     * A message counts as pending only when q() returns exactly 0.
     */
    private fun isPendingMessage(message: BaseMessage): Boolean =
        message.q() == 0L
}

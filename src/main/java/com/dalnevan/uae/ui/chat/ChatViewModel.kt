/*
 * Loads earlier messages of a group channel and applies a URL update to a user message, each in a
 * coroutine on viewModelScope. Results go to the UI through two channels that are exposed by
 * getters. Both channels are created without a capacity, so they are rendezvous channels: a send
 * into them waits until a collector receives it.
 */
package com.dalnevan.uae.ui.chat

import androidx.lifecycle.viewModelScope
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import extensions.forwardToChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.result.Response2 as Resource
import app.security.SecurityManagementFacade as SendBirdTokenGenerationUseCase
import app.sendbird.SendBirdEnabledViewModel
import chat.usecase.GetPreviousMessagesChatUseCase
import usecases.UpdateUserMessageWithUrlUseCase

class ChatViewModel
constructor(
    private val getPreviousMessagesChatUseCase: GetPreviousMessagesChatUseCase,
    private val updateUserMessageWithUrlUseCase: UpdateUserMessageWithUrlUseCase,
    sendBirdTokenGenerationUseCase: SendBirdTokenGenerationUseCase,
) : SendBirdEnabledViewModel(sendBirdTokenGenerationUseCase) {

    private val previousMessagesFlow = Channel<Resource<List<BaseMessage>>>()
    // Sent unchanged as the timestamp argument on every call to getPreviousMessagesChatUseCase.
    private var lastMessageTimestamp = Long.MAX_VALUE
    private val updatedMessageFlow: Channel<Resource<UserMessage>> = Channel()
    // Passed to MessageListParams.q in each request.
    private val pageSize = 30

    fun getPreviousMessagesFlow() = previousMessagesFlow

    fun getUpdatedMessageFlow() = updatedMessageFlow

    fun loadPreviousMessages(
        channel: GroupChannel?,
        messagesQueue: List<BaseMessage>?,
        sendingMessageIds: MutableList<String>?,
    ) {
        // A null channel ends the call without launching a coroutine, so nothing reaches
        // previousMessagesFlow.
        channel ?: return
        viewModelScope.launch {
            // A fresh MessageListParams is built on each call, so no settings carry over between
            // loads.
            val params = MessageListParams().apply {
                q(pageSize)
                r(false)
                o(MessageTypeFilter.ALL)
            }
            // The message queue and the sending IDs are passed through as given, nulls included.
            getPreviousMessagesChatUseCase(channel, lastMessageTimestamp, params, messagesQueue, sendingMessageIds)
                .forwardToChannel(previousMessagesFlow)
        }
    }

    fun updateUserMessageWithUrl(
        channel: GroupChannel?,
        message: BaseMessage?,
        requestId: String?,
        newUrl: String?
    ) {
        // Only requestId may be null. If channel, message or newUrl is null, nothing is launched
        // and updatedMessageFlow gets no value.
        if (channel != null && message != null && newUrl != null) {
            viewModelScope.launch {
                updateUserMessageWithUrlUseCase.updateUserMessageWithUrl(channel, message, requestId, newUrl)
                    .forwardToChannel(updatedMessageFlow)
            }
        }
    }
}

/*
 * Exposes inbox data for the "Rewards" category to the UI as read-only state flows and result
 * channels. On creation it collects the inbox list and the ZendeVio response at the same time,
 * copying each Resource2 emission into its own private flow. Message details are loaded on demand,
 * and only the latest request is kept. Mark-all-read and per-message updates run once per call and
 * hand their results to separate channels through setValue.
 */
package com.dalnevan.uae.ui.inboxoffers

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.ZendeVioResponse
import com.dalnevan.uae.model.enums.NotificationAction
import com.dalnevan.uae.model.enums.NotificationFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource2
import app.common.ActionResponse
import ui.viewmodel.BaseViewModel
import usecases.GetInboxMessageDetailUseCase
import usecases.GetInboxMessageUseCase
import usecases.GetInboxUseCase
import usecases.GetZendeVioUseCase
import usecases.UpdateInboxMessageUseCase

class InboxOffersViewModel(
    private val getInboxListUseCase: GetInboxUseCase,
    private val getZendeVioUseCase: GetZendeVioUseCase,
    private val markAllAsReadUseCase: GetInboxMessageDetailUseCase,
    private val getMessageByIdUseCase: GetInboxMessageUseCase,
    private val updateMessageStateUseCase: UpdateInboxMessageUseCase,
) : BaseViewModel() {

    /**
     * Fixed at 1 and never changed, so only the first page is requested.
     */
    private val page = 1
    private val mutableInboxResponse =
        MutableStateFlow<Resource2<InboxResponse>>(Resource2.Idle)
    val inboxResponse = mutableInboxResponse.asStateFlow()

    private val mutableZendeVio =
        MutableStateFlow<Resource2<ZendeVioResponse>>(Resource2.Idle)
    val zendeVio = mutableZendeVio.asStateFlow()
    val mutableInboxMessage =
        MutableStateFlow<Resource2<InboxMessage>>(Resource2.Idle)

    val inboxMessage = mutableInboxMessage.asStateFlow()

    // Loads the first inbox page (50 messages, all filters) and the marketing offers in parallel
    init {
        viewModelScope.launch {
            // Both collections run as children of one coroutine, so an uncaught failure in either
            // cancels the other as well.
            launch {
                getInboxListUseCase(page, 50, NotificationFilter.All.value, "Rewards").collect {
                    when (it) {
                        is Resource2.Success -> mutableInboxResponse.value = Resource2.Success(it.value)
                        is Resource2.Error -> mutableInboxResponse.value = Resource2.Error(it.value)
                        Resource2.ResourceLoading -> mutableInboxResponse.value = Resource2.ResourceLoading
                        // Idle is ignored, so an Idle emission keeps the last Loading, Success or
                        // Error value instead of resetting the screen.
                        Resource2.Idle -> Unit
                    }
                }
            }
            launch {
                getZendeVioUseCase.getZendeVio().collect {
                    when (it) {
                        is Resource2.Success -> mutableZendeVio.value = Resource2.Success(it.value)
                        is Resource2.Error -> mutableZendeVio.value = Resource2.Error(it.value)
                        Resource2.ResourceLoading -> mutableZendeVio.value = Resource2.ResourceLoading
                        Resource2.Idle -> Unit
                    }
                }
            }
        }
    }

    /**
     * Holds the current detail collection so that the next getMessageById call can cancel it; it
     * is null until the first call.
     */
    private var messageJob: Job? = null

    /**
     * Each call cancels the earlier collection before starting a new one, and it writes to
     * the same inboxMessage state.
     */
    fun getMessageById(id: Int?) {
        messageJob?.cancel()
        messageJob = viewModelScope.launch {
            getMessageByIdUseCase(id).collect {
                when (it) {
                    is Resource2.Success -> mutableInboxMessage.value = Resource2.Success(it.value)
                    is Resource2.Error -> mutableInboxMessage.value = Resource2.Error(it.value)
                    Resource2.ResourceLoading -> mutableInboxMessage.value = Resource2.ResourceLoading
                    Resource2.Idle -> Unit
                }
            }
        }
    }

    /**
     * A rendezvous channel, since no capacity is given: a send suspends until a collector receives
     * it, and no value is kept for late collectors.
     */
    val resultChannel = Channel<Resource2<ActionResponse>>()
    fun markAllAsRead() {
        viewModelScope.launch {
            val response = markAllAsReadUseCase("Rewards")
            setValue(response, resultChannel)
        }
    }

    /**
     * Kept apart from resultChannel so that update results and mark-all-read results reach
     * different collectors.
     */
    val updateResultChannel = Channel<Resource2<ActionResponse>>()
    fun updateMessageState(id: Int?, state: NotificationAction) {
        viewModelScope.launch {
            val response = updateMessageStateUseCase(id, state, "Rewards")
            setValue(response, updateResultChannel)
        }
    }

    companion object
}

/*
 * Runs the ticket-emptiness use case in a coroutine bound to the view model's lifetime and passes
 * its Response of a Boolean pair, together with ticketsChannel, to the inherited setValue.
 */
package com.dalnevan.uae.ui.chat.messages

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import chat.usecase.IsEmptyOpenedClosedTicketsUseCase
import app.result.Response2 as Response
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MessagesViewModel(private val isEmptyOpenedClosedTicketsUseCase: IsEmptyOpenedClosedTicketsUseCase) : BaseViewModel() {

    /**
     * Built with the default rendezvous capacity, so a send into it waits until some collector
     * receives.
     */
    val ticketsChannel: Channel<Response<Pair<Boolean, Boolean>>> = Channel()

    fun requestTickets(){
        viewModelScope.launch {
            setValue(isEmptyOpenedClosedTicketsUseCase.invoke(), ticketsChannel)
        }
    }
}

/*
 * Runs the send-contact-details use case in the view model scope and forwards its results into a
 * Channel, which the activity reads as resultChannel.
 */
package com.dalnevan.uae.ui.mb.technical_support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import resource.Resource2 as Resource
import ui.viewmodel.BaseViewModel
import usecase.SendContactDetailsUseCase
import extensions.forwardToChannel

class MbTechnicalSupportViewModel(
    private val sendContactDetailsUseCase: SendContactDetailsUseCase
) : BaseViewModel() {
    /**
     * A Channel hands each result to one receiver once, so a success is not replayed when the
     * screen collects again.
     */
    private val contactDetailsChannel = Channel<Resource<Unit>>()
    val resultChannel get() = contactDetailsChannel

    fun sendContactDetails(phoneNumber: String?) {
        viewModelScope.launch {
            sendContactDetailsUseCase.execute(phoneNumber).forwardToChannel(contactDetailsChannel)
        }
    }

}

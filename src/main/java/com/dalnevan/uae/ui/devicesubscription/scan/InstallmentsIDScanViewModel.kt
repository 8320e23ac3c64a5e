/*
 * Runs the installment registration use case for a payment method id and forwards each Resource it
 * emits into a channel, which the activity reads as a flow. Channel() is unbuffered, so each send
 * suspends in viewModelScope until a collector receives it.
 */
package com.dalnevan.uae.ui.devicesubscription.scan

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import resource.Resource
import usecase.RegisterInstallmentWithUserInfoUseCase
import app.home.events.BaseViewModel
import extensions.forwardToChannel

class InstallmentsIDScanViewModel(
    private val registerInstallmentWithUserInfoUseCase: RegisterInstallmentWithUserInfoUseCase
) :  BaseViewModel() {

    private val registrationChannel: Channel<Resource<InstallmentRegistrationDetails>> = Channel()
    val registrationResults: Channel<Resource<InstallmentRegistrationDetails>>
        get() = registrationChannel

    fun requestRegisterInstallment(paymentMethodId: String?) {
        viewModelScope.launch {
            registerInstallmentWithUserInfoUseCase.execute(paymentMethodId).forwardToChannel(registrationChannel)
        }
    }
}

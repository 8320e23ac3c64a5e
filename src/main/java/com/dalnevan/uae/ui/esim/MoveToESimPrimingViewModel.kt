/*
 * Requests an SMS one-time password through the injected use case and relays each emitted
 * Response2 into a channel.
 */
package com.dalnevan.uae.ui.esim

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import app.result.Response2
import usecase.SendOTPUseCase
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.VerificationChannel
import otp.SendOtpReq
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MoveToESimPrimingViewModel(
    private val sendOTPUseCase: SendOTPUseCase,
) : BaseViewModel() {

    /**
     * Rendezvous channel, so each send suspends the collecting coroutine until a receiver takes
     * the value.
     */
    val otpChannel = Channel<Response2<Unit>>()

    fun requestOTP(
        number: String,
        verificationType: OtpPurpose,
    ) {
        viewModelScope.launch {
            // Only the purpose's id is sent, and the channel is fixed to SMS.
            sendOTPUseCase(SendOtpReq(number, verificationType.id, VerificationChannel.SMS.id, null))
                .collect { otpChannel.send(it) }
        }
    }
}

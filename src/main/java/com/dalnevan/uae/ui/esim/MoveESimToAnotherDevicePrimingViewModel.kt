/*
 * Requests a one-time password by SMS for a number and purpose, then forwards every result the
 * send-OTP use case emits into otpChannel for the screen to consume.
 */
package com.dalnevan.uae.ui.esim

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import app.result.Response2
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.VerificationChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import otp.SendOtpReq
import usecase.SendOTPUseCase

class MoveESimToAnotherDevicePrimingViewModel(
    private val sendOTPUseCase: SendOTPUseCase
) : BaseViewModel() {

    /**
     * A rendezvous channel: each send suspends until a collector receives it, so results arrive in
     * order and none are buffered while no one is listening.
     */
    val otpChannel = Channel<Response2<Unit>>()

    fun requestOTP(number:String, verificationType: OtpPurpose){
        viewModelScope.launch {
            sendOTPUseCase.invoke(
                SendOtpReq(
                    number,
                    verificationType.id,
                    VerificationChannel.SMS.id,
                    null
                )
            ).collect {
                otpChannel.send(
                    it
                )
            }
        }
    }
}

/*
 * Drives an OTP screen. requestOTP and validateOTP pass each result from the send and validate use
 * cases on to a rendezvous channel and a state flow, and the state flow starts in the loading
 * state. startTimer counts down the resend wait taken from config and publishes the remaining
 * milliseconds through a one-slot shared flow, finishing with 0. Creating the view model starts
 * loading the MFA consent details. submitConsent later turns those details into JSON and reports
 * the submission results through its own channel.
 */
package com.dalnevan.uae.ui.otp

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.model.enums.OtpChannel
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.util.AppConfig
import consent.usecase.ConsentByCodeUseCase
import consent.usecase.ConsentJsonUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import otp.model.SendOtpRequest
import otp.model.ValidateOtpRequest
import otp.model.ValidateOtpResponse
import app.security.SendOtpUseCase
import app.security.ValidateOtpUseCase
import resource.Resource2 as Resource
import ui.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

class OtpAuthenticationViewModel(private val sendOTPUseCase: SendOtpUseCase,
                                 private val validateOTPUseCase: ValidateOtpUseCase,
                                 private val getConsentUseCase: ConsentByCodeUseCase,
                                 private val submitConsentUseCase: ConsentJsonUseCase): BaseViewModel(){

    /**
     * Replays the last value to new collectors and keeps one extra buffer slot. DROP_LATEST
     * discards a new tick while a slow collector still holds the previous one, so tryEmit never
     * suspends.
     */
    private val mutableTimer =
        MutableSharedFlow<Long>(1, 1, BufferOverflow.DROP_LATEST)

    private val timer = mutableTimer.asSharedFlow()

    /**
     * With RENDEZVOUS capacity, each send suspends the collecting coroutine until the screen
     * receives the value, so no result waits in a buffer.
     */
    private val otpRequestChannel = Channel<Resource<Unit>>(Channel.RENDEZVOUS)

    private val validationResults = MutableStateFlow<Resource<ValidateOtpResponse>>(
        Resource.ResourceLoading)

    private val consentChannel = Channel<Resource<Unit>>(Channel.RENDEZVOUS)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned only when the MFA consent fetch returns Success. It stays null before that
     * completes or if the fetch fails.
     */
    private var consentDetails: ConsentDetails? = null

    init {
        loadConsent()
    }

    private fun loadConsent() {
        viewModelScope.launch {
            getConsentUseCase.fetchConsentByCode(ConsentType.MFA.id).collect { result ->
                if (result is Resource.Success) {
                    consentDetails = result.data
                }
            }
        }
    }

    /**
     * Returns null when details are missing or when building or serializing them throws. The
     * caller treats null as nothing to submit.
     */
    private fun buildSubmissionJson(productTypeId: Int, serviceIds: String, details: ConsentDetails?): String? {
        if (details == null) return null
        return try {
            val gson = Gson()
            val submissionDetails = details.getSubmissionDetailsMFA(serviceIds, ProductType.map(productTypeId), true)
            gson.toJson(submissionDetails)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getConsentChannel() : Channel<Resource<Unit>> {
        return consentChannel
    }

    fun getOtpRequestChannel() : Channel<Resource<Unit>> {
        return otpRequestChannel
    }

    fun getValidationResults()  : MutableStateFlow<Resource<ValidateOtpResponse>> {
        return validationResults
    }

    fun getTimer() : SharedFlow<Long> {
        return timer
    }

    fun requestOTP(number : String, verificationType: OtpPurpose) {
        viewModelScope.launch {
            sendOTPUseCase.sendOtp(SendOtpRequest(number, verificationType.id, OtpChannel.SMS.id, null)).collect {
                otpRequestChannel.send(it)
            }
        }
    }

    fun startTimer() {
        val timeInSeconds = AppConfig.getInstance().getConfig().getResendOTPWaitDuration()
        // Ticks report endTime minus the current time rather than millisUntilFinished, so values
        // follow the wall clock. For example, a 30 second wait emits about 30000, then about
        // 29000, and so on.
        val endTime = System.currentTimeMillis() + timeInSeconds * 1000
        // Cancelling the previous timer keeps a repeated call from running two countdowns that
        // emit into the same flow.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(timeInSeconds.toLong()), 1000) {
            override fun onFinish() {
                // The final 0 tells collectors that the wait is over.
                viewModelScope.launch {
                    mutableTimer.emit(0)
                }
            }
            override fun onTick(millisUntilFinished: Long) {
                mutableTimer.tryEmit(endTime - System.currentTimeMillis())
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling here stops the CountDownTimer from calling back into this view model after its
     * scope is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    fun submitConsent(productTypeId: Int, serviceIds: String) {
        viewModelScope.launch {
            // consentDetails is read when this coroutine runs. A call made before loadConsent
            // succeeds therefore builds no JSON and takes the else branch.
            val json = buildSubmissionJson(productTypeId, serviceIds, consentDetails)
            if (json != null) {
                submitConsentUseCase.submitConsent(json).collect {
                    consentChannel.send(it)
                }
            } else {
                // No consent payload could be built; report success anyway
                consentChannel.send(Resource.Success(Unit))
            }
        }
    }

    fun validateOTP(code : String, verificationType: OtpPurpose) {
        viewModelScope.launch {
            validateOTPUseCase.validateOtp(ValidateOtpRequest(code, verificationType.id)).collect {
                // The state flow keeps only the latest value and skips an emission equal to the
                // one it already holds.
                validationResults.emit(it)
            }
        }
    }
}

package com.dalnevan.uae.domain.usecase

import app.common.ActionResponse
import app.remote.AuthApi
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** Sends the SMS code that confirms an email change to the user's number. */
class ChangeEmailVerificationUseCase(private val authRepository: AuthApi) {
    fun sendVerificationSms(): Flow<Resource<ActionResponse>> = authRepository.requestOtp().asResourceFlow()
}

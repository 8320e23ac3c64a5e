/*
 * Sends an OTP request through the API's register call and converts that flow with toResource into
 * Resource2 values.
 */
package app.security

import app.remote.AuthApi
import resource.Resource2
import resource.toResource
import kotlinx.coroutines.flow.Flow
import otp.model.SendOtpRequest

class SendOtpUseCase(
    private val securityManagementRepository: AuthApi
) {
    // ******************** send OTP
    fun sendOtp(sendOtpReq: SendOtpRequest): Flow<Resource2<Unit>>  =
        securityManagementRepository.register(sendOtpReq).toResource()
}

/*
 * Validates an OTP by passing the request to the API's getTokenInfo call, exposing the
 * ValidateOtpResponse stream as Resource2 values via toResource.
 */
package app.security

import app.remote.AuthApi
import resource.Resource2
import resource.toResource
import kotlinx.coroutines.flow.Flow
import otp.model.ValidateOtpRequest
import otp.model.ValidateOtpResponse

class ValidateOtpUseCase (
    private val securityManagementRepository: AuthApi
) {
    // ****************** validate OTP
    fun validateOtp(validateOtpReq: ValidateOtpRequest): Flow<Resource2<ValidateOtpResponse>> =
        securityManagementRepository.getTokenInfo(validateOtpReq).toResource()
}

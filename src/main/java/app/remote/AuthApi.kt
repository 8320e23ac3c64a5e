/*
 * Declares sign-in, one-time-code and session calls, each returning a Flow that the caller
 * collects for the result.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.model.LoginResponse
import kotlinx.coroutines.flow.Flow
import otp.model.SendOtpRequest
import otp.model.ValidateOtpRequest
import otp.model.ValidateOtpResponse

interface AuthApi {

    fun authenticate(username: String, password: String): Flow<ActionResponse>

    fun isWithinServiceArea(latitude: Double, longitude: Double, mobileNumber: String): Flow<Boolean>

    fun requestOtp(): Flow<ActionResponse>

    /**
     * Sends a ValidateOtpRequest and emits a ValidateOtpResponse, while register sends a
     * SendOtpRequest and emits only an ActionResponse.
     */
    fun getTokenInfo(request: ValidateOtpRequest): Flow<ValidateOtpResponse>

    fun register(request: SendOtpRequest): Flow<ActionResponse>

    fun refreshSession(): Flow<LoginResponse>

    fun logout(): Flow<ActionResponse>
}

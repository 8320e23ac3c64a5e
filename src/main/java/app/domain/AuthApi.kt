/*
 * Declares five authentication-related calls as Flows. The two request-based calls take their
 * request types from the otp package, and every emitted value is nullable.
 */
package app.domain

import com.dalnevan.uae.model.LoginResponse
import common.UnitValue
import kotlinx.coroutines.flow.Flow
import otp.SendOtpReq
import otp.ValidateOtpReq
import otp.ValidateOtpResp

interface AuthApi {
    fun fetchSession(): Flow<LoginResponse?>
    fun checkLocationEligibility(latitude: Double, longitude: Double, channel: String): Flow<Boolean?>
    fun login(request: SendOtpReq): Flow<UnitValue?>
    fun refreshToken(request: ValidateOtpReq): Flow<ValidateOtpResp?>
    fun logout(): Flow<UnitValue?>
}

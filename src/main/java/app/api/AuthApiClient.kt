/*
 * Forwards authentication, profile, token-refresh, password and user-validation requests to an
 * AuthApi proxy that is built on the first call. Each method returns the raw Response. A
 * non-success HTTP status does not throw, so callers must check it.
 */
package app.api

import api3.AuthApi
import app.sendbird.token.SendBirdTokenResponse
import com.dalnevan.uae.model.CheckVPNResponse
import com.dalnevan.uae.model.LoginResponse
import otp.SendOtpReq
import otp.ValidateOtpReq
import otp.ValidateOtpResp
import retrofit2.Response
import retrofit2.Retrofit

class AuthApiClient(retrofit: Retrofit) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * proxy.
     */
    private val service: Lazy<AuthApi> = lazy { retrofit.create(AuthApi::class.java) }

    private val api get() = service.value

    /**
     * Coordinates and address go straight to the service with no validation here.
     */
    suspend fun updateLocation(lat: Double, long: Double, address: String): Response<CheckVPNResponse> {
        return api.updateLocation(lat, long, address)
    }

    suspend fun login(): Response<LoginResponse> {
        return api.login()
    }

    suspend fun getUserProfile(): Response<SendBirdTokenResponse> {
        return api.getUserProfile()
    }

    suspend fun refreshToken(): Response<Unit> {
        return api.refreshToken()
    }

    suspend fun changePassword(request: SendOtpReq): Response<Unit> {
        return api.changePassword(request)
    }

    suspend fun validateUser(request: ValidateOtpReq): Response<ValidateOtpResp> {
        return api.validateUser(request)
    }
}

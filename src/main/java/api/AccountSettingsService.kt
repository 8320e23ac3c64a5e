/*
 * Gives account and security operations a suspend-function front over one SecurityApi Retrofit
 * proxy. Each public method forwards its arguments unchanged to a single SecurityApi call and
 * returns Retrofit's Response, so callers inspect the HTTP status and error body themselves. All
 * methods reach the proxy through accountSettingsApi, which reads the lazy api field, so nothing
 * is created until the first request.
 */
package api

import otp.model.SendOtpRequest
import otp.model.ValidateOtpRequest
import otp.model.ValidateOtpResponse
import app.api.SecurityApi
import com.dalnevan.uae.data.models.ChangePasswordApiReq
import com.dalnevan.uae.data.models.UpdateEmailApiReq
import com.dalnevan.uae.domain.models.password.VerifyPasswordReq
import com.dalnevan.uae.model.CheckVPNResponse
import com.dalnevan.uae.model.LoginResponse
import app.sendbird.token.SendBirdTokenResponse
import retrofit2.Response
import retrofit2.Retrofit

class AccountSettingsService(retrofit: Retrofit) {

    /**
     * Built on the first call to any method. The default lazy mode synchronizes that first
     * creation, so concurrent first calls end up sharing one proxy.
     */
    private val api: SecurityApi by lazy {
        createAccountSettingsApi(retrofit)
    }

    private fun accountSettingsApi(): SecurityApi {
        return api
    }

    private fun createAccountSettingsApi(retrofit: Retrofit): SecurityApi {
        return retrofit.create(SecurityApi::class.java)
    }

    suspend fun changePassword(req: ChangePasswordApiReq): Response<Unit> =
        accountSettingsApi().changePassword(req)

    suspend fun getLocationInfo(
        lat: Double,
        lng: Double,
        clientId: String,
    ): Response<CheckVPNResponse> = accountSettingsApi().checkLocation(lat, lng, clientId)

    suspend fun getLoginInfo(): Response<LoginResponse> = accountSettingsApi().getLoginProfile()

    /**
     * The result is typed as the chat-token response model that generateChatToken returns, and no
     * arguments are sent.
     */
    suspend fun getEmailStatus(): Response<SendBirdTokenResponse> =
        accountSettingsApi().generateChatToken()

    suspend fun requestPasswordReset(): Response<Unit> = accountSettingsApi().logout()

    suspend fun logoutAll(): Response<Unit> = accountSettingsApi().requestChangeEmail()

    suspend fun updateProfile(request: SendOtpRequest): Response<Unit> =
        accountSettingsApi().sendOtp(request)

    suspend fun updateEmail(req: UpdateEmailApiReq): Response<Unit> =
        accountSettingsApi().updateEmail(req)

    suspend fun getVerificationDetails(verifyOtp: ValidateOtpRequest): Response<ValidateOtpResponse> =
        accountSettingsApi().validateOtp(verifyOtp)

    suspend fun verifyPassword(req: VerifyPasswordReq): Response<Unit> =
        accountSettingsApi().verifyPassword(req)
}

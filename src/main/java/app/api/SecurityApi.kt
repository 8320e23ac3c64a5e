/*
 * Security management calls: email change, OTP send and validation, password check and change,
 * login profile, location check, chat token and logout. Request bodies are serialized by the
 * configured converter, and each call returns a Retrofit Response, so the caller reads the status
 * to learn whether a step succeeded.
 */
package app.api

import com.dalnevan.uae.data.models.ChangePasswordApiReq
import com.dalnevan.uae.data.models.UpdateEmailApiReq
import com.dalnevan.uae.domain.models.password.VerifyPasswordReq
import com.dalnevan.uae.model.CheckVPNResponse
import com.dalnevan.uae.model.LoginResponse
import otp.model.SendOtpRequest
import otp.model.ValidateOtpRequest
import otp.model.ValidateOtpResponse
import app.sendbird.token.SendBirdTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SecurityApi {
    @POST("securitymanagement/request_change_email")
    suspend fun requestChangeEmail(): Response<Unit>

    /**
     * The request object is sent as the JSON-style body produced by the converter; the response
     * body is Unit, so only the status code carries the result.
     */
    @POST("securitymanagement/send_otp")
    suspend fun sendOtp(
        @Body sendOtpRequest: SendOtpRequest,
    ): Response<Unit>

    @POST("securitymanagement/verify_password")
    suspend fun verifyPassword(
        @Body verifyPasswordReq: VerifyPasswordReq,
    ): Response<Unit>

    @POST("securitymanagement/validate_otp")
    suspend fun validateOtp(
        @Body validateOtpRequest: ValidateOtpRequest,
    ): Response<ValidateOtpResponse>

    @GET("securitymanagement/me")
    suspend fun getLoginProfile(): Response<LoginResponse>

    /**
     * The leading slash resolves from the host root; lat and lng are nullable and are omitted when
     * null, while process_id is always sent.
     */
    @GET("/securitymanagement/check_location")
    suspend fun checkLocation(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("process_id") processId: String
    ): Response<CheckVPNResponse>

    /**
     * update_email uses PUT and change_password uses PATCH, unlike the POST calls around them.
     */
    @PUT("securitymanagement/update_email")
    suspend fun updateEmail(
        @Body updateEmailApiReq: UpdateEmailApiReq,
    ): Response<Unit>

    @PATCH("securitymanagement/change_password")
    suspend fun changePassword(
        @Body changePasswordApiReq: ChangePasswordApiReq,
    ): Response<Unit>

    @POST("securitymanagement/sendbird/generate_token")
    suspend fun generateChatToken(): Response<SendBirdTokenResponse>

    /**
     * Logout is a DELETE with no parameters; its outcome is read from the status alone.
     */
    @DELETE("securitymanagement/logout")
    suspend fun logout(): Response<Unit>
}

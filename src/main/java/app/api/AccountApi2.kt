/*
 * Declares the suspend Retrofit calls under the "me/" path for an account and its numbers:
 * balances, SIM details, spending and auto-recharge settings, parental controls, notifications,
 * preferences and the moi identity steps. Each call returns a Retrofit Response, so a non-2xx
 * status does not throw, and the caller must check isSuccessful before reading the body. Several
 * request and response types are imported under alias names, so a type seen in a signature here is
 * the imported class named on the left of its alias, not a separate class.
 */
package app.api

import app.moi.model.AnalyzeFaceResp as AnalyzeFaceResponse
import app.models.moi.MoiOnboardingResp as CappingResponse
import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.moi.model.MoiAuthorization
import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
import parentalcontrol.ParentalControlsResp as CustomerInfo
import parentalcontrol.ParentalControlReq as FeedbackRequest
import com.dalnevan.uae.domain.models.home.notification.HomeNotification
import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.ZendeVioResponse
import com.dalnevan.uae.model.PaymentMethodsInfo
import com.dalnevan.uae.model.ReviewType
import com.dalnevan.uae.model.SIMsCappingDetails
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AccountApi2 {
    /**
     * The account number goes out twice, as the account_number query and as the account-number
     * header, and include_renewal_details is sent as the text true or false.
     */
    @GET("me/extended_sim_details")
    suspend fun getExtendedSimDetails(
        @Query("number") number: String,
        @Query("account_number") accountNumber: String,
        @Header("Virgin-Account-Number") headerAccountNumber: String,
        @Query("include_renewal_details") includeRenewalDetails: Boolean
    ): Response<SIMExtendedDetails>

    @GET("me/current_balance")
    suspend fun getCurrentBalance(@Query("number") number: String): Response<Balance>

    @GET("me/id_update_status")
    suspend fun getIdUpdateStatus(): Response<IDUpdateStatusDetails>

    /**
     * The header is nullable, and Retrofit leaves a null header out of the request. ProfileUpdate
     * is the alias for MoiDetailsVerificationReq, serialized by the configured converter.
     */
    @POST("me/moi/verification_details")
    suspend fun submitMoiVerificationDetails(
        @Header("Virgin-Account-Number") headerAccountNumber: String?,
        @Body profileUpdate: ProfileUpdate
    ): Response<Unit>

    /**
     * Form-encoded: number, value and disable go in the body, with the Int and Boolean turned into
     * their text form.
     */
    @FormUrlEncoded
    @POST("me/spending_limit")
    suspend fun updateSpendingLimit(
        @Field("number") number: String,
        @Field("value") value: Int,
        @Field("disable") disable: Boolean
    ): Response<BalanceDetails>

    @GET("me/credit_card")
    suspend fun getCreditCardMethods(@Query("account_number") accountNumber: String): Response<List<PaymentMethodsInfo>>

    /**
     * CustomerInfo is the alias for ParentalControlsResp; saveParentalControls posts
     * FeedbackRequest, the alias for ParentalControlReq.
     */
    @GET("me/parental_controls")
    suspend fun getParentalControls(@Query("account_number") accountNumber: String): Response<CustomerInfo>

    @FormUrlEncoded
    @POST("me/save_signature")
    suspend fun saveSignature(
        @Field("account_number") accountNumber: String,
        @Field("number") number: String,
        @Field("document") document: String,
        @Field("operation") operation: Int
    ): Response<Unit>

    @GET("me/home_notifications")
    suspend fun getHomeNotifications(@Query("number") number: String): Response<HomeNotification>

    @FormUrlEncoded
    @POST("me/auto_recharge")
    suspend fun updateAutoRecharge(
        @Field("number") number: String,
        @Field("minimum_recharge_balance") minimumRechargeBalance: Double,
        @Field("amount") amount: Double,
        @Field("ask_me") askMe: Boolean
    ): Response<Unit>

    @POST("me/parental_controls")
    suspend fun saveParentalControls(@Body feedbackRequest: FeedbackRequest): Response<Unit>

    @GET("me/sim_capping")
    suspend fun getSimCapping(): Response<SIMsCappingDetails>

    @GET("me/moi/authorization")
    suspend fun getMoiAuthorization(
        @Header("Virgin-Account-Number") headerAccountNumber: String?
    ): Response<MoiAuthorization>

    @GET("me/summary")
    suspend fun getSummary(
        @Query("account_number") accountNumber: String,
        @Query("number") number: String
    ): Response<BalanceDetails>

    @FormUrlEncoded
    @POST("me/contact_details")
    suspend fun updateContactDetails(@Field("number") number: String): Response<Unit>

    /**
     * Each named part is a nullable RequestBody, and Retrofit skips a null part, so only supplied
     * values reach the server. The two image parts have no name here, so each MultipartBody.Part
     * must carry its own form-data headers.
     */
    @Multipart
    @POST("me/convert_to_minor")
    suspend fun convertToMinor(
        @Part("first_name") firstName: RequestBody?,
        @Part("sur_name") surName: RequestBody?,
        @Part("date_of_birth") dateOfBirth: RequestBody?,
        @Part("eid_number") eidNumber: RequestBody?,
        @Part("eid_expiry") eidExpiry: RequestBody?,
        @Part("nationality") nationality: RequestBody?,
        @Part("id_type") idType: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("account_number") accountNumber: RequestBody?,
        @Part frontImage: MultipartBody.Part?,
        @Part backImage: MultipartBody.Part?
    ): Response<ReviewType>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the relative "me/" paths around it.
     */
    @FormUrlEncoded
    @POST("/me/survey_status")
    suspend fun submitSurveyStatus(
        @Field("number") number: String,
        @Field("status") status: Boolean
    ): Response<Unit>

    @GET("me/preferences")
    suspend fun getPreferences(
        @Query("number") number: String
    ): Response<PreferencesKt>

    @DELETE("me/dismiss_home_notifications")
    suspend fun dismissHomeNotification(
        @Query("number") number: String,
        @Query("notificationID") notificationID: Long
    ): Response<Unit>

    /**
     * The number argument is sent as the value field and eidNumber as the token field; the body is
     * read as AnalyzeFaceResp under its alias.
     */
    @FormUrlEncoded
    @POST("me/moi/liveness")
    suspend fun submitMoiLiveness(
        @Header("Virgin-Account-Number") accountNumber: String?,
        @Field("value") number: String,
        @Field("token") eidNumber: String
    ): Response<AnalyzeFaceResponse>

    @GET("me/marketing_offers")
    suspend fun getZendeVio(): Response<ZendeVioResponse>

    /**
     * ChangeRequest and CappingResponse are the aliases for MoiOnboardingReq and
     * MoiOnboardingResp.
     */
    @POST("me/moi/face_onboarding")
    suspend fun submitFaceOnboarding(
        @Header("Virgin-Account-Number") accountNumber: String?,
        @Body changeRequest: ChangeRequest
    ): Response<CappingResponse>
}

/*
 * Declares the Retrofit suspend endpoints under me/ for the current subscriber's account:
 * balances, SIM details, auto-recharge, spending limits, parental controls, home notifications,
 * preferences and the MoI verification, liveness and onboarding steps. Retrofit builds the
 * implementation from these annotations. Every call returns a Response, so an HTTP error code
 * comes back as a non-successful Response rather than an exception, while transport failures still
 * throw. The methods do not depend on each other, and callers choose the order.
 */
package api3

import app.models.moi.AnalyzeFaceResp as FaceAnalysisResponse
import app.models.moi.MoiAuthorization
import app.models.moi.MoiDetailsVerificationReq
import app.models.moi.MoiOnboardingReq as MoiOnboardingRequest
import app.models.moi.MoiOnboardingResp as MoiOnboardingResponse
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

import parentalcontrol.ParentalControlReq as ParentalControlRequest
import parentalcontrol.ParentalControlsResp as ParentalControlsResponse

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

/**
 * Account balances
 * MoI (Ministry of Interior)
 */
interface AccountApi {

    /**
     * A null number drops the query parameter, so the request goes out as plain
     * me/current_balance.
     */
    @GET("me/current_balance")
    suspend fun getCurrentBalance(@Query("number") number: String?): Response<Balance>

    /**
     * Either argument may be null, and each null one is dropped from the query string. For
     * example, passing only accountNumber "A1" sends me/summary?account_number=A1.
     */
    @GET("me/summary")
    suspend fun getBalanceSummary(
        @Query("account_number") accountNumber: String?,
        @Query("number") subscriberNumber: String?
    ): Response<BalanceDetails>

    @GET("me/sim_capping")
    suspend fun getSimCapping(): Response<SIMsCappingDetails>

    @GET("me/marketing_offers")
    suspend fun getZendeVio(): Response<ZendeVioResponse>

    /**
     * The request object is serialised as the body by the configured converter. The reply body is
     * discarded as Unit, so only the HTTP status reaches the caller.
     */
    @POST("me/moi/verification_details")
    suspend fun postMoiVerificationDetails(@Body moiDetailsVerificationReq: MoiDetailsVerificationReq): Response<Unit>

    /**
     * Form values are sent as their toString text, so minBalance 10.0, amount 50.0 and askMe true
     * go out as minimum_recharge_balance=10.0, amount=50.0 and ask_me=true. A null number leaves
     * that field out.
     */
    @FormUrlEncoded
    @POST("me/auto_recharge")
    suspend fun updateAutoRecharge(
        @Field("number") number: String?,
        @Field("minimum_recharge_balance") minBalance: Double,
        @Field("amount") amount: Double,
        @Field("ask_me") askMe: Boolean
    ): Response<Unit>

    @FormUrlEncoded
    @POST("me/contact_details")
    suspend fun updateContactDetails(
        @Field("number") number: String?
    ): Response<Unit>

    /**
     * Each text value is its own multipart part, named in its annotation. idFront and idBack are
     * MultipartBody.Part values that carry their own name and headers, so their annotation has no
     * name. Any null argument is skipped, so that part is missing from the body rather than sent
     * empty.
     */
    @Multipart
    @POST("me/convert_to_minor")
    suspend fun convertToMinor(
        @Part("first_name") firstName: RequestBody?,
        @Part("sur_name") lastName: RequestBody?,
        @Part("date_of_birth") dob: RequestBody?,
        @Part("eid_number") eid: RequestBody?,
        @Part("eid_expiry") eidExpiry: RequestBody?,
        @Part("nationality") nationality: RequestBody?,
        @Part("id_type") idType: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("account_number") accountNumber: RequestBody?,
        @Part idFront: MultipartBody.Part?,
        @Part idBack: MultipartBody.Part?
    ): Response<ReviewType>

    @GET("me/id_update_status")
    suspend fun getIdUpdateStatus(): Response<IDUpdateStatusDetails>

    @GET("me/home_notifications")
    suspend fun getHomeNotifications(@Query("number") number: String): Response<HomeNotification>

    /**
     * All four values are non-null, so every request carries account_number, number, document and
     * operation, with operation sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("me/save_signature")
    suspend fun saveSignature(
        @Field("account_number") accountNumber: String,
        @Field("number") subscriberNumber: String,
        @Field("document") document: String,
        @Field("operation") operation: Int
    ): Response<Unit>

    @POST("me/parental_controls")
    suspend fun updateParentalControls(@Body req: ParentalControlRequest): Response<Unit>

    /**
     * value and disable are always sent, and a null number is left out. Unlike the other update
     * calls here, the reply is decoded as BalanceDetails instead of being discarded.
     */
    @FormUrlEncoded
    @POST("me/spending_limit")
    suspend fun updateSpendingLimit(
        @Field("number") number: String?,
        @Field("value") value: Int,
        @Field("disable") disable: Boolean
    ): Response<BalanceDetails>

    @GET("me/parental_controls")
    suspend fun getParentalControls(@Query("account_number") accountNumber: String): Response<ParentalControlsResponse>

    @GET("me/moi/authorization")
    suspend fun getMoiAuthorization(): Response<MoiAuthorization>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of below the
     * base URL's path. status is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/me/survey_status")
    suspend fun postSurveyStatus(
        @Field("number") number: String,
        @Field("status") status: Boolean
    ): Response<Unit>

    /**
     * The account number can travel both as a query value and as a header. A null header value
     * drops that header, and a null query value drops that parameter. includeRenewalDetails is
     * always sent.
     */
    @GET("me/extended_sim_details")
    suspend fun getExtendedSimDetails(
        @Query("number") number: String?,
        @Query("account_number") accountNumber: String?,
        @Header("Virgin-Account-Number") virginAccountNumber: String?,
        @Query("include_renewal_details") includeRenewalDetails: Boolean
    ): Response<SIMExtendedDetails>

    @GET("me/credit_card")
    suspend fun getCreditCards(@Query("account_number") accountNumber: String): Response<List<PaymentMethodsInfo>>

    @GET("me/preferences")
    suspend fun getPreferences(@Query("number") number: String): Response<PreferencesKt>

    /**
     * This DELETE carries its parameters in the query string, not a body. notificationID is sent
     * as decimal text, so 42 gives notificationID=42.
     */
    @DELETE("me/dismiss_home_notifications")
    suspend fun dismissHomeNotifications(
        @Query("number") number: String,
        @Query("notificationID") notificationID: Long
    ): Response<Unit>

    /**
     * FaceAnalysisResponse is an import alias for AnalyzeFaceResp. Both form fields are non-null
     * and always sent.
     */
    @FormUrlEncoded
    @POST("me/moi/liveness")
    suspend fun postMoiLiveness(
        @Field("value") value: String,
        @Field("token") token: String
    ): Response<FaceAnalysisResponse>

    /**
     * The body is serialised by the configured converter, and the reply is decoded through the
     * aliased onboarding response type.
     */
    @POST("me/moi/face_onboarding")
    suspend fun postMoiFaceOnboarding(@Body body: MoiOnboardingRequest): Response<MoiOnboardingResponse>
}

/*
 * Reads and changes plans by number: current, latest, saved and roaming plans, plan changes and
 * their cancellation, roaming pass scheduling and plan pauses. Retrofit drops nullable query and
 * field arguments that are null, so those calls still go out with only the remaining values.
 */
package app.api

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.model.AvailableRoamingPlans
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.SavedPlans
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PlansApi {
    @GET("plans")
    suspend fun getCurrentPlans(
        @Query("number") number: String?
    ): Response<CurrentPlansInfo>

    /**
     * The number fills the {number} path segment and is URL-encoded there; updatePlan and
     * cancelPlanUpdate share this PUT URL and differ only in the form fields they send.
     */
    @FormUrlEncoded
    @PUT("plans/{number}")
    suspend fun updatePlan(
        @Path("number") number: String,
        @Field("new_plan_ids") newPlanIds: String?,
        @Field("product_code") productCode: Int?,
        @Field("is_auto_payment_enabled") isAutoPaymentEnabled: Boolean
    ): Response<PaymentBreakdown>

    @GET("plans/available_roaming_plans")
    suspend fun getAvailableRoamingPlans(
        @Query("service_types") serviceTypes: String
    ): Response<AvailableRoamingPlans>

    /**
     * cancel defaults to true, so a caller that omits it sends cancel=true.
     */
    @FormUrlEncoded
    @PUT("plans/{number}")
    suspend fun cancelPlanUpdate(
        @Path("number") number: String,
        @Field("cancel") cancel: Boolean = true
    ): Response<PaymentBreakdown>

    @POST("plans/saved_plans")
    suspend fun saveRoamingPlans(
        @Body request: SavePlansRequest
    ): Response<Unit>

    @GET("plans/current_roaming_plans")
    suspend fun getCurrentRoamingPlans(
        @Query("number") number: String?
    ): Response<CurrentRoamingPlanDetails>

    /**
     * The argument named number is sent as subscription_id, and any null argument is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("plans/schedule_roamingpass_activation")
    suspend fun scheduleRoamingPassActivation(
        @Field("service_id") serviceId: Int?,
        @Field("subscription_id") number: Int?,
        @Field("activation_date") activationDate: String?
    ): Response<Unit>

    @GET("plans/latest")
    suspend fun getLatestPlans(@Query("number") number: String): Response<LatestPlansInfo>

    /**
     * Both plan_pause calls begin with a slash, so they resolve from the host root; the DELETE
     * passes number as a query, while the POST sends number and auto_resume_plan_date as form
     * fields.
     */
    @DELETE("/plan_pause")
    suspend fun deletePlanPause(@Query("number") number: String): Response<Unit>

    @FormUrlEncoded
    @POST("/plan_pause")
    suspend fun pausePlan(
        @Field("number") number: String,
        @Field("auto_resume_plan_date") autoResumePlanDate: String
    ): Response<Unit>

    /**
     * Both queries are nullable; when both are null the request goes out with no query string.
     */
    @GET("plans/saved_plans")
    suspend fun getSavedPlans(
        @Query("number") number: String?,
        @Query("account_number") accountNumber: String?
    ): Response<SavedPlans?>
}

/*
 * Declares Retrofit endpoints for reading and changing a subscriber's plans. They cover current,
 * raw, latest and roaming plans, saved plan selections, plan catalogues by product or vanity
 * level, plan pauses, auto-renewal, roaming-pass scheduling and plan changes. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Most calls are
 * keyed by the phone number, passed as a query parameter, a form field or, for plan updates, a
 * path segment.
 */
package api;

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails;
import com.dalnevan.uae.model.AvailableRoamingPlans;
import com.dalnevan.uae.model.CurrentPlansBasicInfo;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.LatestPlansInfo;
import com.dalnevan.uae.model.PaymentBreakdown;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.VanityPlansDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The deprecation note names the package that holds the replacement endpoints. Nothing here
 * enforces it, so existing callers still compile, with a warning.
 */
@Deprecated(since = "USE com.dalnevan.uae.data.net.api")
public interface PlansApi {
    @GET("plans/current_roaming_plans")
    Call<CurrentRoamingPlanDetails> getCurrentRoamingPlans(@Query("number") String number);

    @GET("plans")
    Call<CurrentPlansInfo> getCurrentPlans(@Query("number") String number);

    @GET("plans/current_plans_raw")
    Call<CurrentPlansBasicInfo> getCurrentPlansRaw(@Query("number") String number);

    /**
     * Both parameters are optional in practice, because Retrofit leaves a null query value out of
     * the URL.
     */
    @GET("plans/saved_plans")
    Call<SavedPlans> getSavedPlans(@Query("number") String number, @Query("account_number") String accountNumber);

    /**
     * This call and saveDeviceAddOns post to the same endpoint and differ only in which form
     * fields they send. Plan ids travel as one string, so the caller must join any list of ids
     * itself.
     */
    @FormUrlEncoded
    @POST("plans/saved_plans")
    Call<Void> savePlans(@Field("number") String number, @Field("plan_ids") String planIds, @Field("product_code") int productCode, @Field("account_number") String accountNumber);

    /** Saves the add-ons chosen with a device for the number; a null payment session is left out. */
    @FormUrlEncoded
    @POST("plans/saved_plans")
    Call<Void> saveDeviceAddOns(@Field("number") String number, @Field("addon_ids") String addOnIds, @Field("payment_session_id") String paymentSessionId, @Field("account_number") String accountNumber);

    @GET("plans/available_roaming_plans")
    Call<AvailableRoamingPlans> getAvailableRoamingPlans(@Query("service_types") String serviceTypes);

    /**
     * Product codes and service types are single strings, so the caller must join multiple values
     * itself; a null one is dropped from the query.
     */
    @GET("products/available_plans")
    Call<ArrayList<ProductAvailablePlans>> getAvailableProductPlans(@Query("number") String number, @Query("product_codes") String productCodes, @Query("service_types") String serviceTypes);

    @GET("plans/by_vanity_level")
    Call<VanityPlansDetails> getPlansByVanityLevel(@Query("vanity_level") int vanityLevel);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments of the base URL. The same applies to the DELETE below.
     */
    @FormUrlEncoded
    @POST("/plan_pause")
    Call<Void> schedulePlanPause(@Field("number") String number, @Field("auto_resume_plan_date") String autoResumePlanDate);

    /**
     * This is a DELETE on the same path that schedulePlanPause posts to, with the number carried
     * as a query parameter because this request carries no form body.
     */
    @DELETE("/plan_pause")
    Call<Void> pausePlan(@Query("number") String number);

    /**
     * Retrofit sends the boolean as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("plans/auto_renewal_flag")
    Call<Void> setAutoRenewal(@Field("is_auto_renewal") boolean isAutoRenewal, @Field("number") String number, @Field("plan_id") String planId);

    /**
     * The activation date goes out as the caller formats it; the overload below omits the field
     * entirely.
     */
    @FormUrlEncoded
    @POST("plans/schedule_roamingpass_activation")
    Call<Void> scheduleRoamingPassActivationOnDate(@Field("service_id") int serviceId, @Field("subscription_id") int subscriptionId, @Field("activation_date") String activationDate);

    @FormUrlEncoded
    @POST("plans/schedule_roamingpass_activation")
    Call<Void> scheduleRoamingPassActivation(@Field("service_id") int serviceId, @Field("subscription_id") int subscriptionId);

    @GET("plans/latest")
    Call<LatestPlansInfo> getLatestPlans(@Query("number") String number);

    /**
     * Because productCode is a boxed Integer, a null leaves the product_code field out. The int in
     * updatePlanProduct is always sent, for example as "0".
     */
    @FormUrlEncoded
    @PUT("plans/{number}")
    Call<PaymentBreakdown> updatePlan(@Path("number") String number, @Field("new_plan_ids") String planIds, @Field("product_code") Integer productCode, @Field("is_auto_payment_enabled") boolean isAutoPaymentEnabled);

    @FormUrlEncoded
    @PUT("plans/{number}")
    Call<PaymentBreakdown> updatePlanProduct(@Path("number") String number, @Field("new_plan_ids") String planIds, @Field("product_code") int productCode);
}

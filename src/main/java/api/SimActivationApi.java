/*
 * Retrofit calls for SIM activation status and flow, eSIM and physical SIM replacement, account
 * termination and its cancellation or reactivation, and SIM deactivation. Calls that change state
 * post form-encoded fields, except deactivateSim, which uses DELETE with a query parameter. Paths
 * with a leading slash resolve from the host root rather than the base URL's path, unlike
 * neighbours such as terminate/terminate_reason.
 */
package api;

import com.dalnevan.uae.model.ActivationProgress;
import com.dalnevan.uae.model.ActivationStatus;
import com.dalnevan.uae.model.CancelReason;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.ReplaceSIMResponse;
import com.dalnevan.uae.model.ReservedHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SimActivationApi {
    /**
     * The booking code goes in the query, and a null code is left out of the URL.
     */
    @GET("me/is_activated")
    Call<ActivationStatus> isActivated(@Query("booking_code") String bookingCode);

    @GET("me/is_activation_ready")
    Call<ActivationProgress> isActivationReady();

    @GET("me/flow_status")
    Call<FlowInfo> getFlowStatus();

    @FormUrlEncoded
    @POST("me/replace_esim")
    Call<ReplaceSIMResponse> replaceEsim(@Field("number") String number, @Field("otp") String otp);

    /**
     * Same path as replaceEsim, but it sends a process id and coordinates as strings in place of
     * the OTP.
     */
    @FormUrlEncoded
    @POST("me/replace_esim")
    Call<ReplaceSIMResponse> replaceEsimWithProcess(@Field("number") String number, @Field("process_id") String processId, @Field("lat") String latitude, @Field("lng") String longitude);

    @GET("/terminate/terminate_reasons")
    Call<List<CancelReason>> getTerminateReasons();

    @FormUrlEncoded
    @POST("terminate/terminate_reason")
    Call<ReservedHolder> submitTerminateReason(@Field("number") String number, @Field("email") String email, @Field("reason") String terminateReason);

    @FormUrlEncoded
    @POST("terminate/schedule_account_termination")
    Call<Void> scheduleTalviRex(@Field("number") String number);

    @FormUrlEncoded
    @POST("/terminate/reactivate_account")
    Call<Void> reactivateAccount(@Field("email") String email, @Field("number") String number);

    @FormUrlEncoded
    @POST("/terminate/cancel")
    Call<Void> cancelTermination(@Field("number") String number);

    /**
     * Coordinates are posted as strings; esim_activation is a primitive, so it is always sent.
     */
    @FormUrlEncoded
    @POST("activation/activate_sim")
    Call<Void> activateSim(
        @Field("booking_code") String bookingCode,
        @Field("sim_number") String simNumber,
        @Field("lat") String latitude,
        @Field("lng") String longitude,
        @Field("esim_activation") boolean esimActivation
    );

    /**
     * Same root-relative path as reactivateAccount, with the account number added as a header.
     */
    @FormUrlEncoded
    @POST("/terminate/reactivate_account")
    Call<Void> reactivateAccountWithHeader(
        @Header("Virgin-Account-Number") String accountNumber,
        @Field("email") String email,
        @Field("number") String number
    );

    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    Call<Void> terminateAccountImmediately(@Field("number") String number);

    /**
     * DELETE with the number in the query and a typed response body.
     */
    @DELETE("activation/deactivate_sim")
    Call<PayForServices> deactivateSim(@Query("number") String number);

    /** Orders a replacement for a lost physical SIM of the number (the lost-SIM screen's paid step). */
    @FormUrlEncoded
    @POST("me/replace_sim")
    Call<ReplaceSIMResponse> replaceSim(@Field("number") String number, @Field("reason") String reason);
}

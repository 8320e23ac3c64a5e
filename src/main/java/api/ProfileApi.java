/*
 * Maps profile endpoints for identity documents and their update status, VAT details, SMS
 * preferences, biometric details, help tickets, SIM limits and the server's current time. Document
 * upload is the only multipart call; the rest use query strings or form bodies.
 */
package api;

import com.dalnevan.uae.model.DateTimeInfo;
import com.dalnevan.uae.model.HLPTicketsResponse;
import com.dalnevan.uae.model.IDUpdateStatusDetails;
import com.dalnevan.uae.model.SIMsOverLimit;
import com.dalnevan.uae.model.SpamSmsDetails;
import com.dalnevan.uae.model.UserBiometricDetails;
import com.dalnevan.uae.model.VerifyIDDetails;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ProfileApi {
    /**
     * Sends a multipart body: the file part carries its own name and headers, and each RequestBody
     * part is named by its annotation, so number, operation and account_number arrive as separate
     * parts.
     */
    @Multipart
    @POST("me/save_document")
    Call<Void> uploadDocument(@Part MultipartBody.Part file,
                              @Part("number") RequestBody number,
                              @Part("operation") RequestBody opertation,
                              @Part("account_number") RequestBody requestFile);

    @GET("me/verify_id_details")
    Call<VerifyIDDetails> getVerifyIdDetails(@Query("eid_number") String eidNumber);

    /**
     * The accounts to be terminated travel as one string field, sent with the integer status id.
     */
    @FormUrlEncoded
    @POST("me/id_update_status")
    Call<Void> updateIdStatus(@Field("status_id") int status_id,
                             @Field("accounts_to_be_terminated") String accounts_to_be_terminated);

    @GET("me/id_update_status")
    Call<IDUpdateStatusDetails> getIdUpdateStatus();

    /**
     * Although it saves data, this is a GET, so every VAT field travels in the URL query string
     * and a null one is left out.
     */
    @GET("me/save_vat")
    Call<Void> saveVat(@Query("company_name") String company_name,
                       @Query("company_address") String company_address,
                       @Query("tax_registration_number") String tax_registration_number,
                       @Query("company_address2") String company_address2,
                       @Query("po_box") String po_box,
                       @Query("city") String city,
                       @Query("is_disabled") boolean is_disabled);

    @GET("me/current_timestamp")
    Call<DateTimeInfo> getCurrentTimestamp();

    @FormUrlEncoded
    @POST("me/sms_preferences")
    Call<Void> updateSmsPreferences(@Field("number") String number,
                                    @Field("sms_list") String smsList);

    /**
     * Preferences are read page by page with offset and limit, and updateSmsPreferences writes
     * them back as one sms_list string.
     */
    @GET("me/sms_preferences")
    Call<SpamSmsDetails> getSmsPreferences(@Query("number") String number,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit);

    @GET("me/biometric")
    Call<UserBiometricDetails> getBiometricDetails();

    @GET("/me/hlp_tickets")
    Call<HLPTicketsResponse> getHelpTickets();

    @GET("/me/sim_limit")
    Call<SIMsOverLimit> getSimsOverLimit();
}

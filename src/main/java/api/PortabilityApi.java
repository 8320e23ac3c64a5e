/*
 * Maps number portability endpoints: verifying an external number with its operator, reserving or
 * changing a ported number, cancelling a request, and saving a signed document for an account.
 * Every call here is a form post.
 */
package api;

import com.dalnevan.uae.model.NumberDetails;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PortabilityApi {
    @FormUrlEncoded
    @POST("mobile_number_portability/verify")
    Call<Void> verifyPortability(@Field("external_number") String externalNumber,
                                       @Field("operator") String operator);

    /**
     * The signature document travels as a single form string alongside the account, the number and
     * an integer operation id.
     */
    @FormUrlEncoded
    @POST("me/save_signature")
    Call<Void> saveSignature(@Field("account_number") String accountNumber,
                             @Field("number") String mobileNumber,
                             @Field("document") String document,
                             @Field("operation") int operationId);

    /**
     * Here the operator is an int, while verifyPortability and changePortedNumber send it as a
     * String, so callers must pass the type each method declares.
     */
    @FormUrlEncoded
    @POST("mobile_number_portability/reserve_without_temp")
    Call<NumberDetails> reservePortedNumber(
            @Field("number") String number,
            @Field("operator") int operator,
            @Field("account_number") String accountNumber
    );

    @FormUrlEncoded
    @POST("mobile_number_portability/change")
    Call<Void> changePortedNumber(
            @Field("old_number") String mobileNumber,
            @Field("external_number") String externalNumber,
            @Field("operator") String operator
    );

    /** Cancels the number's pending porting request; a null request id is left out. */
    @FormUrlEncoded
    @POST("mobile_number_portability/cancel")
    Call<Void> cancelRequest(@Field("number") String number, @Field("request_id") String requestId);
}

/*
 * Retrofit calls for the customer's numbers and the numbers of terminated accounts by email, plus
 * form posts that save inquirer data, a dealer code or an unbarring retry.
 */
package api;

import com.dalnevan.uae.model.DeactivatedNumbersResponse;
import com.dalnevan.uae.model.NumbersForID;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CustomerApi {
    @GET("customer/numbers")
    Call<NumbersForID> getNumbers();

    /**
     * The email travels in the query string, not in a body.
     */
    @GET("customer/terminated_account_numbers")
    Call<DeactivatedNumbersResponse> getTerminatedAccountNumbers(@Query("email") String email);

    @FormUrlEncoded
    @POST("customer/save_inquirer_data")
    Call<Void> saveInquirerData(@Field("name") String inquirerName,
                                @Field("email") String inquirerEmail);

    @FormUrlEncoded
    @POST("customer/dealer_code")
    Call<Void> submitDealerCode(@Field("code") String dealerCode);

    /**
     * No body is read; only the response status shows the outcome.
     */
    @FormUrlEncoded
    @POST("customer/retry_unbarring")
    Call<Void> retryUnbarring(@Field("number") String number);
}

/*
 * Maps number endpoints: searching and reserving numbers, committing or cancelling a booking by
 * its code, registering, releasing and removing numbers, tagging them, and changing an account's
 * number along with the fee lookup. Several endpoints are reached by more than one method, such as
 * numbers.json for listing, registering and deleting, or numbers/commit_number with or without an
 * account number, so the method chosen decides which fields go out.
 */
package api;

import com.dalnevan.uae.model.ChangeNumberFees;
import com.dalnevan.uae.model.ContactValidation;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.NumberSearchResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NumberApi {
    @GET("me/change_number.json")
    Call<ChangeNumberFees> getChangeNumberFees();

    @FormUrlEncoded
    @POST("numbers/commit_number")
    Call<Void> commitNumber(
            @Field("booking_code") String bookingCode,
            @Field("account_number") String accountNumber
            );

    /**
     * The number fills the path segment and the POST has no body; Retrofit percent-encodes any
     * reserved URL characters in the number.
     */
    @POST("numbers/{number}/unfreeze")
    Call<Void> unfreezeNumber(@Path("number") String number);

    @GET("numbers/is_valid")
    Call<ContactValidation> validateNumber(@Query("number") String number);

    /**
     * The parent account number goes in the query string and the other account number in a request
     * header; getMyNumbers reads the same path with neither.
     */
    @GET("numbers.json")
    Call<MyNumbers> getNumbersForAccount(@Query("account_number") String parentAccountNumber,
                                           @Header("Virgin-Account-Number") String accountNumber);

    @FormUrlEncoded
    @POST("numbers.json")
    Call<NumberDetails> registerNumber(
            @Field("number") String number,
            @Field("vanity") int vanityCode,
            @Field("account_number") String accountNumber
           );


    /**
     * Differs from removeNumber only by the added account_number query parameter; both are DELETEs
     * on numbers.json.
     */
    @DELETE("numbers.json")
    Call<Void> releaseNumber(@Query("number") String number, @Query("account_number") String account_number);

    @DELETE("numbers.json")
    Call<Void> removeNumber(@Query("number") String number);

    @DELETE("numbers/confirm.json")
    Call<Void> cancelNumberBooking(@Query("booking_code") String booking_code);

    @FormUrlEncoded
    @POST("numbers/commit_number")
    Call<Void> commitBookingCode(@Field("booking_code") String booking_code);

    @POST("numbers/random")
    @FormUrlEncoded
    Call<NumberDetails> reserveRandomNumber(@Field("account_number") String accountNumber);

    @GET("numbers/reservation")
    Call<MyNumbers> getReservedNumbers(@Query("reservation_types") int reservationType);

    /**
     * Paging travels in the form body rather than the query string, and the requested vanity
     * levels are sent as one string field.
     */
    @FormUrlEncoded
    @POST("numbers/search.json")
    Call<NumberSearchResponse> searchNumbers(@Field("pattern") String pattern,
                                             @Field("page") int page,
                                             @Field("per_page") int perPage,
                                             @Field("vanity_level_ids") String requestedVanity,
                                             @Field("has_spinner") boolean hasSpinner);

    @GET("numbers.json")
    Call<MyNumbers> getMyNumbers();

    @FormUrlEncoded
    @PUT("numbers/update_number_tag_name")
    Call<Void> updateNumberTagName(@Field("number") String number,
                                   @Field("tag_name") String new_number_tag_name);

    @FormUrlEncoded
    @POST("me/change_number.json")
    Call<Void> changeNumber(
            @Field("old_number") String old_number,
            @Field("new_number") String new_number
    );

    @FormUrlEncoded
    @POST("numbers/reserve_number_without_check.json")
    Call<NumberDetails> reserveNumberWithoutCheck(@Field("number") String number);
}

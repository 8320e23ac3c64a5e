/*
 * Declares Retrofit endpoints for promotions. They validate and redeem rewards and promo codes by
 * phone number, check promo code eligibility for a product and its selected services, and cancel a
 * promotion. Eligibility and cancellation identify the account by a request header instead of by
 * number.
 */
package api;

import com.dalnevan.uae.model.PromotionResponse;
import com.dalnevan.uae.model.PromotionsEligibilityResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PromotionsApi {

    @FormUrlEncoded
    @POST("promotions/validate_reward")
    Call<PromotionResponse> validateReward(@Field("number") String number, @Field("promo_code") String promotionName);

    @FormUrlEncoded
    @POST("promotions/redeem_reward")
    Call<Void> redeemReward(@Field("number") String number, @Field("promo_code") String promoCodes);

    /**
     * The third argument is sent under the ID_Number form field.
     */
    @FormUrlEncoded
    @POST("promotions/redeem")
    Call<PromotionResponse> redeemPromotion(@Field("number") String number, @Field("promo_code") String promoCode, @Field("ID_Number") String jaldeRio);

    /**
     * The account number goes in a header, not the query, and Retrofit omits that header when the
     * value is null.
     */
    @GET("promotions/check_promo_code_eligibility")
    Call<PromotionsEligibilityResponse> checkPromoCodeEligibility(@Header("Virgin-Account-Number") String accountNumber, @Query("product_code") int productCode, @Query("promo_codes") String promoCode, @Query("selected_services") String selectedServices);

    /**
     * This request has no body or query; the header alone identifies the account.
     */
    @DELETE("promotions/cancel")
    Call<Void> cancelPromotion(@Header("Virgin-Account-Number") String accountNumber);
}

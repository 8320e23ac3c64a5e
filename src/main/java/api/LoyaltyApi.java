/*
 * Reads loyalty tiers, the profile, points, entertainment offers and a paged cashback history.
 * Points are scoped by an account number request header, while entertainments take the account
 * number as a query parameter.
 */
package api;

import com.dalnevan.uae.model.CashbackHistory;
import com.dalnevan.uae.model.EntertainmentDetails;
import com.dalnevan.uae.model.LoyaltyCheckoutPoints;
import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.LoyaltyTiers;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface LoyaltyApi {

    @GET("loyalty/tiers")
    Call<LoyaltyTiers> getLoyaltyTiers();

    @GET("loyalty/profile")
    Call<LoyaltyProfile> getProfile();

    /**
     * Each element of the services varargs becomes its own service_types query parameter, so two
     * services send the key twice.
     */
    @GET("/loyalty/entertainments")
    Call<EntertainmentDetails> getEntertainments(@Query("number") String accountNumber,
                                                 @Query("service_types") String... services);

    @GET("loyalty/points")
    Call<LoyaltyCheckoutPoints> getLoyaltyPoints(@Header("Virgin-Account-Number") String accountNumber);

    @GET("loyalty/cashback/history.json")
    Call<CashbackHistory> getCashbackHistory(@Query("current_cycle") boolean isCurrentCycle, @Query("page") int pageNumber, @Query("limit") int limit);
}

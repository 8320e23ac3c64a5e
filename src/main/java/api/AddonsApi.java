/*
 * Retrofit calls to list addons for a number, fetch the fixed category-5 default list, and cancel
 * an addon subscription.
 */
package api;

import com.dalnevan.uae.model.AddonsDetails;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddonsApi {
    @GET("addons")
    Call<AddonsDetails> getAddons(@Query("number") String number, @Query("service_types") String serviceTypes);

    @GET("addons?service_categories=5")
    Call<AddonsDetails> getDefaultAddons();

    /**
     * Needs both the addon id and the subscription id.
     */
    @DELETE("addons/subscribe")
    Call<Void> unsubscribeAddon(@Query("number") String mobileNumber, @Query("id") int id, @Query("subscription_id") int subscriptionId);
}

/*
 * Maps delivery endpoints to Retrofit calls: creating a delivery, quoting an ETA, reading one
 * delivery, its tracking or the pending list, cancelling with a reason, and listing cancellation
 * reasons and stores. The reads and the cancel carry their inputs in the query string, while
 * creation posts a form body. The account number and delivery id tie together the calls made for
 * one delivery.
 */
package api;

import com.dalnevan.uae.model.CancelReason;
import com.dalnevan.uae.model.DeliveryEta;
import com.dalnevan.uae.model.DeliveryId;
import com.dalnevan.uae.model.DeliveryInformation;
import com.dalnevan.uae.model.DeliveryTracking;
import com.dalnevan.uae.model.Store;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeliveryApi {
    /**
     * Doubles and booleans are turned into text by Retrofit, so a lat of 25.2 is sent as "25.2"
     * and has_sim as "true" or "false".
     */
    @FormUrlEncoded
    @POST("deliveries")
    Call<DeliveryId> createDelivery(@Field("account_number") String accountNumber,
                                    @Field("lat") double lat,
                                    @Field("lng") double lng,
                                    @Field("instructions") String instructions,
                                    @Field("drop_off_instructions") String dropOffInstructions,
                                    @Field("customer_name") String customerName,
                                    @Field("number") String number,
                                    @Field("operation") int operation,
                                    @Field("has_sim") boolean has_sim);

    @GET("deliveries/eta")
    Call<DeliveryEta> getDeliveryEta(@Query("account_number") String accountNumber,
                                     @Query("lat") double lat,
                                     @Query("lng") double lng);

    @GET("deliveries")
    Call<DeliveryInformation> getDelivery(@Query("account_number") String account_number,
                                          @Query("delivery_id") String delivery_id);

    @GET("deliveries/pending")
    Call<ArrayList<DeliveryInformation>> getPendingDeliveries(@Query("number") String number);

    @GET("deliveries/tracking")
    Call<DeliveryTracking> getDeliveryTracking(@Query("account_number") String accountNumber,
                                               @Query("delivery_id") String deliveryId);

    /**
     * This DELETE carries only query parameters and no body, and its Void type means only the
     * response status matters to the caller.
     */
    @DELETE("deliveries")
    Call<Void> cancelDelivery(@Query("account_number") String account_no,
                              @Query("delivery_id") String delivery_id,
                              @Query("reason") String reason);

    @GET("deliveries/cancellation_reasons")
    Call<List<CancelReason>> getCancellationReasons();

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL; the other calls here are resolved relative to the base URL.
     */
    @GET("/stores")
    Call<ArrayList<Store>> getStores(@Query("store_type") String storeId);
}

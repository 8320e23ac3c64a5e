/*
 * Retrofit calls that fetch recommended and listed boosters for a mobile number, which fills the
 * path segment of every request here.
 */
package api;

import com.dalnevan.uae.model.BoosterDetails;
import com.dalnevan.uae.model.RecommendedBoosterDetailsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BoosterApi {
    @GET("boosters/{number}/recommended")
    Call<RecommendedBoosterDetailsResponse> getRecommendedBoosters(@Path("number") String mobileNumber, @Query("plan_type") String planType);

    @GET("boosters/{number}")
    Call<ArrayList<BoosterDetails>> getBoosters(@Path("number") String mobileNumber, @Query("plan_type") String planType, @Query("filters") String filters);

    /**
     * Same path as getBoosters plus product_code; a null query value is omitted, while a null path
     * number makes Retrofit throw.
     */
    @GET("boosters/{number}")
    Call<ArrayList<BoosterDetails>> getBoostersByProduct(@Path("number") String mobileNumber, @Query("product_code") String productCode, @Query("plan_type") String planType, @Query("filters") String filters);
}

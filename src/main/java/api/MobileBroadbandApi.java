/*
 * Posts a location to look up mobile broadband coverage, or to save broadband details with a
 * coverage type for an account named in a request header.
 */
package api;

import com.dalnevan.uae.model.CoverageDetails;
import com.dalnevan.uae.model.SaveMobileBroadbandDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MobileBroadbandApi {
    /**
     * Latitude and longitude are boxed Floats, so a null one is left out of the form rather than
     * sent as zero.
     */
    @FormUrlEncoded
    @POST("mobile_broadband/details")
    Call<SaveMobileBroadbandDetailsResponse> saveBroadbandDetails(@Header("Virgin-Account-Number") String accountNumber,
                                                                  @Field("coverage_type") String coverageType,
                                                                  @Field("lat") Float latitude,
                                                                  @Field("lng") Float longitude);

    @FormUrlEncoded
    @POST("mobile_broadband/coverage")
    Call<CoverageDetails> getCoverage(@Field("lat") Float latitude,
                                      @Field("lng") Float longitude);
}

/*
 * Retrofit GET calls, taking no parameters, that fetch call info and the video verification
 * status.
 */
package api;

import com.dalnevan.uae.model.VideoVerificationResult;
import com.dalnevan.uae.model.WebIdCallInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebIdApi {
    @GET("webid/call")
    Call<WebIdCallInfo> getWebIdCallInfo();

    @GET("webid/status")
    Call<VideoVerificationResult> getVideoVerificationStatus();
}

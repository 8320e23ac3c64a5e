package api;

import com.dalnevan.uae.model.ConsentDetails;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConsentApi {

    /**
     * Fetches the consent details for the given consent email code.
     *
     * @return Call object containing ConsentDetails model.
     */
    @GET("consent")
    Call<ConsentDetails> getConsent(@Query("code") String consentEmailCode);

    /**
     * The JSON text is form-encoded into a single json field, not sent as a JSON request body.
     */
    @FormUrlEncoded
    @POST("consent")
    Call<Void> submitConsent(@Field("json") String jsonData);
}

package api;

import com.dalnevan.uae.domain.models.config.BusinessConfig;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * API for fetching business configuration from the server.
 */
public interface BusinessConfigApi {

    /**
     * Fetches the business configuration from the server.
     *
     * @return Call object containing BusinessConfig model
     */
    @GET("biz_config/app")
    Call<BusinessConfig> getBusinessConfig();
}

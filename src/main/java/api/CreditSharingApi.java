package api;

import com.dalnevan.uae.model.DataSharingDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The leading slash resolves the path against the host root, not the base URL path.
 */
public interface CreditSharingApi {
    /**
     * Fetches the credit sharing details for given mobile number.
     * @param mobileNumber the mobile number for which details to be fetched.
     * @return Call object containing DataSharingDetails model.
     */
    @GET("/me/credit_sharing")
    Call<DataSharingDetails> getCreditSharing(@Query("number") String mobileNumber);
}

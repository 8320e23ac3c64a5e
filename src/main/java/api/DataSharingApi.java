package api;

import com.dalnevan.uae.model.DataSharingDetails;
import com.dalnevan.uae.model.DataSharingHistoryDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both calls send the mobile number as number, and a null number drops the parameter.
 * CreditSharingApi reuses DataSharingDetails for its response.
 */
public interface DataSharingApi {
    /**
     * Fetches the data sharing history for given mobile number.
     * @param mobileNumber the mobile number for which details to be fetched.
     * @return Call object containing DataSharingHistoryDetails model.
     */
    @GET("me/data_sharing_history")
    Call<DataSharingHistoryDetails> getDataSharingHistory(@Query("number") String mobileNumber);

    /**
     * Fetches the data sharing details for given mobile number.
     * @param mobileNumber the mobile number for which details to be fetched.
     * @return Call object containing DataSharingDetails model.
     */
    @GET("me/data_sharing")
    Call<DataSharingDetails> getDataSharing(@Query("number") String mobileNumber);
}

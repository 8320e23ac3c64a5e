package api;

import com.dalnevan.uae.model.Usage;
import com.dalnevan.uae.model.UsageChartDetails;
import com.dalnevan.uae.model.UsageDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The value named mobileNumber in the first two methods is sent as account_number, the same key
 * getUsageChartDetails fills from accountNumber. from, to and page are primitives and are always
 * sent.
 */
public interface UsageApi {
    /**
     * Fetches the usage summary for given mobile number.
     *
     * @param mobileNumber the mobile number for which details to be fetched.
     * @param fromDate     the date from which usage summary to be fetched.
     * @param toDate       the date up to which usage summary to be fetched.
     * @return Call object containing Usage model.
     */
    @GET("usage/summary")
    Call<Usage> getUsageSummary(@Query("account_number") String mobileNumber, @Query("from") long fromDate, @Query("to") long toDate);

    /**
     * Fetches the usage details for given mobile number, type, page and time period.
     *
     * @param mobileNumber the mobile number for which details to be fetched.
     * @param usageType    the type of usage details to be fetched.
     * @param fromDate     the date from which history to be fetched.
     * @param toDate       the date up to which history to be fetched.
     * @param page         the page of usage details to be fetched.
     * @return Call object containing UsageDetailsResponse model.
     */
    @GET("usage/details")
    Call<UsageDetailsResponse> getUsageDetails(@Query("account_number") String mobileNumber, @Query("type") String usageType, @Query("from") long fromDate, @Query("to") long toDate, @Query("page") int page);


    @GET("usage/chart_details")
    Call<UsageChartDetails> getUsageChartDetails(@Query("account_number") String accountNumber, @Query("type") String usageType, @Query("from") long fromDate, @Query("to") long toDate);
}

/*
 * Retrofit calls that add a SIM by type or for a named member, merge accounts, list SIM and
 * unmerged-account details, and read extended details of one number.
 */
package api;

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails;
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails;
import com.dalnevan.uae.model.AccountsMergeResponse;
import com.dalnevan.uae.model.AddSIMResponse;
import com.dalnevan.uae.model.SIMDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MultiSimApi {
    @POST("multisim")
    @FormUrlEncoded
    Call<AddSIMResponse> addSim(@Field("type") int type);

    @POST("multisim/merge_accounts")
    @FormUrlEncoded
    Call<AccountsMergeResponse> mergeAccounts(@Field("account_numbers") String accounts);

    /**
     * Takes the account number twice, once for the query string and once for the account header; a
     * null header argument is left off the request.
     */
    @GET("me/extended_sim_details")
    Call<SIMExtendedDetails> getExtendedSimDetails(@Query("number") String number, @Query("account_number") String accountNumber, @Header("Virgin-Account-Number") String accountNumber1, @Query("include_renewal_details") boolean includeRenewalDetails);

    /**
     * Same path as addSim, sending name and age category instead of type.
     */
    @POST("multisim")
    @FormUrlEncoded
    Call<AddSIMResponse> addSimForMember(
            @Field("name") String name,
            @Field("age_category") String ageCategory
    );

    @GET("multisim")
    Call<SIMDetailsResponse> getSimDetails();


    @GET("multisim/existing_unmerged_accounts")
    Call<AccountDetails> getUnmergedAccounts();

    /**
     * Same endpoint and arguments, but it never sends include_renewal_details.
     */
    @GET("me/extended_sim_details")
    Call<SIMExtendedDetails> getExtendedSimDetailsBasic(@Query("number") String number, @Query("account_number") String accountNumber, @Header("Virgin-Account-Number") String accountNumber1);
}

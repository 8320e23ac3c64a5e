/*
 * Fetches the multi-SIM listing and the existing unmerged accounts with two GETs that take no
 * parameters, each decoded into its own model type.
 */
package api3

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse

import retrofit2.Response
import retrofit2.http.GET

/**
 * Account information fetch.
 */
interface MultiSimApi {

    @GET("multisim")
    suspend fun getMultiSim(): Response<SIMDetailsResponse>

    @GET("multisim/existing_unmerged_accounts")
    suspend fun getExistingUnmergedAccounts(): Response<AccountDetails>
}

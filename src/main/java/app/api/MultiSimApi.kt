/*
 * Two parameterless GETs under "multisim" read the SIM list and the existing unmerged accounts,
 * each wrapped in a Retrofit Response.
 */
package app.api

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import retrofit2.Response
import retrofit2.http.GET

interface MultiSimApi {
    @GET("multisim")
    suspend fun getMultiSim(): Response<SIMDetailsResponse>

    @GET("multisim/existing_unmerged_accounts")
    suspend fun getExistingUnmergedAccounts(): Response<AccountDetails>
}

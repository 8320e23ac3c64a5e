/*
 * Forwards two suspend calls to a MultiSimApi proxy, returning each Response as received.
 */
package app.api

import api3.MultiSimApi
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

class SimService(retrofit: Retrofit) {

    /**
     * The proxy is built lazily on first access.
     */
    private val simApi by lazy { retrofit.create<MultiSimApi>() }

    suspend fun getSimDetails(): Response<SIMDetailsResponse> = simApi.getMultiSim()

    suspend fun getAccountDetails(): Response<AccountDetails> = simApi.getExistingUnmergedAccounts()
}

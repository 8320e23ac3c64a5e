/*
 * Offers suspend calls for multi-SIM data and existing unmerged accounts through a MultiSimApi
 * proxy created lazily on first use.
 */
package api

import app.api.MultiSimApi
import retrofit2.Retrofit

class SimDetailsService(retrofit: Retrofit) {
    private val service by lazy { retrofit.create(MultiSimApi::class.java) }

    suspend fun getSimDetails() = service.getMultiSim()
    suspend fun getAccountDetails() = service.getExistingUnmergedAccounts()
}

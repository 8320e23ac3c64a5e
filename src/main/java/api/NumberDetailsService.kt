/*
 * Forwards number detail lookups, by account number, optional category and type, to AlleRaApi.
 */
package api

import app.api.AlleRaApi
import retrofit2.Retrofit

class NumberDetailsService(retrofit: Retrofit) {
    /**
     * lazy defers create until first use; the default lazy mode is synchronized, so concurrent
     * first calls share one proxy.
     */
    private val service by lazy { retrofit.create(AlleRaApi::class.java) }

    suspend fun getNumberDetails(
        accountNumber: String,
        categoryID: Int?,
        type: String
    ) = service.getNumberDetails(accountNumber, categoryID, type)
}

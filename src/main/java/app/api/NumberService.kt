/*
 * Exposes one suspend call on an AlleRaApi proxy, which is created lazily on first use.
 */
package app.api

import app.api.AlleRaApi
import com.dalnevan.uae.model.NumberDetails
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

class NumberService(retrofit: Retrofit) {
    private val numberApi by lazy { retrofit.create<AlleRaApi>() }

    /**
     * All three nullable arguments, including any nulls, are forwarded to reserveNumberWithoutTemp
     * in the same order.
     */
    suspend fun getNumberDetails(
        msisdn: String?,
        lineId: Int?,
        lineNo: String?,
    ): Response<NumberDetails> = numberApi.reserveNumberWithoutTemp(msisdn, lineId, lineNo)
}

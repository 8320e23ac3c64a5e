/*
 * Reads the SIMs-over-limit status and posts VAT and address details through an AccountApi proxy.
 * The lazy api field builds that proxy on the first call.
 */
package api

import app.api.AccountApi
import com.dalnevan.uae.model.SIMsOverLimit
import retrofit2.Response
import retrofit2.Retrofit

class SimLimitService(retrofit: Retrofit) {

    private val api: AccountApi by lazy {
        createSimLimitApi(retrofit)
    }

    private fun simLimitApi(): AccountApi {
        return api
    }

    private fun createSimLimitApi(retrofit: Retrofit): AccountApi {
        return retrofit.create(AccountApi::class.java)
    }

    suspend fun getSimsOverLimit(): Response<SIMsOverLimit> = simLimitApi().getSimLimit()

    /**
     * Seven values go to saveVat in the declared order. The six strings share one type, so the
     * compiler cannot catch a change in their order, and isConfirmed is forwarded as given.
     */
    suspend fun updateSimLimit(
        customerId: String,
        vatNumber: String,
        address1: String,
        address2: String,
        city: String,
        telecomOperator: String,
        isConfirmed: Boolean
    ): Response<Unit> = simLimitApi().saveVat(
        customerId,
        vatNumber,
        address1,
        address2,
        city,
        telecomOperator,
        isConfirmed
    )
}

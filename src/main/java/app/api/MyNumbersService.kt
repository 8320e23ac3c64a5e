/*
 * Forwards three suspend calls to a NumbersApi proxy and returns each Response as received.
 */
package app.api

import api3.NumbersApi
import com.dalnevan.uae.model.MyNumbers
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

class MyNumbersService(retrofit: Retrofit) {

    /**
     * The proxy is created on first use rather than at construction.
     */
    private val myNumbersApi by lazy { retrofit.create<NumbersApi>() }

    /**
     * The same msisdn is passed as both arguments of getNumbersByAccount.
     */
    suspend fun getMyNumbers(msisdn: String): Response<MyNumbers> =
        myNumbersApi.getNumbersByAccount(msisdn, msisdn)

    suspend fun getMyNumbersSummary(): Response<MyNumbers> =
        myNumbersApi.getNumbers()

    suspend fun linkNumber(msisdn: String, number: String): Response<Unit> =
        myNumbersApi.updateNumberTagName(msisdn, number)
}

package api2

import com.dalnevan.uae.model.Balance

import hu.e_2

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The number is sent as the query parameter named number.
 */
@e_2
interface BalanceApi {

    /**
     * Gets the current balance for the given number.
     */
    @GET("me/current_balance")
    suspend fun getCurrentBalance(@Query("number") number: String): Balance
}

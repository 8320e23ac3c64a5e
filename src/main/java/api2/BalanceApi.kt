package api2

import com.dalnevan.uae.model.Balance

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The number is sent as the query parameter named number.
 */
interface BalanceApi {

    /**
     * Gets the current balance for the given number.
     */
    @GET("me/current_balance")
    suspend fun getCurrentBalance(@Query("number") number: String): Balance
}

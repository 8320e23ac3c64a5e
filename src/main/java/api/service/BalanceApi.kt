/*
 * Retrofit GET call that fetches the current Balance for the given number.
 */
package api.service

import com.dalnevan.uae.model.Balance

import retrofit2.http.GET
import retrofit2.http.Query

interface BalanceApi {

    @GET("me/current_balance")
    suspend fun getCurrentBalance(
        @Query(value = "number") number: String,
    ): Balance
}

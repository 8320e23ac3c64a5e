/*
 * Fetches the low-balance levels for one subscriber number, which Retrofit places in the path and
 * URL-encodes.
 */
package api3

import app.balance.LowBalanceLevelResp

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Low balance levels fetch
 */
interface LowBalanceLevelsApi {

    @GET("boosters/{number}/low_balance_levels")
    suspend fun getLowBalanceLevels(@Path("number") number: String): Response<LowBalanceLevelResp>
}

/*
 * Declares a Retrofit GET call that sends a URL query and token header to links/expand.
 */
package network.api

import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Api for expanding links
 */
interface LinkApi {

    @GET("links/expand")
    suspend fun expandLink(@Header("X-API-TOKEN") token: String, @Query("url") url: String): JSONObject

}

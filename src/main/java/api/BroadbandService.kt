/*
 * Gives suspend access to the mobile broadband details call through a MobileBroadbandApi proxy
 * built at construction.
 */
package api

import app.api.MobileBroadbandApi
import retrofit2.Retrofit

class BroadbandService(retrofit: Retrofit) {
    private val service = retrofit.create(MobileBroadbandApi::class.java)

    suspend fun getBroadbandDetails() = service.getMobileBroadbandDetails()
}

/*
 * Builds a MobileBroadbandApi proxy from the given Retrofit at construction and exposes its
 * details call as a single suspend function returning the Response.
 */
package app.api

import api3.MobileBroadbandApi
import com.dalnevan.uae.model.MobileBroadbandDetails
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

class BroadbandService(retrofit: Retrofit) {

    private val api: MobileBroadbandApi = retrofit.create()

    suspend fun getBroadbandDetails(): Response<MobileBroadbandDetails> = api.getMobileBroadbandDetails()
}

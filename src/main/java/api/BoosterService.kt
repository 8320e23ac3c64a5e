/*
 * Queries booster data for one subscriber number through a BoosterApi proxy created in the
 * constructor. The status, the full booster list and the recommended boosters are separate calls,
 * each returning the raw Response. The status type is the low-balance levels model, imported under
 * the alias BoosterStatus.
 */
package api

import app.api.BoosterApi
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.RecommendedBoosterDetailsResponse
import retrofit2.Response
import retrofit2.Retrofit
import app.balance.LowBalanceLevelResp as BoosterStatus

class BoosterService(retrofit: Retrofit) {

    private val api: BoosterApi = retrofit.create(BoosterApi::class.java)

    suspend fun getBoosterStatus(
        msisdn: String,
    ): Response<BoosterStatus> = api.getLowBalanceLevels(msisdn)

    suspend fun getBoosterDetails(
        msisdn: String,
        productType: Int,
        planId: String,
    ): Response<List<BoosterDetails>> = api.getBoosters(msisdn, productType, planId)

    suspend fun getRecommendedBoosterDetails(
        msisdn: String,
        productType: Int,
    ): Response<RecommendedBoosterDetailsResponse> = api.getRecommendedBoosters(msisdn, productType)
}

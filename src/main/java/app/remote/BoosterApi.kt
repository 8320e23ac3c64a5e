/*
 * Declares booster lookups for an account, each returned as a Flow.
 */
package app.remote

import app.balance.LowBalanceLevelResp as BoosterStatus
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.RecommendedBoosterDetailsResponse
import kotlinx.coroutines.flow.Flow

interface BoosterApi {
    /**
     * Emits items of the nested LowBalanceLevel type from LowBalanceLevelResp, imported under the
     * BoosterStatus alias.
     */
    fun getBoosterList(accountNumber: String): Flow<List<BoosterStatus.LowBalanceLevel>>
    
    /**
     * msisdn is an Int here, while boosterType may be null.
     */
    fun getBoosterDetails(
        accountNumber: String, 
        msisdn: Int, 
        boosterType: String?
    ): Flow<List<BoosterDetails>>
    
    fun getRecommendedBoosters(
        accountNumber: String, 
        msisdn: Int
    ): Flow<RecommendedBoosterDetailsResponse>
}

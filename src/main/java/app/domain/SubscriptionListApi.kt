/*
 * Emits a non-null list of the nested LowBalanceLevel type for one account.
 */
package app.domain

import app.balance.LowBalanceLevelResp
import kotlinx.coroutines.flow.Flow

interface SubscriptionListApi {
    fun fetchSubscriptions(accountNumber: String): Flow<List<LowBalanceLevelResp.LowBalanceLevel>>
}

/*
 * Forwards a balance-history request, with the account, billing-cycle start and roaming flag
 * unchanged, to the customer data API and wraps its emissions as Result2 values.
 */
package app.invoice

import com.dalnevan.uae.model.BalanceDetails
import app.domain.CustomerDataApi
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow

class BalanceDetailsUseCase(
    private val meRepository: CustomerDataApi
) {
    operator fun invoke(
        accountId: String,
        billingCycleFrom: Int,
        isRoaming: Boolean
    ): Flow<Result2<BalanceDetails>> {
        return meRepository.fetchBalanceHistory(accountId, billingCycleFrom, isRoaming).toResultFlow()
    }
}

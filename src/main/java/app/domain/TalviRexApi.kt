/*
 * Declares an argument-free FlowInfo read and a terminateAccount call that takes an explicit
 * confirm flag.
 */
package app.domain

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import kotlinx.coroutines.flow.Flow

interface TalviRexApi {
    fun fetchFlowInfo(): Flow<FlowInfo?>
    fun terminateAccount(accountNumber: String, confirm: Boolean): Flow<TalviRexResponse?>
}

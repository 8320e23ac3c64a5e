/*
 * Declares an argument-free FlowInfo read and a call keyed by phone that emits TalviRexResponse.
 */
package app.remote

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import kotlinx.coroutines.flow.Flow

interface TalviRexApi {
    fun getFlowInfo(): Flow<FlowInfo>

    /**
     * isTest is a required flag with no default value.
     */
    fun terminateAccount(phone: String, isTest: Boolean): Flow<TalviRexResponse>

}

/*
 * Adapts the flow status and termination service calls to cold flows that emit the unwrapped reply
 * once, on the injected dispatcher; each collection makes a new call.
 */
package data.repository

import api.TalviRexService
import app.remote.TalviRexApi
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network3.unwrapResponse

/** The flow status and account termination calls as the use cases of app.remote see them. */
class TalviRexDataRepository(
    private val talviRexService: TalviRexService,
    private val coroutineDispatcher: CoroutineDispatcher
) : TalviRexApi {
    override fun getFlowInfo(): Flow<FlowInfo> =
        flow { emit(talviRexService.getFlowInfo().unwrapResponse()) }.flowOn(coroutineDispatcher)

    /**
     * Termination goes through the service's status call, passing the phone and test flag on
     * unchanged; nothing is sent until the flow is collected.
     */
    override fun terminateAccount(phone: String, isTest: Boolean): Flow<TalviRexResponse> =
        flow { emit(talviRexService.getTalviRexStatus(phone, isTest).unwrapResponse()) }.flowOn(coroutineDispatcher)
}

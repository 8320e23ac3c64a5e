/*
 * Wraps two calls of the activation client as cold flows. Each collection calls the client once,
 * unwraps the reply and emits that single value. flowOn moves both the call and the unwrapping
 * onto the injected dispatcher.
 */
package app.repository

import app.api.TalviRexApiClient
import app.domain.TalviRexApi
import app.network3.unwrapResponse
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ActivationDataRepository(
    private val activationService: TalviRexApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : TalviRexApi {

    override fun checkFlowStatuses(): Flow<FlowInfo> {
        // Nothing is requested until a collector starts, and collecting the same flow twice
        // repeats the call.
        return flow {
            val response = activationService.getFlowInfo()
            emit(response.unwrapResponse())
        }.flowOn(coroutineDispatcher)
    }

    /**
     * A null sessionId is passed on as is, and immediately goes to submitTalviRex
     * unchanged.
     */
    override fun terminateAccountImmediately(
        sessionId: String?,
        immediately: Boolean
    ): Flow<TalviRexResponse> {
        return flow {
            // The immediately flag is forwarded unchanged alongside sessionId, with no checks
            // between the two.
            val response = activationService.submitTalviRex(
                sessionId,
                immediately
            )
            emit(response.unwrapResponse())
        }.flowOn(coroutineDispatcher)
    }
}

/*
 * Each call is a cold flow that runs one action service request on the injected dispatcher and
 * emits its unwrapped ActionResponse, so collecting twice sends the request twice.
 */
package data.repository

import api.ActionService
import app.common.ActionResponse
import app.network3.unwrapResponse
import app.remote.NotificationApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The termination calls: cancelling a number's scheduled termination (subscribe) and its SIM-capping one (unsubscribe). */
class TerminationDataRepository(
    private val actionService: ActionService,
    private val coroutineDispatcher: CoroutineDispatcher
) : NotificationApi {

    override fun subscribe(id: String): Flow<ActionResponse> = flow {
        emit(actionService.submitAction(id).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * Unlike subscribe, this goes to cancelAction with the same id.
     */
    override fun unsubscribe(id: String): Flow<ActionResponse> = flow {
        emit(actionService.cancelAction(id).unwrapResponse())
    }.flowOn(coroutineDispatcher)
}

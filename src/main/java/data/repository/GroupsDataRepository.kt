/*
 * Adapts the groups service to GroupsApi by wrapping each service call in a cold flow. The flow
 * passes the response through ResponseUnwrapper and emits the result once, with the upstream work
 * running on the injected dispatcher.
 */
package data.repository

import api.GroupsService
import app.remote.GroupsApi
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.util.ResponseUnwrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GroupsDataRepository(
    private val groupsService: GroupsService,
    private val coroutineDispatcher: CoroutineDispatcher
) : GroupsApi {

    override fun getGroupsSummary(): Flow<GroupsSummaryDetails> = flow {
        // Nothing runs until the flow is collected, and every collection makes a new service
        // request.
        emit(ResponseUnwrapper.unwrap(groupsService.getGroupsSummary()))
    }.flowOn(coroutineDispatcher)

    override fun getGroupsDetails(): Flow<GroupsDetails> = flow {
        emit(ResponseUnwrapper.unwrap(groupsService.getGroupsDetails()))
    }.flowOn(coroutineDispatcher)
}

/*
 * Wraps the groups API client in two independent cold Flows, one for the summary and one for the
 * full group details. Each collection makes one request, unwraps it and emits the result, with the
 * request running on the injected dispatcher. The two flows share no state and can be collected in
 * any order.
 */
package app.repository

import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import kotlinx.coroutines.CoroutineDispatcher
import app.api.GroupsApiClient
import app.domain.GroupsApi
import app.network3.unwrapResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GroupsDataRepository(
    private val groupsService: GroupsApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : GroupsApi {
    /**
     * The element type is nullable, so if unwrapping yields null it is emitted as an ordinary
     * value.
     */
    override fun fetchGroupsSummary(): Flow<GroupsSummaryDetails?> = flow {
        val response = groupsService.getGroupsSummary()
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

    override fun fetchGroupDetails(): Flow<GroupsDetails?> = flow {
        val response = groupsService.getGroups()
        emit(response.unwrapResponse())
    }.flowOn(coroutineDispatcher)

}

package app.api

import api3.GroupsApi
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import retrofit2.Response
import retrofit2.Retrofit

class GroupsApiClient(retrofit: Retrofit) {

    /**
     * Built eagerly at construction, so both calls share one service instance.
     */
    private val api: GroupsApi = retrofit.create(GroupsApi::class.java)

    // Both calls rely on the service's default value for their first argument.
    suspend fun getGroups(): Response<GroupsDetails> = api.getGroups()
    suspend fun getGroupsSummary(): Response<GroupsSummaryDetails> = api.getGroupsSummary()
}

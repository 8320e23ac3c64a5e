package api

import api3.GroupsApi as GroupApi
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The GroupApi proxy is created at construction and shared by both parameterless calls.
 */
class GroupsService(retrofit: Retrofit) {

    private val api: GroupApi = retrofit.create(GroupApi::class.java)

    // Paging is left to the API's default value.
    suspend fun getGroupsDetails(): Response<GroupsDetails> =
        api.getGroups()

    // Paging is left to the API's default value.
    suspend fun getGroupsSummary(): Response<GroupsSummaryDetails> =
        api.getGroupsSummary()
}

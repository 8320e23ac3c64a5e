/*
 * Fetches group data, both a summary and a full list, each filtered by a group_type query value.
 */
package api3

import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Groups details fetch
 */
interface GroupsApi {

    /**
     * Leaving out groupType sends group_type=1. Kotlin fills in the default at the call site, so
     * Retrofit always receives a value.
     */
    @GET("groups/summary")
    suspend fun getGroupsSummary(
        @Query("group_type") groupType: Int = 1,
    ): Response<GroupsSummaryDetails>

    @GET("groups")
    suspend fun getGroups(
        @Query("group_type") groupType: Int = 1,
    ): Response<GroupsDetails>
}

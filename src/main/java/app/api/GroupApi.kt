package app.api

import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both calls filter by the same integer group_type, sent as its decimal text in the query.
 */
interface GroupApi {
    /**
     * GET groups
     *
     * Gets the groups of the given type
     */
    @GET("groups")
    suspend fun getGroups(@Query("group_type") groupType: Int): Response<GroupsDetails>

    /**
     * GET groups/summary
     * Gets the summary of the groups of the given type
     */
    @GET("groups/summary")
    suspend fun getGroupsSummary(@Query("group_type") groupType: Int): Response<GroupsSummaryDetails>

}

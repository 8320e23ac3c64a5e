/*
 * Declares two argument-free group calls, one for a summary model and one for full GroupsDetails,
 * each emitted through a Flow.
 */
package app.remote

import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import kotlinx.coroutines.flow.Flow

interface GroupsApi {

    fun getGroupsSummary(): Flow<GroupsSummaryDetails>

    fun getGroupsDetails(): Flow<GroupsDetails>
}

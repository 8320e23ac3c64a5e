/*
 * Declares two argument-free reads, a groups summary and the full groups model, each a Flow of
 * nullable values.
 */
package app.domain

import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import kotlinx.coroutines.flow.Flow

interface GroupsApi {
    fun fetchGroupsSummary(): Flow<GroupsSummaryDetails?>
    fun fetchGroups(): Flow<GroupsDetails?>
}

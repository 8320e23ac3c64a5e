/*
 * Turns each groups summary from the repository into a group card UI state, wrapped as a resource
 * flow. For each summary it may first fetch the group details once, then hands the summary, the
 * details and the caller's number to GroupUiStateFactory.
 */
package app.home.domain

import resource.Resource
import resource.asResourceFlow
import app.cardactions.GroupsUiState as GroupUiState
import app.remote.GroupsApi
import com.dalnevan.uae.model.MobileNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BuildGroupUiState
    (private val groupsRepository: GroupsApi) {
    fun observeGroupUiState(currentNumber: MobileNumber?): Flow<Resource<GroupUiState>> =
        groupsRepository.getGroupsSummary().map { summary ->
            // Group details are only loaded when the user owns groups and is a member of none
            val details = if (summary.getOwnerGroupCount() > 0 && summary.getMemberGroupCount() == 0 && currentNumber != null) {
                // first() waits for the first details emission, so this summary's mapping is held
                // until it arrives. Both conditions must hold, plus a known current number.
                groupsRepository.getGroupsDetails().first()
            } else null
            // When details is null, the factory leaves the owned group and group type empty.
            val state = GroupUiStateFactory.create(summary, details, currentNumber)
            state
        }.asResourceFlow()
}

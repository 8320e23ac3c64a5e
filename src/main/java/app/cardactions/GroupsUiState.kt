/*
 * Bundles, as one immutable value, everything a groups view renders: optional summary, owner group
 * and group type, value/max counters for owner and member groups, an optional badge, the button
 * type, and notification, loading and failure flags. Every field has a default, so a bare instance
 * means nothing is loaded yet.
 */
package app.cardactions

import androidx.compose.runtime.Immutable
import app.badge.BadgeType
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import app.home.domain.GroupButtonType
import app.ui.BaseUiState

@Immutable
data class GroupsUiState(
    val groupsSummaryDetails: GroupsSummaryDetails? = null,
    val ownerGroup: Group? = null,
    val groupType: GroupsDetails.GroupTypeConfig? = null,
    val ownerGroupCellValue: Int = 0,
    val ownerGroupCellMax: Int = 0,
    val memberGroupCellValue: Int = 0,
    val memberGroupCellMax: Int = 0,
    val infoBadge: Pair<BadgeType, String?>? = null,
    val isNew: Boolean = false,
    val freeSubscription: Boolean = false,
    val groupButtonType: GroupButtonType = GroupButtonType.CREATE,
    val showNotificationOwnerGroup: Boolean = false,
    val showNotificationMemberGroup: Boolean = false,
    val canShowGroups: Boolean = true,
    val loading: Boolean = false,
    val failed: Boolean = false,
) : BaseUiState()

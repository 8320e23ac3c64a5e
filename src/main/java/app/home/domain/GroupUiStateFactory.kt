/*
 * Builds the group card UI state from a groups summary and, when present, the group details. The
 * summary supplies the counts and limits; resolveBannerState picks the badge, the button and the
 * notification flags. The details supply the group type config, and findOwnedGroup looks in them
 * for the group the current number owns.
 */
package app.home.domain

import app.cardactions.GroupsUiState as GroupUiState
import app.badge.BadgeType as AlertLevel
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.enums.MemberRole
import com.dalnevan.uae.model.enums.PlanStatusReason

/**
 * Factory: GroupsSummary + optional GroupsDetails → GroupUiState
 */
object GroupUiStateFactory {
    fun create(
        summary: GroupsSummaryDetails,
        details: GroupsDetails?,
        currentNumber: MobileNumber?
    ): GroupUiState = createUiState(summary, details, currentNumber)

    private fun createUiState(
        summary: GroupsSummaryDetails,
        details: GroupsDetails?,
        currentNumber: MobileNumber?
    ): GroupUiState {
        // The banner state depends only on the summary and never on the details.
        val groupInfo = resolveBannerState(summary)
        val ownedGroup = details?.let { findOwnedGroup(currentNumber, it) }
        val ownedGroupConfig = details?.groupTypeConfig

        // With no owned or member groups, isNew is true; freeSubscription also needs
        // summary.isFree().
        return GroupUiState(
            groupsSummaryDetails = summary,
            ownerGroup = ownedGroup,
            groupType = ownedGroupConfig,
            ownerGroupCellValue = summary.getOwnerGroupCount(),
            ownerGroupCellMax = summary.getOwnerGroupLimit(),
            memberGroupCellValue = summary.getMemberGroupCount(),
            memberGroupCellMax = summary.getMemberGroupLimit(),
            infoBadge = groupInfo.infoBadge,
            isNew = summary.getOwnerGroupCount() + summary.getMemberGroupCount() == 0,
            freeSubscription = summary.getOwnerGroupCount() + summary.getMemberGroupCount() == 0 && summary.isFree(),
            groupButtonType = groupInfo.buttonType,
            showNotificationOwnerGroup = groupInfo.showNotificationOwnerGroup,
            showNotificationMemberGroup = groupInfo.showNotificationMemberGroup
        )
    }


    private fun resolveBannerState(summary: GroupsSummaryDetails): GroupInfo {
        // No groups at all means no badge and a create button; the status checks below are
        // skipped.
        if (summary.getOwnerGroupCount() + summary.getMemberGroupCount() == 0) return GroupInfo(null, GroupButtonType.CREATE)

        val memberGroup = summary.filteredGroupsSummary()
        // Only the first owner entry's status is used, even if the list holds several.
        val ownerGroup = memberGroup.firstOrNull { it.memberType == MemberRole.OWNER }
        val ownerStatusReason = ownerGroup?.statusReason
        // A member entry only counts here when it is in scheduled termination.
        val memberGroupSummary = memberGroup.firstOrNull { group ->
            group.memberType == MemberRole.MEMBER &&
                    group.statusReason == PlanStatusReason.SCHEDULED_TERMINATION
        }
        // Badge labels come from the application singleton's string resources.
        val app = VirginApp.getInstance()
        // Each of the six listed reasons gives a badge, the owner manage button and a true flag.
        // Scheduled termination is the only one shown at INFO level; the other five are ERROR.
        val ownerCard = when (ownerStatusReason) {
            PlanStatusReason.PAYMENT_FAILED -> GroupInfo(
                Pair(AlertLevel.ERROR, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_PaymentFailed)),
                GroupButtonType.MANAGE_OWNER_GROUP,
                true
            )
            PlanStatusReason.SCHEDULED_TERMINATION -> GroupInfo(
                Pair(AlertLevel.INFO, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_ScheduledTermination)),
                GroupButtonType.MANAGE_OWNER_GROUP,
                true
            )
            PlanStatusReason.PLAN_DOWNGRADED -> GroupInfo(
                Pair(AlertLevel.ERROR, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_PlanChanged)),
                GroupButtonType.MANAGE_OWNER_GROUP,
                true
            )
            PlanStatusReason.PLAN_PAUSED -> GroupInfo(
                Pair(AlertLevel.ERROR, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_PlanPaused)),
                GroupButtonType.MANAGE_OWNER_GROUP,
                true
            )
            PlanStatusReason.ID_CHANGED -> GroupInfo(
                Pair(AlertLevel.ERROR, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_IdChanged)),
                GroupButtonType.MANAGE_OWNER_GROUP,
                true
            )
            PlanStatusReason.ID_EXPIRED -> GroupInfo(
                Pair(AlertLevel.ERROR, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_IdExpired)),
                GroupButtonType.MANAGE_OWNER_GROUP,
                true
            )

            else -> GroupInfo(null, GroupButtonType.MANAGE_GROUP)
        }


        // An owner badge takes precedence. For example, an owner with a failed payment who is also
        // a member of a terminating group gets the payment failed badge.
        if (ownerCard.infoBadge != null) return ownerCard


        // This branch is reached only when the owner status gave no badge, such as an owner entry
        // with no listed reason beside a member entry in scheduled termination.
        return if (memberGroupSummary != null) {
            GroupInfo(
                Pair(AlertLevel.INFO, app.getString(R.string.s9_HomeScreen_GroupsCard_Label_ScheduledTermination)),
                GroupButtonType.MANAGE_GROUP, showNotificationMemberGroup = true
            )
        } else {
            // Here there is no badge at all and the button is the general manage one.
            ownerCard
        }
    }


    /**
     * Returns the first filtered group in which the current number appears as an OWNER member, or
     * null if there is none.
     */
    private fun findOwnedGroup(currentNumber: MobileNumber?, groups: GroupsDetails): Group? {
        return groups.filteredGroups().firstOrNull { group ->
            group.members.any { it.mobileNumber == currentNumber && it.type == MemberRole.OWNER }
        }
    }

}

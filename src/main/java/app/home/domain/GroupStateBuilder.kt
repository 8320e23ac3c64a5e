/*
 * Builds the home screen groups card state from a groups summary, optional group details and the
 * user's number. build hands everything to buildState, which copies owner and member counts and
 * limits straight from the summary, finds the group this number owns in the details, and asks
 * selectBanner for the badge, button type and notification flags. selectBanner takes its badge
 * from the status reason of the first owner-role group in the filtered summary. Only when that
 * gives no badge does it fall back to a scheduled-termination badge for member-role groups. The
 * object keeps no state, and badge texts are read from string resources through the application
 * instance on each call.
 */
package app.home.domain

import app.cardactions.GroupsUiState
import app.badge.BadgeType
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.enums.GroupRole
import com.dalnevan.uae.model.enums.PlanStatusReason

object GroupStateBuilder {




    /**
     * Public entry point, which forwards its arguments unchanged to buildState.
     */
    fun build(
        summary: GroupsSummaryDetails,
        details: GroupsDetails?,
        number: MobileNumber?,
    ): GroupsUiState {
        return buildState(
            summary = summary,
            details = details,
            number = number
        )
    }

    private fun buildState(
        summary: GroupsSummaryDetails,
        details: GroupsDetails?,
        number: MobileNumber?,
    ): GroupsUiState {

        // The banner reads only the summary, so badge and button are decided even when details is
        // null.
        val groupInfo = selectBanner(summary)

        // The owned group is matched by this number with the OWNER role; null details leaves both
        // owner and config null.
        val owner = details?.getOwnerGroup(number)
        val config = details?.groupTypeConfig

        val ownerCount = summary.ownerGroupCount
        val ownerMax = summary.ownerGroupLimit

        val memberCount = summary.memberGroupCount
        val memberMax = summary.memberGroupLimit

        // Free needs both counts at zero and summary.isFree(): counts 0 and 0 with isFree() true
        // gives true, while one owned group gives false whatever isFree() says. New is the same
        // zero test without isFree, and it matches the CREATE branch in selectBanner.
        val isFree = summary.ownerGroupCount + summary.memberGroupCount == 0 && summary.isFree()
        val isNew = summary.ownerGroupCount + summary.memberGroupCount == 0

        return GroupsUiState(
            groupsSummaryDetails = summary,
            ownerGroup = owner,
            groupType = config,

            ownerGroupCellValue = ownerCount,
            ownerGroupCellMax = ownerMax,
            memberGroupCellValue = memberCount,
            memberGroupCellMax = memberMax,


            infoBadge = groupInfo.infoBadge,
            freeSubscription = isFree,
            isNew = isNew,
            groupButtonType = groupInfo.buttonType,


            showNotificationOwnerGroup = groupInfo.showNotificationOwnerGroup,
            showNotificationMemberGroup = groupInfo.showNotificationMemberGroup

        )
    }


    private fun selectBanner(
        summary: GroupsSummaryDetails,
    ): GroupInfo {

        // With no groups at all, the status checks are skipped and the card offers CREATE with no
        // badge.
        if (summary.ownerGroupCount + summary.memberGroupCount == 0) {
            return GroupInfo(
                infoBadge = null,
                buttonType = GroupButtonType.CREATE,
            )
        }

        // Only the first owner-role group among the filtered summaries sets the banner; when there
        // is none, banner is null and falls to the else branch.
        val groups = summary.filteredGroupsSummary()
        val ownerGroup = groups.firstOrNull { it.memberType == GroupRole.OWNER }
        val banner = ownerGroup?.statusReason


        // Each listed reason shows a badge, points the button at the owner's group and raises the
        // owner notification, and only SCHEDULED_TERMINATION uses INFO rather than ERROR. Any
        // other reason, null included, gives no badge and MANAGE_GROUP.
        val resolvedBanner = when (banner) {
            PlanStatusReason.PAYMENT_FAILED ->
                GroupInfo(
                    infoBadge = Pair(
                        BadgeType.ERROR,
                        VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_PaymentFailed),
                    ),
                    buttonType = GroupButtonType.MANAGE_OWNER_GROUP,
                    showNotificationOwnerGroup = true
                )


            PlanStatusReason.SCHEDULED_TERMINATION ->
                GroupInfo(
                    infoBadge = Pair(
                        BadgeType.INFO,
                        VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_ScheduledTermination),
                    ),
                    buttonType = GroupButtonType.MANAGE_OWNER_GROUP,
                    showNotificationOwnerGroup = true
                )


            PlanStatusReason.PLAN_DOWNGRADED ->
                GroupInfo(
                    infoBadge = Pair(
                        BadgeType.ERROR,
                        VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_PlanChanged),
                    ),
                    buttonType = GroupButtonType.MANAGE_OWNER_GROUP,
                    showNotificationOwnerGroup = true
                )


            PlanStatusReason.PLAN_PAUSED ->
                GroupInfo(
                    infoBadge = Pair(
                        BadgeType.ERROR,
                        VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_PlanPaused),
                    ),
                    buttonType = GroupButtonType.MANAGE_OWNER_GROUP,
                    showNotificationOwnerGroup = true
                )


            PlanStatusReason.ID_CHANGED ->
                GroupInfo(
                    infoBadge = Pair(
                        BadgeType.ERROR,
                        VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_IdChanged),
                    ),
                    buttonType = GroupButtonType.MANAGE_OWNER_GROUP,
                    showNotificationOwnerGroup = true
                )


            PlanStatusReason.ID_EXPIRED ->
                GroupInfo(
                    infoBadge = Pair(
                        BadgeType.ERROR,
                        VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_IdExpired),
                    ),
                    buttonType = GroupButtonType.MANAGE_OWNER_GROUP,
                    showNotificationOwnerGroup = true
                )


            else -> GroupInfo(
                infoBadge = null,
                buttonType = GroupButtonType.MANAGE_GROUP,
            )
        }

    // Member-role groups are checked only for scheduled termination; their other status reasons
    // never show a badge.
    val hasMember = groups.any {
            it.memberType == GroupRole.MEMBER
                    && it.statusReason == PlanStatusReason.SCHEDULED_TERMINATION
        }

        // The member badge replaces only a result with no badge, so an owner problem wins.
        // Example: owner PAYMENT_FAILED plus a terminating member group gives the ERROR
        // payment-failed badge; an owner with no listed reason plus that member group gives the
        // INFO badge, MANAGE_GROUP and the member notification.
        return if (resolvedBanner.infoBadge == null && hasMember) {
            GroupInfo(
                infoBadge = Pair(
                    BadgeType.INFO,
                    VirginApp.getInstance().getString(R.string.s9_HomeScreen_GroupsCard_Label_ScheduledTermination),
                ),
                buttonType = GroupButtonType.MANAGE_GROUP,
                showNotificationMemberGroup = true
            )
        } else resolvedBanner
    }


    /**
     * Returns the first filtered group in which one member has both an equal mobile number and the
     * OWNER type, or null when no group matches.
     */
    private fun GroupsDetails.getOwnerGroup(mobileNumber: MobileNumber?): Group? =
        filteredGroups()
            .firstOrNull { group ->
                group.members.any { member ->
                    member.mobileNumber == mobileNumber && member.type == GroupRole.OWNER
                }
            }

}

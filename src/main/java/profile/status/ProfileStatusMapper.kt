/*
 * Turns the signed-in user's profile, the latest ID update status and the SIM blocking state into
 * one UserProfileUiState for the profile and My ID screens. The profile, the update status and the
 * blocking state are read when getUserProfileStatus is called; the flow body that derives every
 * flag runs only when the flow is collected. Local lambdas choose the ID card icon, the validity
 * label and the badge tone, and the other values are computed inline before all of them are packed
 * into the state. The flow emits exactly one successful Result and then completes.
 */
package profile.status

import android.content.Context

import com.dalnevan.uae.R
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.enums.BlockingType
import com.dalnevan.uae.model.enums.AccountStatus2 as IdStatus
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState
import com.dalnevan.uae.util.AccountStatusHolder
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession

import app.badge.BadgeType as AlertLevel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Needs a Context only to resolve string resources into text; every other output is a resource ID
 * or a flag.
 */
class ProfileStatusMapper(private val context: Context) {
    /**
     * Returns a cold flow, so each collection rebuilds the state, but from the profile and status
     * captured by this call.
     */
    fun getUserProfileStatus(): Flow<Result<UserProfileUiState>> {
        // These four reads happen at call time, outside the flow, so a flow collected later still
        // reflects this moment, apart from the card icon and the cancel-termination flag.
        val userProfile = UserSession.getUserProfile()
        val statusBean = AccountStatusHolder.idUpdateStatusDetails()
        val status = statusBean?.status
        val blockedState = NumberStore.getSimDetails()?.getBlockedStatus()

        return flow {
            // Maps a status colour resource to a badge tone; grace period and frozen share
            // WARNING, and null or any unlisted colour falls back to ERROR.
            fun resolveStatusTone(color: Int?): AlertLevel = when (color) {
                R.color.bg_profile_active_green -> AlertLevel.SUCCESS
                R.color.bg_profile_grace_period_yellow -> AlertLevel.WARNING
                R.color.bg_profile_suspension_orange -> AlertLevel.EXTRA
                R.color.bg_profile_rejected_red -> AlertLevel.ERROR
                R.color.bg_profile_frozen -> AlertLevel.WARNING
                else -> AlertLevel.ERROR
            }

            // Every ID type follows the same rule: an Active ID shows the active drawable unless
            // the update status is under review, rejected or blocked, and a null update status
            // counts as none of these, so it also shows active.
            val idIconRes: () -> Int = {
                when (userProfile.idType) {
                    IdentityDocumentType.EID -> {
                        // The card icon reads the latest ID update status, not the one captured above
                        val currentStatus = AccountStatusHolder.idUpdateStatusDetails()?.status
                        when {
                            userProfile.idStatus == IdStatus.Active && (
                                currentStatus !in listOf(
                                    IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW,
                                    IDUpdateStatusDetails.IDUpdateStatus.REJECTED,
                                    IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                                )
                                ) -> R.drawable.ic_emirate_id_active
                            else -> R.drawable.ic_card_eid_inactive
                        }
                    }

                    // Same rule as the EID branch, with the GCC drawables.
                    IdentityDocumentType.GCC_ID -> {
                        val currentStatus = AccountStatusHolder.idUpdateStatusDetails()?.status
                        when {
                            userProfile.idStatus == IdStatus.Active && (
                                currentStatus !in listOf(
                                    IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW,
                                    IDUpdateStatusDetails.IDUpdateStatus.REJECTED,
                                    IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                                )
                                ) -> R.drawable.ic_card_gcc_active
                            else -> R.drawable.ic_card_gcc_inactive
                        }
                    }

                    // Diplomat IDs and passports share the passport drawables.
                    IdentityDocumentType.DIPLOMAT_ID,
                    IdentityDocumentType.PASSPORT -> {
                        val currentStatus = AccountStatusHolder.idUpdateStatusDetails()?.status
                        when {
                            userProfile.idStatus == IdStatus.Active && (
                                currentStatus !in listOf(
                                    IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW,
                                    IDUpdateStatusDetails.IDUpdateStatus.REJECTED,
                                    IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                                )
                                ) -> R.drawable.ic_card_passport_active
                            else -> R.drawable.ic_card_passport_inactive
                        }
                    }
                }
            }

            // Only the restricted statuses consult the update status; ALMOST_THERE always reads as
            // under review and any other status, null included, reads as valid.
            val idCardValidityStatusText: () -> String = {
                when (userProfile.idStatus) {
                    IdStatus.SUSPENDED,
                    IdStatus.DEACTIVATION,
                    IdStatus.GRACE_PERIOD,
                    IdStatus.FROZEN -> {
                        // For example, GRACE_PERIOD with a null update status falls to else and
                        // shows the Expired label, while EXPIRED shows the Rejected label.
                        when (status) {
                            IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW ->
                                context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_UnderReview)

                            IDUpdateStatusDetails.IDUpdateStatus.REJECTED,
                            IDUpdateStatusDetails.IDUpdateStatus.EXPIRED ->
                                context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_Rejected)

                            else ->
                                context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_Expired)
                        }
                    }

                    IdStatus.ALMOST_THERE ->
                        context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_UnderReview)

                    IdStatus.INACTIVE ->
                        if (status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW)
                            context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_UnderReview)
                        else
                            context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_Rejected)

                    else -> context.getString(R.string.s1_1_1_Profile_MyIDCard_IDState_Label_Valid)
                }
            }

            // Mirrors the label logic above so that the text and its badge tone stay paired.
            val idCardValidityStatusTextBadgeType: () -> AlertLevel = {
                when (userProfile.idStatus) {
                    IdStatus.SUSPENDED,
                    IdStatus.DEACTIVATION,
                    IdStatus.GRACE_PERIOD,
                    IdStatus.FROZEN -> {
                        // Only UNDER_REVIEW softens the badge to INFO; every other update status,
                        // null included, gives ERROR.
                        when (status) {
                            IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW -> AlertLevel.INFO
                            IDUpdateStatusDetails.IDUpdateStatus.REJECTED,
                            IDUpdateStatusDetails.IDUpdateStatus.EXPIRED -> AlertLevel.ERROR
                            else -> AlertLevel.ERROR
                        }
                    }

                    IdStatus.ALMOST_THERE -> AlertLevel.INFO
                    IdStatus.INACTIVE ->
                        if (status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW)
                            AlertLevel.INFO
                        else
                            AlertLevel.ERROR

                    else -> resolveStatusTone(userProfile.idStatus?.color)
                }
            }

            // Read without a null check, unlike nextStatus below, which guards idStatusDetails
            // with a safe call.
            val statusDuration = userProfile.idStatusDetails.statusDuration
            val daysRemainingForStatusExpiry = userProfile.idStatusDetails.daysUntilNextStatus
            // The next status title is a string resource; a missing title gives an empty string.
            val nextStatus =
                userProfile.idStatusDetails?.nextStatus?.title?.let(context::getString).orEmpty()
            // No else branch: any of the three blocking types means blocked, and null means not
            // blocked.
            val isBlocked = when (blockedState) {
                BlockingType.BLOCKED_A,
                BlockingType.BLOCKED_B,
                BlockingType.BLOCKED_TRA -> true
                null -> false
            }
            // A restricted ID with no pending update shows no remaining days
            val numberOfDaysToExpiry = when {
                // This restricted group leaves out INACTIVE. Example: FROZEN with a null update
                // status gives 0, while FROZEN with REJECTED counts the days until idExpiryDate.
                userProfile.idStatus in listOf(
                    IdStatus.SUSPENDED,
                    IdStatus.DEACTIVATION,
                    IdStatus.GRACE_PERIOD,
                    IdStatus.FROZEN
                ) &&
                    status != IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW &&
                    status != IDUpdateStatusDetails.IDUpdateStatus.REJECTED &&
                    status != IDUpdateStatusDetails.IDUpdateStatus.EXPIRED -> 0

                else -> DateUtils.daysUntil(userProfile.idExpiryDate)
            }
            val userFullName = userProfile.fullName.orEmpty()
            val userEmailId = userProfile.email.orEmpty()
            // Matching is exact and case-sensitive, so "male", null or any other value gets the
            // male avatar.
            val avatar = when (userProfile.gender) {
                "Male" -> R.drawable.ic_users_avatar_male
                "Female" -> R.drawable.ic_users_avatar_female
                else -> R.drawable.ic_users_avatar_male
            }
            val isLostSim = userProfile.isLostSim
            val isEmailVerified = userProfile.isEmailVerify
            // The blue ID-tab dot marks a pending review, either from the ID status or from the
            // update status.
            val blueDotCheck = userProfile.idStatus == IdStatus.ALMOST_THERE ||
                status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW

            // Drives the profile-tab warning: any non-null blocking type, a lost SIM, an
            // unverified email, or a FROZEN or INACTIVE ID raises it.
            val redDotCheck = blockedState != null ||
                isLostSim ||
                !isEmailVerified ||
                userProfile.idStatus in listOf(
                IdStatus.FROZEN,
                IdStatus.INACTIVE
            )

            // Feeds the red ID-tab warning; unlike the restricted group used for days to expiry,
            // this list includes INACTIVE and leaves out FROZEN.
            val idBlockState = userProfile.idStatus in listOf(
                IdStatus.SUSPENDED,
                IdStatus.DEACTIVATION,
                IdStatus.GRACE_PERIOD,
                IdStatus.INACTIVE
            )

            // The page buttons are disabled only when both conditions hold, while the tab buttons
            // below are disabled when either one holds. Example: ALMOST_THERE with a null update
            // status keeps the page buttons enabled but disables the tab buttons.
            val isMyIdPageButtonsEnabled =
                !(userProfile.idStatus == IdStatus.ALMOST_THERE &&
                    status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW)

            // Hidden when the user already holds an Emirates ID or the last update was rejected.
            val showChangeToEmirateIdButtonOnMyIdPage =
                !(userProfile.idType == IdentityDocumentType.EID ||
                    status == IDUpdateStatusDetails.IDUpdateStatus.REJECTED)

            val isTabEnabled =
                userProfile.idStatus != IdStatus.ALMOST_THERE &&
                    status != IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW

            // Branches are checked in order and the first match wins. Example: Active with EXPIRED
            // gives true; Active with UNDER_REVIEW gives false; a passport in GRACE_PERIOD reaches
            // the third branch and gives true.
            val needRenewal = when {
                userProfile.idType == IdentityDocumentType.EID &&
                    userProfile.idStatus == IdStatus.INACTIVE -> true

                userProfile.idStatus == IdStatus.Active &&
                    status == IDUpdateStatusDetails.IDUpdateStatus.EXPIRED -> true

                // A null idStatus is not in the list, so it also counts as needing renewal.
                userProfile.idStatus !in listOf(
                    IdStatus.Active,
                    IdStatus.ALMOST_THERE,
                    IdStatus.LOST_SIM
                ) -> true

                else -> false
            }

            // The communication card uses the same three resources whatever the account state.
            val commCardTitle = R.string.s1_1_1_Profile_AccountStatus_Title
            val commCardDesc = R.string.s1_1_1_Profile_AccountStatus_Message
            val commCardCta = R.string.s1_1_1_Profile_AccountStatus_CTA

            val accountStatus = userProfile.accountStatus
            // Read inside the flow, so this reflects the session when the flow is collected, not
            // when it was created.
            val showCancelTerminationOption = UserSession.isScheduledActionSuspend()
            val accountNumber = userProfile.accountNumber

            // False only for a passport or diplomat ID that is in DEACTIVATION; every other ID
            // type or status shows the button.
            val showUpdatePassportOrDiplomatIdButtonOnIdPage =
                !(userProfile.idType == IdentityDocumentType.PASSPORT || userProfile.idType == IdentityDocumentType.DIPLOMAT_ID) || userProfile.idStatus != IdStatus.DEACTIVATION

            val showWarningBadgeOnChangeToEmirateIdButton =
                userProfile.idStatus == IdStatus.DEACTIVATION

            // The lambdas are invoked here, once per collection. Several names change on the way
            // in: redDotCheck becomes showWarningOnProfileTab, idBlockState becomes
            // showRedWarningOnIdTab, isTabEnabled becomes enableMyIdTabButtons and needRenewal
            // becomes showWarningBadgeOnUpdateIdButton.
            val state = UserProfileUiState(
                userIdStatus = userProfile.idStatus,
                idUpdateStatus = status,
                blockedState = blockedState,
                idType = userProfile.idType,
                idCardViewBackground = idIconRes(),
                idCardValidityStatusText = idCardValidityStatusText(),
                idCardValidityStatusTextBadgeType = idCardValidityStatusTextBadgeType(),
                isBlocked = isBlocked,
                idStatusDuration = statusDuration,
                daysRemainingForStatusExpiry = daysRemainingForStatusExpiry,
                nextStatus = nextStatus,
                numberOfDaysToExpiry = numberOfDaysToExpiry,
                userFullName = userFullName,
                userEmailId = userEmailId,
                userJoiningDate = FormatUtils.formatDate(userProfile.joiningDate),
                expiryDate = FormatUtils.formatDate(userProfile.idExpiryDate),
                isLostSim = isLostSim,
                isEmailVerified = isEmailVerified,
                avatar = avatar,
                showWarningOnProfileTab = redDotCheck,
                showBlueWarningOnIdTab = blueDotCheck,
                showRedWarningOnIdTab = idBlockState,
                isMyIdPageButtonsEnabled = isMyIdPageButtonsEnabled,
                showChangeToEmirateIdButtonOnMyIdPage = showChangeToEmirateIdButtonOnMyIdPage,
                enableMyIdTabButtons = isTabEnabled,
                showWarningBadgeOnUpdateIdButton = needRenewal,
                commCardTitle = commCardTitle,
                commCardDesc = commCardDesc,
                commCardCta = commCardCta,

                accountStatus = accountStatus,
                showCancelTerminationOption = showCancelTerminationOption,
                accountNumber = accountNumber,
                showUpdatePassportOrDiplomatIdButtonOnIdPage = showUpdatePassportOrDiplomatIdButtonOnIdPage,
                showWarningBadgeOnChangeToEmirateIdButton = showWarningBadgeOnChangeToEmirateIdButton
            )
            // An exception thrown while building the state is not turned into a failed Result
            // here; it propagates to the collector.
            emit(Result.success(state))
        }
    }
}

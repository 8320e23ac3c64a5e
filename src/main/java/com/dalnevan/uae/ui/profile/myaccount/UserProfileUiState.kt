/*
 * Holds, as one immutable value, what a user profile view displays: loading and error state,
 * identity-document and blocking status, card and badge resources, personal details, and flags
 * that decide which warnings and buttons appear, with a new state derived through the generated
 * copy.
 */
package com.dalnevan.uae.ui.profile.myaccount

import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.enums.AccountStatus
import com.dalnevan.uae.model.enums.BlockingType
import com.dalnevan.uae.model.enums.AccountStatus2 as UserIdStatus
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType
import app.badge.BadgeType as AlertLevel

/**
 * Every property has a default, so the no-argument constructor gives a starting state: not
 * loading, no error, null statuses, the inactive passport card, the male avatar, the
 * account-status title, message and CTA strings, INFO badge, zero counts, empty strings, and every
 * flag false except showUpdatePassportOrDiplomatIdButtonOnIdPage, which starts true; accountNumber
 * accepts null yet defaults to empty.
 */
data class UserProfileUiState(
    val isLoading: Boolean = false,
    val virginError: VirginError? = null,
    val userIdStatus: UserIdStatus? = null,
    val idUpdateStatus: IDUpdateStatusDetails.IDUpdateStatus? = null,
    val blockedState: BlockingType? = null,
    val idType: IdentityDocumentType? = null,
    val idCardViewBackground: Int = R.drawable.ic_card_passport_inactive,
    val idCardValidityStatusText: String = "",
    val idCardValidityStatusTextBadgeType: AlertLevel = AlertLevel.INFO,
    val isBlocked: Boolean = false,
    val idStatusDuration: Int = 0,
    val daysRemainingForStatusExpiry: Int = 0,
    val nextStatus: String = "",
    val numberOfDaysToExpiry: Int = 0,
    val userFullName: String = "",
    val userEmailId: String = "",
    val userJoiningDate: String = "",
    val expiryDate: String = "",
    val isLostSim: Boolean = false,
    val isEmailVerified: Boolean = false,
    val avatar: Int = R.drawable.ic_users_avatar_male,
    val showWarningOnProfileTab: Boolean = false,
    val showBlueWarningOnIdTab: Boolean = false,
    val showRedWarningOnIdTab: Boolean = false,
    val isMyIdPageButtonsEnabled: Boolean = false,
    val showChangeToEmirateIdButtonOnMyIdPage: Boolean = false,
    val enableMyIdTabButtons: Boolean = false,
    val showWarningBadgeOnUpdateIdButton: Boolean = false,
    val commCardTitle: Int = R.string.s1_1_1_Profile_AccountStatus_Title,
    val commCardDesc: Int = R.string.s1_1_1_Profile_AccountStatus_Message,
    val commCardCta: Int = R.string.s1_1_1_Profile_AccountStatus_CTA,
    val accountStatus: AccountStatus? = null,
    val showCancelTerminationOption: Boolean = false,
    val accountNumber: String? = "",
    val showUpdatePassportOrDiplomatIdButtonOnIdPage: Boolean = true,
    val showWarningBadgeOnChangeToEmirateIdButton: Boolean = false,
)

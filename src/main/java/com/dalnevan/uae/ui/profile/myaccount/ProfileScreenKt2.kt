/*
 * Draws the scrollable "My ID" section of the profile screen: up to three full-width action
 * buttons followed by the profile information block. Each button's label, icon, enabled state and
 * trailing badge or arrow are read from UserProfileUiState on every recomposition. The screen
 * holds no state of its own apart from the scroll position. Clicks are not handled here; they are
 * forwarded to ProfileScreenListener, and only the Update ID button chooses between two listener
 * methods, based on the ID type.
 */
package com.dalnevan.uae.ui.profile.myaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tokens.ButtonType as BadgeType
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType

/**
 * Two buttons are optional and controlled by flags in the state, while the Change ID Type button
 * is always drawn. ProfileInfo comes last, so it shares the same scroll container.
 */
@Composable
fun ProfileContent(
    profileScreenListener: ProfileScreenListener,
    userProfileUiState: UserProfileUiState
) {
    // The scroll state is remembered so the scroll offset survives recomposition. Because of
    // verticalScroll, the column measures its full content height and scrolls instead of being
    // clipped.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors2.blushWhite())
            .verticalScroll(scrollState)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (userProfileUiState.showUpdatePassportOrDiplomatIdButtonOnIdPage) {
            // Update ID Button
            val buttonTitle = if (userProfileUiState.idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.REJECTED) {
                stringResource(R.string.s1_1_1_Profile_MyID_Button_ResubmitID)
            } else {
                if (userProfileUiState.idType == IdentityDocumentType.EID) {
                    stringResource(R.string.s1_1_1_Profile_MyID_Button_UpdateID)
                } else if (userProfileUiState.idType == IdentityDocumentType.GCC_ID) {
                    stringResource(R.string.s1_1_1_Profile_MyID_Button_UpdateID)
                } else if (userProfileUiState.idType == IdentityDocumentType.PASSPORT) {
                    stringResource(R.string.s1_1_1_Profile_MyID_Button_UpdatePassport)
                } else if (userProfileUiState.idType == IdentityDocumentType.DIPLOMAT_ID) {
                    stringResource(R.string.s1_1_1_Profile_MyID_Button_UpdateDiplomaticID)
                } else {
                    stringResource(R.string.s1_1_1_Profile_MyID_Button_UpdateID)
                }
            }

            // The full-colour icon is used when isBlocked is true and the disabled icon otherwise.
            // The same flag also sets isEnabled below, so icon and enabled state always change
            // together.
            val buttonIcon =
                if (userProfileUiState.isBlocked) painterResource(R.drawable.ic_profile_update_id) else painterResource(R.drawable.ic_profile_update_id_disabled)

            PrimaryButton.render(
                text = buttonTitle,
                modifier = Modifier.fillMaxWidth(),
                prefixIconResId = buttonIcon,
                isEnabled = userProfileUiState.isBlocked,
                suffixCompose = {
                    if (userProfileUiState.showWarningBadgeOnUpdateIdButton) {
                            AppCheckbox.Badge(
                                type =
                                    BadgeType.IMPORTANT,
                                label =
                                    "!"
                            )
                    } else {
                        val tint = if (userProfileUiState.isBlocked) {
                            painterResource(R.drawable.ic_uds_disclosure_indicator_red)
                        } else {
                            painterResource(R.drawable.ic_uds_disclosure_indicator_grey)
                        }
                        // The empty content description marks the arrow as decorative for
                        // accessibility services.
                        Image(
                            painter = tint,
                            contentDescription = ""
                        )
                    }
                },
                onClick = {
                    onUpdateIdClick(userProfileUiState, profileScreenListener)
                },
            )
        }

        // Shown only when the state flag is set. It is built like the Update ID button but has a
        // fixed label and its own warning badge flag.
        if (userProfileUiState.showChangeToEmirateIdButtonOnMyIdPage) {
            // Change To Emirates ID Button
            Spacer(modifier = Modifier.height(12.dp))

            val buttonTitle =
                stringResource(R.string.s1_1_1_Profile_MyID_Button_ChangeToEmiratesID)
            val buttonIcon =
                if (userProfileUiState.isBlocked) painterResource(R.drawable.ic_uds_change_plan) else painterResource(R.drawable.ic_uds_change_plan_disabled)

            PrimaryButton.render(
                text = buttonTitle,
                modifier = Modifier.fillMaxWidth(),
                prefixIconResId = buttonIcon,
                isEnabled = userProfileUiState.isBlocked,
                suffixCompose = {
                    if (userProfileUiState.showWarningBadgeOnChangeToEmirateIdButton) {
                            AppCheckbox.Badge(
                                type =
                                    BadgeType.IMPORTANT,
                                label =
                                    "!"
                            )
                    } else {
                        val tint = if (userProfileUiState.isBlocked) {
                            painterResource(R.drawable.ic_uds_disclosure_indicator_red)
                        } else {
                            painterResource(R.drawable.ic_uds_disclosure_indicator_grey)
                        }
                        Image(
                            painter = tint,
                            contentDescription = ""
                        )
                    }
                },
                onClick = {
                    onChangeToJaldeRioClick(profileScreenListener)
                },
            )
        }
        // Change ID Type Button
        Spacer(modifier = Modifier.height(12.dp))

        // No flag guards this button, so it renders in every state. It has no badge option and its
        // trailing slot always shows the red or grey arrow.
        val buttonTitle =
            stringResource(R.string.s1_1_1_Profile_MyID_Button_ChangeIDType)
        val buttonIcon =
            if (userProfileUiState.isBlocked) painterResource(R.drawable.ic_uds_change_plan) else painterResource(
                R.drawable.ic_uds_change_plan_disabled
            )

        PrimaryButton.render(
            text = buttonTitle,
            modifier = Modifier.fillMaxWidth(),
            prefixIconResId = buttonIcon,
            isEnabled = userProfileUiState.isBlocked,
            suffixCompose = {
                val tint = if (userProfileUiState.isBlocked) {
                    painterResource(R.drawable.ic_uds_disclosure_indicator_red)
                } else {
                    painterResource(R.drawable.ic_uds_disclosure_indicator_grey)
                }
                Image(
                    painter = tint,
                    contentDescription = ""
                )
            },
            onClick = {
                onChangeIdTypeClick(profileScreenListener)
            },
        )

        // The extra spacing separates the ID actions from the profile details that follow.
        Spacer(modifier = Modifier.height(32.dp))
        ProfileInfo(profileScreenListener, userProfileUiState)
    }
}

/**
 * Passport and diplomat ID holders go to a separate listener method. All other types, GCC_ID and
 * EID included, use onUpdateId. This split differs from the label choice above, which groups
 * GCC_ID with EID.
 */
private fun onUpdateIdClick(
    userProfileUiState: UserProfileUiState,
    profileScreenListener: ProfileScreenListener
) {
    when (userProfileUiState.idType) {
        IdentityDocumentType.PASSPORT, IdentityDocumentType.DIPLOMAT_ID -> {
            profileScreenListener.onUpdatePassportOrDiplomatId()
        }

        else -> {
            profileScreenListener.onUpdateId()
        }
    }
}

/**
 * Forwards the Change to Emirates ID click to the listener without reading any state.
 */
private fun onChangeToJaldeRioClick(
    profileScreenListener: ProfileScreenListener
) {
    profileScreenListener.onChangeToJaldeRio()
}

/**
 * Forwards the Change ID Type click to the listener. Whether the click can happen at all depends
 * only on the isEnabled value passed to the button.
 */
private fun onChangeIdTypeClick(
    profileScreenListener: ProfileScreenListener
) {
    profileScreenListener.onChangeIdType()
}

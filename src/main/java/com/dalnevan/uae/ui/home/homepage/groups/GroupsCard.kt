package com.dalnevan.uae.ui.home.homepage.groups

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cardactions.GroupsUiState
import app.cardactions.HomeScreenActions
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.groups.TitledBox
import app.ui.placeholder.SkeletonComponents
import tokens.ButtonType

@Composable
fun showGroupsCard(
    groupsUiState: GroupsUiState,
    actions: HomeScreenActions?
) {
    // Returns before AnimatedContent, so hidden groups show nothing at all, not even the loading
    // skeleton.
    if (!groupsUiState.canShowGroups) {
        return
    }

    // Only loading drives the fade; changes to failed or the other flags redraw within the same
    // state without a transition.
    AnimatedContent(
        targetState = groupsUiState.loading,
        label = "Home groups animation",
        transitionSpec = { groupsTransition() },
    ) { isLoading ->

        if (isLoading) {
            // A failure is shown inside the skeleton, which stays visible with error text; null
            // gives the plain placeholder.
            val errorMessage = if (groupsUiState.failed) {
                stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
            } else {
                null
            }

            SkeletonComponents.skeletonOneLineSmallRightBox(
                errorText = errorMessage,
            ) {
                // Tapping the skeleton calls onNotificationsClicked; with null actions the tap
                // does nothing.
                actions?.onNotificationsClicked()
            }

        } else {
            // freeSubscription is checked before isNew, so a new group with a free subscription
            // shows the days-free label, not Create.
            val buttonText = if (groupsUiState.freeSubscription) {
                stringResource(R.string.s9_HomeScreen_GroupsCard_Button_DaysFree)
            } else if (groupsUiState.isNew) {
                stringResource(R.string.s9_HomeScreen_GroupsCard_Button_Create)
            } else {
                stringResource(R.string.s9_HomeScreen_GroupsCard_Button_Manage)
            }

            // buttonAction and action send the same groupButtonType, so tapping the button or the
            // card leads to the same place.
            TitledBox.content(
                title = stringResource(R.string.s9_HomeScreen_GroupsCard_Label_Title),

                owner = groupsUiState.ownerGroupCellValue,
                ownerMax = groupsUiState.ownerGroupCellMax,
                ownerContent = {
                    if (groupsUiState.showNotificationOwnerGroup) {
                        UdsComponents.Badge(
                            type = ButtonType.IMPORTANT,
                            text = "!",
                        )
                    }
                },

                member = groupsUiState.memberGroupCellValue,
                memberMax = groupsUiState.memberGroupCellMax,
                memberContent = {
                    if (groupsUiState.showNotificationMemberGroup) {
                        UdsComponents.Badge(
                            type = ButtonType.IMPORTANT,
                            text = "!",
                        )
                    }
                },

                info = groupsUiState.infoBadge,
                infoContent = if (groupsUiState.freeSubscription) {
                    GroupsBadgeComposables.newBadgeContent
                } else {
                    null
                },

                buttonText = buttonText,
                buttonIcon = if (groupsUiState.isNew && !groupsUiState.freeSubscription) {
                    // Matches the Create branch of buttonText, so the plus icon appears only
                    // beside the Create label.
                    painterResource(R.drawable.ic_uds_plus)
                } else {
                    null
                },
                buttonAction = {
                    actions?.onGroupButtonClicked(
                        groupsUiState.groupButtonType
                    )
                },

                action = {
                    actions?.onGroupButtonClicked(
                        groupsUiState.groupButtonType
                    )
                },
            )
        }
    }
}

/**
 * Fade in and fade out run at the same time, cross-fading the skeleton and the card.
 */
private fun AnimatedContentTransitionScope<*>.groupsTransition(): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

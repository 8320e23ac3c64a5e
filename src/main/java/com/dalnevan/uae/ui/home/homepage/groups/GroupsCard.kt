/*
 * Renders the home screen groups card from a GroupsUiState, and emits nothing when groups may not
 * be shown. The loading flag drives an AnimatedContent that cross-fades between a one-line
 * skeleton and the titled box. The skeleton can carry a failure label and a retry action. The box
 * shows owner and member counts, notification badges, an info badge and a button. Taps go to the
 * optional HomeScreenListener, and when it is null they do nothing.
 */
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
import app.badge.BadgeType
import app.homepage.HomeScreenListener as HomeScreenActions
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.groups.TitledBox
import app.ui.placeholder.SkeletonComponents
import tokens.ButtonType

@Composable
fun showGroupsCard(
    groupsUiState: GroupsUiState,
    actions: HomeScreenActions?
) {
    // Returning before AnimatedContent means no skeleton or placeholder space is composed when
    // groups are hidden.
    if (!groupsUiState.canShowGroups) {
        return
    }

    // Only a change of loading is animated; other fields that change while loading stays the same
    // recompose in place without a transition.
    AnimatedContent(
        targetState = groupsUiState.loading,
        label = "Home groups animation",
        transitionSpec = { groupsTransition() },
    ) { isLoading ->

        if (isLoading) {
            // The skeleton shows a failure title only when loading and failed are both true;
            // otherwise its text is null.
            val errorMessage = if (groupsUiState.failed) {
                stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
            } else {
                null
            }

            SkeletonComponents.skeletonOneLineSmallRightBox(
                text = errorMessage,
            ) {
                actions?.onRetry()
            }

        } else {
            // freeSubscription is checked first, so a new group on a free subscription still gets
            // the days-free text; isNew=true with freeSubscription=false gives the create text,
            // and both false give manage.
            val buttonText = if (groupsUiState.freeSubscription) {
                stringResource(R.string.s9_HomeScreen_GroupsCard_Button_DaysFree)
            } else if (groupsUiState.isNew) {
                stringResource(R.string.s9_HomeScreen_GroupsCard_Button_Create)
            } else {
                stringResource(R.string.s9_HomeScreen_GroupsCard_Button_Manage)
            }

            TitledBox.content(
                title = stringResource(R.string.s9_HomeScreen_GroupsCard_Label_Title),

                titleRes = groupsUiState.ownerGroupCellValue,
                subtitleRes = groupsUiState.ownerGroupCellMax,
                leadingIcon = {
                    if (groupsUiState.showNotificationOwnerGroup) {
                        // Shown only when showNotificationOwnerGroup is set; the member-side badge
                        // below follows its own flag independently.
                        RadioButton2.Badge(
                            type = ButtonType.IMPORTANT,
                            text = "!",
                        )
                    }
                },

                iconRes = groupsUiState.memberGroupCellValue,
                flags = groupsUiState.memberGroupCellMax,
                trailingIcon = {
                    if (groupsUiState.showNotificationMemberGroup) {
                        RadioButton2.Badge(
                            type = ButtonType.IMPORTANT,
                            text = "!",
                        )
                    }
                },

                event = groupsUiState.infoBadge as Pair<BadgeType, String>?,
                footer = if (groupsUiState.freeSubscription) {
                    GroupsBadgeComposables.newBadgeContent
                } else {
                    null
                },

                subtitle = buttonText,
                icon = if (groupsUiState.isNew && !groupsUiState.freeSubscription) {
                    painterResource(R.drawable.ic_uds_plus)
                } else {
                    null
                },
                onAction = {
                    actions?.onGroupsButtonClicked(
                        groupsUiState.groupButtonType
                    )
                },

                onDismiss = {
                    actions?.onGroupsButtonClicked(
                        groupsUiState.groupButtonType
                    )
                },
            )
        }
    }
}

/**
 * Fades the incoming content in while the outgoing content fades out at the same time.
 */
private fun AnimatedContentTransitionScope<*>.groupsTransition(): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

/*
 * Two composables wrap a notification card so that it slides off to the left when either of its
 * buttons is pressed. Each one keeps a remembered transition state that starts out visible. Each
 * click handler first sets that state's target to hidden and then calls the caller's callback. The
 * two functions differ only in their content: the first calls the result of MessageCardContent
 * with the box scope, and the second builds BannerContent with an index and renders its Content.
 */
package app.ui.message

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.alert.model.AlertDialogInfo
import notification.NotificationType

    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun DismissibleCard(
        modifier: Modifier = Modifier,
        body: String,
        alertDialogInfos: List<AlertDialogInfo> = emptyList(),
        type: NotificationType,
        isDismissible: Boolean = false,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        // This is remembered so it survives recomposition. Because it starts at true, no enter
        // animation plays on first show, and nothing here sets it back, so a dismissed card stays
        // hidden.
        val visible = remember { MutableTransitionState(true) }

        // This only changes the target; AnimatedVisibility sees the change, runs the exit and then
        // removes the content.
        val dismissCard = { visible.targetState = false }

        // Dismissal is requested before the caller's callback, and both happen within the same
        // click.
        val handlePrimaryButtonClick = {
            dismissCard.invoke()
            onPrimaryClick.invoke()
        }

        val handleSecondaryButtonClick = {
            dismissCard.invoke()
            onSecondaryClick.invoke()
        }

        // Here it is the card's full width, so a 400 px card moves from 0 to -400 px over 300 ms.
        val exitAnimation = slideOutHorizontally(
            animationSpec = tween(durationMillis = 300),
            targetOffsetX = { -it } // Slide out to the left
        )

        AnimatedVisibility(
            visibleState = visible,
            exit = exitAnimation
        ) {
            // The caller's modifier goes to the content rather than to this box, which always
            // fills the width. With propagateMinConstraints set to false, the content is not
            // forced up to the box's minimum size.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                propagateMinConstraints = false,
                content = { MessageCardContent(
                    type,
                    body,
                    alertDialogInfos,
                    isDismissible,
                    modifier,
                    handleSecondaryClick = handleSecondaryButtonClick,
                    handlePrimaryClick = handlePrimaryButtonClick
                )(this) }
            )
        }
    }

    // Same dismissible card, with the card's index passed on to its content
    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun DismissibleCardAt(
        modifier: Modifier = Modifier,
        body: String,
        alertDialogInfos: List<AlertDialogInfo> = emptyList(),
        type: NotificationType,
        isDismissible: Boolean = false,
        index: Int = 0,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        // Each call site gets its own state, so dismissing one card leaves the others visible.
        val visible = remember { MutableTransitionState(true) }

        val dismissCard = { visible.targetState = false }

        val handlePrimaryButtonClick = {
            dismissCard.invoke()
            onPrimaryClick.invoke()
        }

        val handleSecondaryButtonClick = {
            dismissCard.invoke()
            onSecondaryClick.invoke()
        }

        val exitAnimation = slideOutHorizontally(
            animationSpec = tween(durationMillis = 300),
            targetOffsetX = { -it } // Slide out to the left
        )

        AnimatedVisibility(
            visibleState = visible,
            exit = exitAnimation
        ) {
            // The index is passed into BannerContent, whose Content is then drawn with this box
            // scope.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                propagateMinConstraints = false,
                content = { BannerContent(
                    type,
                    body,
                    alertDialogInfos,
                    isDismissible,
                    modifier,
                    onSecondaryAction = handleSecondaryButtonClick,
                    onPrimaryAction = handlePrimaryButtonClick,
                    index = index
                ).Content(this) }
            )
        }
    }

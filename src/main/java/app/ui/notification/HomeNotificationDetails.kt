/*
 * Shows a notification list that expands and collapses on tap. It also navigates to the state's
 * button target when first composed and whenever that target changes.
 */
package app.ui.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.cardactions.HomeNotificationUiState
import app.navigation2.Navigator2
import app.ui.message.NotificationList
import app.ui.message.PlanDetails2

@Composable
fun HomeNotificationDetails(
    notificationUiState: HomeNotificationUiState,
    dataHolder: PlanDetails2?
) {
    // Starts collapsed; remember keeps the flag across recompositions but not across activity
    // recreation.
    var isNotificationStackExpanded by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    val context = LocalContext.current
    // Keyed on the target, so navigation runs on entering composition and again only when the
    // target changes by equality, with no user click.
    LaunchedEffect(notificationUiState.notificationButtonTarget) {
        Navigator2.navigateToTarget(context, notificationUiState.notificationButtonTarget)
    }

    // indication = null suppresses the ripple; each tap only flips the expanded flag.
    val clickable = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { isNotificationStackExpanded = !isNotificationStackExpanded }
    )
    NotificationList(
        modifier = clickable,
        notificationList = notificationUiState.notificationList,
        expanded = isNotificationStackExpanded,
        dataHolder = dataHolder
    )
}

/*
 * Shows the home notification stack, and each tap anywhere on it toggles between collapsed and
 * expanded without a ripple. Whenever the state carries a popup code, it navigates to the alert
 * screen that code maps to. The expanded flag is held with remember, so it resets when this
 * composable leaves the composition.
 */
package mq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.homepage.NotificationUiState
import app.nav.AppNavigator
import app.alert.model.AlertScreen
import listeners.NotificationListener as NotificationActions
import app.notification.NotificationStack

@Composable
fun HomeNotificationDetails(
    notificationUiState: NotificationUiState,
    actions: NotificationActions?
) {
    val context = LocalContext.current

    val isStackExpanded = remember { mutableStateOf(false) }

    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on popup, so navigation runs once per new popup value rather than on every
    // recomposition; a null popup does nothing.
    LaunchedEffect(notificationUiState.popup) {
        notificationUiState.popup?.let { AppNavigator.handleUpdateTarget(context, AlertScreen.findByCode(it.value)) }
    }

    NotificationStack(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { isStackExpanded.value = !isStackExpanded.value }
        ),
        notificationUiState.notifications,
        isStackExpanded.value,
        actions,
    )

}

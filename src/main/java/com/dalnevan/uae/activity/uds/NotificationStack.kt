/*
 * Builds a notification stack demo: the UDSDemoActivity extension sets the view model's title and
 * sets content from UdsDemoSingletons. notificationsDemo shows four sample alerts in a
 * NotificationList at the top-left of a full-size Box, and a click expands or collapses the list.
 */
package com.dalnevan.uae.activity.uds

import android.annotation.SuppressLint
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.alert.model.AlertContent
import app.ui.message.NotificationList
import notification.NotificationType

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun UDSDemoActivity.Notification(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Notification Stack")
    setContent(content = UdsDemoSingletons.composableLambda)
}

@Composable
fun notificationsDemo( ) {
    val interactionSource = remember { MutableInteractionSource() }
    // Held in remember so the flag survives recomposition. It starts collapsed (false), and each
    // click inverts it: false, then true, then false again.
    val isExpanded = remember { mutableStateOf(false)}
    Box (Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    )
    {
        // Because indication is null, taps show no ripple. The interactionSource is remembered, so
        // the same instance is kept across recompositions.
        NotificationList(
            Modifier.clickable(interactionSource, indication = null) { isExpanded.value = !isExpanded.value },
            listOf(
                AlertContent(title = "Success Notification message will be here", type = NotificationType.SUCCESS, count = 4),
                AlertContent(title = "WARNING Notification message will be here", type = NotificationType.WARNING, count = 2),
                AlertContent(title = "ERROR Notification message will be here", type = NotificationType.ERROR, count = 1),
                AlertContent(title = "INFO Notification message will be here", type = NotificationType.INFO, count = 3)
            ),
            isExpanded.value,
            null
        )
    }
}

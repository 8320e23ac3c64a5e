package com.dalnevan.uae.designsystem

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.alert.AlertLevel
import app.badge.BadgeType
import app.badge.InfoBadge
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.TopAppBarContent

/** Design-system components under the names the screens use. */
object UdsComponents {
    /** The screen's top bar: [title], a back button calling [onBackNavigation], and [trailingIcon] at the end. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(title: String, onBackNavigation: () -> Unit, trailingIcon: @Composable () -> Unit = {}) =
        TopAppBarContent.TopBar(title = title, onNavigationClick = onBackNavigation, actions = trailingIcon)

    /** A banner with [text] in the colours of [alertLevel], showing [iconResId] in place of the level's icon. */
    @Composable
    fun Banner(text: String, alertLevel: AlertLevel, iconResId: Int? = null) = RadioButton2.InfoBadge(
        type = BadgeType.entries.firstOrNull { it.name == alertLevel.name } ?: BadgeType.INFO, text = text, iconRes = iconResId
    )
}

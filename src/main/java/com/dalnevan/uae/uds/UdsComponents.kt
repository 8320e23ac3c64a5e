package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.badge.BadgeType
import app.badge.InfoBadge
import tokens.ButtonSize2
import tokens.TextSize

/** The UDS components under the names and parameters the screens use, drawn by [RadioButton2]. */
object UdsComponents {
    /** A badge of [badgeType]; [centerContent] centres it in the available width. */
    @Composable
    fun InfoBadge(text: String?, badgeType: BadgeType, centerContent: Boolean = false, iconButtonEnabled: Boolean = true) {
        if (centerContent) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                RadioButton2.InfoBadge(type = badgeType, text = text, icon = iconButtonEnabled)
            }
        } else {
            RadioButton2.InfoBadge(type = badgeType, text = text, icon = iconButtonEnabled)
        }
    }

    /** A switch showing [isToggled]; each tap calls [onToggle]. */
    @Composable
    fun ToggleSwitch(onToggle: () -> Unit, isToggled: Boolean) =
        RadioButton2.ToggleSwitch(onCheckedChange = { onToggle() }, checked = isToggled)

    /** A radio button, selected when [checked]; a tap calls [onCheckedChange]. */
    @Composable
    fun TextButton(checked: Boolean, onCheckedChange: () -> Unit, buttonSize: ButtonSize2 = ButtonSize2.MEDIUM) =
        RadioButton2.TextButton(bold = checked, onClick = onCheckedChange, size = buttonSize)

    @Composable
    fun PlainText(text: String, textSize: TextSize = TextSize.NORMAL) = RadioButton2.PlainText(text, size = textSize)
}

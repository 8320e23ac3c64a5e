package com.dalnevan.uae.designsystem

import androidx.compose.runtime.Composable
import app.badge.BadgeType
import app.badge.InfoBadge
import com.dalnevan.uae.uds.RadioButton2
import tokens.ButtonType

/** The design-system checkbox and the level banner drawn beside it ([RadioButton2] components). */
object AppCheckbox {
    /** A small [type] badge reading [text], such as the "!" beside a profile action that needs the user. */
    @Composable
    fun Badge(type: ButtonType = ButtonType.IMPORTANT, label: String = "", priority: ButtonType = type, text: String = label) =
        RadioButton2.Badge(type = priority, text = text)

    /** A checkbox showing [isChecked]; a tap reports the new state to [onCheckedChange]. */
    @Composable
    fun Checkbox(onCheckedChange: (Boolean) -> Unit, isChecked: Boolean) =
        RadioButton2.LabeledCheckbox(onCheckedChange = onCheckedChange, checked = isChecked)

    /** A small banner with [text] in the colours of [level]. */
    @Composable
    fun Banner(level: BadgeType, text: String) = RadioButton2.InfoBadge(type = level, text = text, icon = false)
}

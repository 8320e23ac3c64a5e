package com.dalnevan.uae.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.styles.ButtonSize
import com.dalnevan.uae.uds.ActionButton

/** The design system's main (filled) button, drawn by the UDS [ActionButton]. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ButtonSize.LARGE,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = ActionButton.FilledButton(text = text, modifier = modifier, size = buttonSize, enabled = enabled, onClick = onClick)

/** The design system's buttons by name. */
object Buttons {
    @Composable
    fun PrimaryButton(
        text: String,
        modifier: Modifier = Modifier,
        size: ButtonSize = ButtonSize.LARGE,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) = com.dalnevan.uae.designsystem.PrimaryButton(text, modifier, size, enabled, onClick)
}
